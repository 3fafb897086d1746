/*
 * Shows a paged list of orders fetched by POST from crm-center/v1/order/list, and turns taps on
 * each row into a dial screen, a student info page or a coupon dialog. The base list fragment asks
 * Controller for the URL, request body, response type and cells. Controller builds one
 * OrderClearedCell per OrderListEntity and passes this fragment to each cell as its click
 * listener. A string posted on the "order_search" bus is stored in phone and triggers a refresh,
 * so the next getParam call carries the new filter.
 */
package com.selvabex.jjg_crm.view.order_manager.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.OrderCouponDialog
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.entity.req.OrderManagerListReq
import com.selvabex.business.entity.resp.OrderManagerListResp
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderClearedCell
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderClearedTag
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.router_link.router.Router

/**
 * 描述：订单 已结清
 */
class OrderClearedFragment : AppListFragment(), View.OnClickListener {

    /**
     * Read by Controller.getParam on every request; it stays null, so no filter is sent, until an
     * "order_search" event arrives.
     */
    var phone: String? = null

    override fun initViewConfig() {
        mViewConfig.apply {
            setLayoutId(R.layout.o_paid_home)
            setNeedImmersion(true)
            setUseDarkStatusTextColor(useDarkStatusTextColor = true)
        }
    }

    override fun onClick(v: View?) {
        // Taps do nothing unless the host activity is a BaseActivity, because OrderCouponDialog
        // needs one.
        val a = activity as? BaseActivity
        a?.let { _ ->
            (v?.tag as? OrderClearedTag)?.let {
                when (it.type) {
                    5 -> {
                        (it.data as? OrderListEntity)?.let { entity ->
                            // 启动拨号页
                            val uri = Uri.parse("tel:${entity.user.phone}")
                            // ACTION_DIAL only opens the dialer with the number filled in, so it
                            // needs no call permission.
                            val intent = Intent(Intent.ACTION_DIAL, uri)
                            startActivity(intent)
                        }
                    }
                    0 -> {
                        // 跳转学员信息
                        (it.data as? OrderListEntity)?.let {entity ->
                            Router.get(context, "student_info", "APP")
                                .putInt("arg_user_id", entity.user.id)
                                .openActivity()
                        }
                    }
                    1 -> {
                        // 选择优惠券处理
                        (it.data as? OrderListEntity)?.let {entity ->
                            OrderCouponDialog(a, viewLifecycleOwner, entity).show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initPage() {
        super.initPage()

        initData()
    }

    private fun initData() {
        requireView().findViewById<LinearLayout>(R.id.ll_top).visibility = View.GONE

        // Observed with this fragment as owner, so events are delivered only while its lifecycle
        // is active and the observer is dropped when it is destroyed.
        LiveEventBus.get("order_search", String::class.java)
            .observe(this, Observer {
                phone = it

                // 触发刷新
                triggerRefresh()
            })
    }

    override fun getEasyController(): EasyController {
        return Controller()
    }

    /**
     * Makes the base list fragment send OrderManagerListReq as a POST body.
     */
    override fun usePostMethod(): Boolean {
        return true
    }

    /**
     * 控制层
     */
    inner class Controller: EasyController() {
        private val type = OrderManagerListResp::class.java

        /**
         * Builds the first page; items that are not OrderListEntity are skipped, and a null
         * response or list yields an empty list.
         */
        override fun createCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            return ArrayList<BaseRecyclerCell>().apply {
                listData?.data?.list?.forEach {
                    if (it is OrderListEntity) {
                        add(OrderClearedCell(context, this@OrderClearedFragment, it))
                    }
                }
            }
        }

        /**
         * Same mapping as createCells, but for pages added after the first load.
         */
        override fun appendCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            return ArrayList<BaseRecyclerCell>().apply {
                listData?.data?.list?.forEach {
                    if (it is OrderListEntity) {
                        add(OrderClearedCell(context, this@OrderClearedFragment, it))
                    }
                }
            }
        }

        override fun getParam(): BaseListRequest {
            // Only phone changes between requests; the second argument is fixed at 2, so search
            // and refresh keep this list's filter.
            return OrderManagerListReq(phone, 2)
        }

        override fun getType(): Class<OrderManagerListResp> {
            return type
        }

        override fun getUrl(): String {
            return "crm-center/v1/order/list"
        }
    }
}

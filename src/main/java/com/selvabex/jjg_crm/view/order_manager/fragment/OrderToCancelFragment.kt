/*
 * Shows a paged list of orders and handles the actions on each row. The inner Controller posts a
 * list request filtered by the current phone value and turns each OrderListEntity in the response
 * into an OrderToCancelCell. Each cell gets this fragment as its click listener, so onClick
 * dispatches on the clicked view's OrderToCancelTag. A search string received on the
 * "order_search" event channel replaces the phone filter and triggers a reload.
 */
package com.selvabex.jjg_crm.view.order_manager.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.OrderCouponDialog
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.entity.req.OrderManagerListReq
import com.selvabex.business.entity.resp.OrderManagerListResp
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderToCancelCell
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderToCancelTag
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController

class OrderToCancelFragment : AppListFragment(),View.OnClickListener {

    /**
     * Null until a search event arrives; it is read each time getParam builds a request.
     */
    var phone:String? = null

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.o_paid_home
        mViewConfig.isNeedImmersion = true
        mViewConfig.isUseDarkStatusTextColor = true
    }

    /**
     * Returns silently unless the host is a BaseActivity and the view carries an OrderToCancelTag;
     * tag types other than 1 and 5 do nothing.
     */
    override fun onClick(v: View?) {
        val activity = activity?:return
        val baseActivity = activity as? BaseActivity?:return
        v?:return
        val tag = v.tag
        tag?:return
        val unPaidTag = tag as? OrderToCancelTag?:return
        when(unPaidTag.type){
            1 ->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                OrderCouponDialog(baseActivity,viewLifecycleOwner,orderListEntity).show()
            }
            5->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val data = Uri.parse("tel:" + orderListEntity.user.phone)
                val intent = Intent(Intent.ACTION_DIAL, data)
                startActivity(intent)
            }
        }
    }

    inner class Controller: EasyController() {
        override fun getUrl(): String {
            return "crm-center/v1/order/list"
        }

        override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val list = mutableListOf<BaseRecyclerCell>()
            // Items that are not OrderListEntity are skipped, and a null response or list gives an
            // empty cell list.
            listData?.data?.list?.forEach {
                (it as? OrderListEntity)?.let { item ->
                    list.add(OrderToCancelCell(this@OrderToCancelFragment.context,this@OrderToCancelFragment,item))
                }
            }
            return list
        }

        override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val list = mutableListOf<BaseRecyclerCell>()
            // Builds cells the same way as createCells.
            listData?.data?.list?.forEach {
                (it as? OrderListEntity)?.let { item ->
                    list.add(OrderToCancelCell(this@OrderToCancelFragment.context,this@OrderToCancelFragment,item))
                }
            }
            return list
        }

        override fun getParam(): BaseListRequest {
            // The phone may still be null here if no search has been made.
            return OrderManagerListReq(phone,4)
        }

        override fun getType(): Class<OrderManagerListResp> {
            return OrderManagerListResp::class.java
        }
    }

    override fun initPage() {
        super.initPage()
        initData()
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    override fun getEasyController(): EasyController {
        return Controller()
    }

    private fun initData(){
        // requireView throws if the view is not created yet, so this must run from initPage after
        // layout inflation.
        requireView().findViewById<LinearLayout>(R.id.ll_top).visibility = View.GONE
        LiveEventBus.get("order_search",String::class.java)
            .observe(this){
                phone = it
                triggerRefresh()
            }
    }
}

/*
 * Shows a paged list of unpaid orders as one OrderToBePaidCell per OrderListEntity and handles the
 * taps made on those cells. The inner Controller supplies the endpoint, request, response type and
 * cell building, and hands this fragment to each cell as its click listener, so taps come back to
 * onClick carrying an OrderToBePaidTag whose type picks the action. The phone field is shared
 * state: a search event writes it and getParam reads it on the next load. Search and price-change
 * events both reload the list through triggerRefresh.
 */
package com.selvabex.jjg_crm.view.order_manager.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.GenerateOrderDialog
import com.selvabex.business.dialog.ModifyPriceDialog
import com.selvabex.business.dialog.OrderCouponDialog
import com.selvabex.business.dialog.OrderModDialog
import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.entity.raw.OrderCourseEntity
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.entity.raw.StageOrderEntity
import com.selvabex.business.entity.req.OrderManagerListReq
import com.selvabex.business.entity.resp.OrderManagerListResp
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderToBePaidCell
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderToBePaidTag
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.router_link.router.Router

class OrderToBePaidFragment : AppListFragment(),View.OnClickListener {

    /**
     * Search filter sent with each list request; it stays null until an "order_search" event
     * arrives, and then stays set for later refreshes and appended pages.
     */
    var phone:String? = null

    private val easyController = Controller()

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.o_paid_home
        mViewConfig.isNeedImmersion = true
        mViewConfig.isUseDarkStatusTextColor = true
    }

    override fun onClick(v: View?) {
        // Each guard returns silently, so a tap is ignored when the fragment is detached, its host
        // is not a BaseActivity, the view is null or the tag is not an OrderToBePaidTag.
        val activity = activity?:return
        val baseActivity = activity as? BaseActivity?:return
        v?:return
        val tag = v.tag
        tag?:return
        val unPaidTag = tag as? OrderToBePaidTag?:return
        // Type 1 opens the order edit dialog, 2 the coupon dialog, 3 the student info page, 4 the
        // price dialog, 5 the dialer and 6 the generate-order dialog; any other value does
        // nothing, as does a tag whose data is not an OrderListEntity.
        when(unPaidTag.type){
            1 ->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                OrderModDialog(baseActivity,viewLifecycleOwner,lifecycleScope,orderListEntity).show()
            }
            2 ->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                OrderCouponDialog(baseActivity,viewLifecycleOwner,orderListEntity).show()
            }
            3->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                Router.get(context,"student_info","APP")
                    .putInt("arg_user_id",orderListEntity.user.id)
                    .openActivity()
            }
            4->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                ModifyPriceDialog(baseActivity,viewLifecycleOwner,lifecycleScope,orderListEntity).show()
            }
            5->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                val data = Uri.parse("tel:" + orderListEntity.user.phone)
                val intent = Intent(Intent.ACTION_DIAL, data)
                startActivity(intent)
            }
            6->{
                val orderListEntity = unPaidTag.data as? OrderListEntity?:return
                // Copies the order into a new GenerateOrdersEntity for the dialog; wechat comes
                // only from the first course and is null when courses is null or empty.
                val entity = GenerateOrdersEntity()
                entity.order_no = orderListEntity.order_no
                entity.phone = orderListEntity.user.phone
                entity.wechat = orderListEntity.courses?.firstOrNull()?.wechat
                entity.select_course_type = orderListEntity.type
                entity.price = orderListEntity.price
                entity.created_at = orderListEntity.created_at
                entity.current_time = orderListEntity.current_time
                entity.course = mutableListOf()
                orderListEntity.courses?.forEach {
                    entity.course?.add(
                        OrderCourseEntity(
                            it.course_id,
                            it.course_name,
                            null,
                            it.price
                        )
                    )
                }
                // When the order has no stages, entity.stages is left untouched rather than set to
                // an empty list; an order with two stages gives a two-element list.
                if (!orderListEntity.stages.isNullOrEmpty()){
                    entity.stages = mutableListOf()
                    orderListEntity.stages?.forEach {
                        entity.stages?.add(StageOrderEntity(it.phase,it.price,it.last_pay_time))
                    }
                }
                GenerateOrderDialog(baseActivity,entity).show()
            }
        }
    }

    inner class Controller: EasyController() {
        override fun getUrl(): String {
            return "crm-center/v1/order/list"
        }

        /**
         * Builds one cell per OrderListEntity and drops entries of any other type; a null
         * response, data or list yields an empty list. appendCells builds its list the same way.
         */
        override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val list = mutableListOf<BaseRecyclerCell>()
            listData?.data?.list?.forEach {
                (it as? OrderListEntity)?.let { item ->
                    list.add(OrderToBePaidCell(this@OrderToBePaidFragment.context,this@OrderToBePaidFragment,item))
                }
            }
            return list
        }

        override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val list = mutableListOf<BaseRecyclerCell>()
            listData?.data?.list?.forEach {
                (it as? OrderListEntity)?.let { item ->
                    list.add(OrderToBePaidCell(this@OrderToBePaidFragment.context,this@OrderToBePaidFragment,item))
                }
            }
            return list
        }

        override fun getParam(): BaseListRequest {
            // phone is read each time a request is built, so a filter set by a search event
            // applies from the next load on.
            return OrderManagerListReq(phone,1)
        }

        override fun getType(): Class<OrderManagerListResp> {
            return OrderManagerListResp::class.java
        }
    }

    override fun initPage() {
        super.initPage()
        // The event subscriptions are registered here, after the base page setup has run.
        initData()
    }

    override fun getModuleName(): String {
        return "APP"
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    override fun getEasyController(): Controller {
        return easyController
    }

    private fun initData(){
        // Observed with this fragment as lifecycle owner; a false payload is ignored and only true
        // reloads the list.
        LiveEventBus.get("order_modify_price",Boolean::class.java)
            .observe(this){
                if (it){
                    triggerRefresh()
                }
            }
        LiveEventBus.get("order_search",String::class.java)
            .observe(this){
                // The filter is stored before refreshing so that getParam sends the new value.
                phone = it
                triggerRefresh()
            }
    }
}

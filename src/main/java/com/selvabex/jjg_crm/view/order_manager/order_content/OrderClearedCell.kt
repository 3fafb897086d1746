/*
 * Binds one cleared order into a recycler row. The cell inflates the o_paid_top layout, and each
 * bind fills in the order number, the price or staged payments, a masked phone, the submit time
 * and a cleared status label. It then nests a course list built by OrderClearedCourseAdapter.
 * Every clickable child shares the single clickListener passed in, and each carries an
 * OrderClearedTag naming the tapped action, most with the order entity attached, so the listener
 * can tell rows and actions apart. getType returns a fixed 1 so the list can keep this layout
 * apart from other cell kinds.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.third_api.phoneHide
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.getToColor
import com.alvotec.core.extension.toResString

class OrderClearedCell(private val context: Context?, private val clickListener: View.OnClickListener, entity: OrderListEntity) : BaseRecyclerCell(entity) {

    /**
     * Fixed view type returned by getType; another cell layout in the same list would need a
     * different value.
     */
    private val type = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.o_paid_top, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {

        viewHolder.position
        // If the cell data is not an OrderListEntity, binding returns without touching any view.
        val mEntity = mData as? OrderListEntity ?: return
        val coupon = mEntity.coupon
        // Only a non-null empty coupon hides the coupon view. A null coupon or any non-empty value
        // shows it, and v_coupon then gets the shared listener with a tag carrying the order.
        if (coupon != null && coupon.isEmpty()) {
            viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.GONE
        } else {
            viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.VISIBLE
            viewHolder.getView<View>(R.id.v_coupon).run { setOnClickListener (clickListener);tag = OrderClearedTag(OrderClearedTag.TAG_VIEW_COUPON, data = mEntity)}
        }
        viewHolder.getView<TextView>(R.id.coupon_amount).text = toResString(R.string.amount_x, toAmountStr(mEntity.coupon_price))
        viewHolder.getView<TextView>(R.id.tv_order_number).text = toResString(R.string.total_number_x , mEntity.order_no?:"")//订单号
        val stages = mEntity.stages
        // With no stages (null or empty), the order shows as a single payment: payment_time goes
        // in phase_one_time, the full price goes in secend_amount, and the second-phase views and
        // ll_one_stage are hidden.
        if (stages == null || stages.isEmpty()) {
            viewHolder.getView<TextView>(R.id.phase_one_time).text = toResString(R.string.pay_time_x, mEntity.payment_time ?: "")
            viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.phase_two).visibility = View.GONE
            viewHolder.getView<LinearLayout>(R.id.ll_one_stage).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.pay_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.secend_amount).text =  toResString(R.string.order_price, toAmountStr(mEntity.price))
        } else {
            // Staged branch: stage 0 supplies the first amount and the first payment time.
            viewHolder.getView<TextView>(R.id.first_amount).text =  toResString(R.string.order_price, toAmountStr(mEntity.stages!![0].price))
            viewHolder.getView<TextView>(R.id.phase_one_time).text = toResString(R.string.phase_one_time, mEntity.stages!![0].payment_time ?: "")//支付第一阶段时间
            mEntity.stages?.let {
                // The second amount and both second-phase times are filled from stage 1 only when
                // there are exactly two stages. One stage, or three or more, blanks those texts,
                // which also clears text left behind by a recycled row.
                if (it.size == 2) {
                    viewHolder.getView<TextView>(R.id.secend_amount).text =  toResString(R.string.order_price, toAmountStr(mEntity.stages!![1].price))
                    viewHolder.getView<TextView>(R.id.pay_time).text = toResString(R.string.payment_time_last, mEntity.stages!![1].payment_time ?: "")//支付第二阶段时间
                    viewHolder.getView<TextView>(R.id.phase_two_time).text = toResString( R.string.payment_time_last, mEntity.stages!![1].payment_time ?: "")//订单结尾的支付
                } else {
                    viewHolder.getView<TextView>(R.id.secend_amount).text = ""
                    viewHolder.getView<TextView>(R.id.pay_time).text = ""
                    viewHolder.getView<TextView>(R.id.phase_two_time).text = ""
                }
            }
            // Visibility is restored explicitly because a recycled holder may have had these views
            // hidden by the no-stages branch.
            viewHolder.getView<TextView>(R.id.phase_one_time).visibility = View.VISIBLE
            viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.VISIBLE
            viewHolder.getView<TextView>(R.id.phase_two).visibility = View.VISIBLE
            viewHolder.getView<TextView>(R.id.pay_time).visibility = View.VISIBLE
            viewHolder.getView<LinearLayout>(R.id.ll_one_stage).visibility = View.VISIBLE
        }
        // The phone is passed through phoneHide before display; a null phone becomes an empty
        // string first.
        viewHolder.getView<TextView>(R.id.phone_number).text = toResString(R.string.phone_number,  phoneHide(mEntity.user.phone?:"")) //电话隐号
        viewHolder.getView<TextView>(R.id.tv_order_submit).text = toResString(R.string.submit_order_time,  mEntity.created_at?:"")//订单提交成功时间
        viewHolder.getView<TextView>(R.id.text_three).visibility = View.GONE
        viewHolder.getView<TextView>(R.id.text_one).visibility = View.GONE
        viewHolder.getView<TextView>(R.id.text_two).run{
            text = toResString(R.string.student_info)//学生信息
            setOnClickListener (clickListener);tag = OrderClearedTag(OrderClearedTag.TAG_STUDENT_INFO, data = mEntity)
        }

        viewHolder.getView<ImageView>(R.id.iv_activity).visibility = View.GONE
        viewHolder.getView<TextView>(R.id.tv_pay_status).run{
            text = toResString(R.string.cleared)
            setTextColor(getToColor(R.color.text_color_191F25))
        }

        viewHolder.getView<TextView>(R.id.tv_circle).visibility = View.GONE
        // view_coupon also gets the shared listener, but its tag carries no order data, unlike the
        // v_coupon tag set above.
        viewHolder.getView<TextView>(R.id.view_coupon).run{setOnClickListener (clickListener);tag = OrderClearedTag(OrderClearedTag.TAG_VIEW_COUPON)}
        // The dial action's tag carries the order, so the listener can reach the order's data.
        viewHolder.getView<TextView>(R.id.dia_phone).run {setOnClickListener (clickListener);tag = OrderClearedTag(OrderClearedTag.TAG_DAI_PHONE, data = mEntity)}
        viewHolder.getView<ImageView>(R.id.share).visibility = View.GONE
        // 已清算订单课程适配数据
        viewHolder.getView<RecyclerView>(com.alvotec.camera.R.id.base_list_recycle_view).run {
            // A fresh layout manager and adapter are created on every bind, so the nested list
            // always shows this order's courses and none from a recycled row.
            layoutManager = LinearLayoutManager(context)
            adapter = OrderClearedCourseAdapter(data = mEntity.courses, clickCallback = {})
        }
    }

    //每条item的对应的type值，每条显示的布局都不一样的情况下，type的值也要不一样
    override fun getType(): Int {
        return type
    }
}

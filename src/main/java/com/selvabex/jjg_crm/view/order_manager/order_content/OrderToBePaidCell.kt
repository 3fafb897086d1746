/*
 * Renders one unpaid order as a list cell. It inflates the o_paid_top layout and fills it from the
 * OrderListEntity held in mData. Order number, coupon amount, phone, submit time and the deposit
 * and balance stages go into text views, and the order's courses are listed in a nested
 * RecyclerView driven by OrderToBePaidCourseAdapter. Every action view shares the one
 * clickListener passed in and carries an OrderToBePaidTag naming the action and the order, so that
 * listener tells actions apart by reading the view's tag.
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
import com.alvotec.core.extension.toResString

class OrderToBePaidCell(
    private val context: Context?,
    private val clickListener: View.OnClickListener,
    entity: OrderListEntity
) : BaseRecyclerCell(entity) {


    /**
     * View type reported through getType, so the adapter can pick this cell's holder layout apart
     * from other cell kinds.
     */
    private val type = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // Inflates with attachToRoot false, so the RecyclerView itself adds the row to the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.o_paid_top, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getType() = type

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val position = viewHolder.position
        // Binding is skipped entirely when the cell holds some other entity, so the views keep
        // whatever a previous bind left in them.
        if (mData !is OrderListEntity) return
        val data = this.mData as OrderListEntity

        viewHolder.getView<TextView>(R.id.tv_order_number).text = toResString(
            R.string.total_number_x,
            data.order_no ?: ""
        ) //1.订单编号
        viewHolder.getView<TextView>(R.id.coupon_amount).text = toResString(
            R.string.amount_x,
            data.coupon_price.toAmountStr()
        )   //2.优惠券
        // With no stages the stage rows are hidden and the full order price goes into the
        // second-amount field. Both branches set the visibility of the same views, so a recycled
        // holder never keeps the other layout's state.
        if (data.stages.isNullOrEmpty()) {
            viewHolder.getView<TextView>(R.id.phase_one_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.phase_two).visibility = View.GONE
            viewHolder.getView<LinearLayout>(R.id.ll_one_stage).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.pay_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.secend_amount).text = toResString(R.string.order_price, data.price.toAmountStr())
        } else {
            viewHolder.getView<TextView>(R.id.first_amount).text =
                toResString(R.string.order_price, data.stages!![0].price.toString())//3.定金
            // Only an order with exactly two stages fills the balance amount and its last pay
            // time. A single-stage order leaves both fields blank but still visible.
            if (data.stages?.size == 2) {
                viewHolder.getView<TextView>(R.id.secend_amount).text = toResString(
                    R.string.order_price,
                    data.stages!![1].price.toString()
                ) //4.尾款
                viewHolder.getView<TextView>(R.id.pay_time).text = toResString(
                    R.string.payment_time_last,
                    data.stages!![1].last_pay_time ?: ""
                )//5.支付时间
            } else {
                viewHolder.getView<TextView>(R.id.secend_amount).text = ""
                viewHolder.getView<TextView>(R.id.pay_time).text = ""
            }
            viewHolder.getView<TextView>(R.id.phase_one_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.phase_two).visibility = View.VISIBLE
            viewHolder.getView<TextView>(R.id.pay_time).visibility = View.VISIBLE
            viewHolder.getView<LinearLayout>(R.id.ll_one_stage).visibility = View.VISIBLE
        }
        viewHolder.getView<TextView>(R.id.phone_number).text = toResString(
            R.string.phone_number,
            phoneHide(data.user.phone ?: "")
        )//7.手机号
        viewHolder.getView<TextView>(R.id.tv_order_submit).text = toResString(
            R.string.submit_order_time,
            data.created_at ?: ""
        )//8.下单时间
        viewHolder.getView<TextView>(R.id.text_one).apply {
            setOnClickListener(clickListener)
            // The tag pairs an action constant with the whole order, which is what the shared
            // listener reads on click.
            tag = OrderToBePaidTag(OrderToBePaidTag.TAG_MODIFY_ADDRESS, data = data)
        }
        // Only an empty, non-null coupon list hides the coupon entry. A null list falls to the
        // else branch and shows it.
        if (data.coupon?.size == 0) {
            viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.GONE
        } else {
            viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.VISIBLE
            viewHolder.getView<View>(R.id.v_coupon).apply {
                setOnClickListener(clickListener)
                tag = OrderToBePaidTag(OrderToBePaidTag.TAG_VIEW_COUPON, data = data)
            }
        }
        viewHolder.getView<TextView>(R.id.text_three).apply {
            setOnClickListener(clickListener)
            tag = OrderToBePaidTag(OrderToBePaidTag.TAG_STUDENT_INFO, data = data)
        }
        viewHolder.getView<TextView>(R.id.text_two).apply {
            setOnClickListener(clickListener)
            tag = OrderToBePaidTag(OrderToBePaidTag.TAG_MODIFY_PRICE, data = data)
        }
        // A new layout manager and adapter are attached on every bind, so the nested list always
        // reflects this order's courses.
        viewHolder.getView<RecyclerView>(com.alvotec.camera.R.id.base_list_recycle_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OrderToBePaidCourseAdapter(context, data.courses) {
            }
        }
        viewHolder.getView<TextView>(R.id.dia_phone).apply {
            setOnClickListener(clickListener)
            tag = OrderToBePaidTag(OrderToBePaidTag.TAG_DIA_PHONE, data = data)
        }
        viewHolder.getView<ImageView>(R.id.share).apply {
            setOnClickListener(clickListener)
            tag = OrderToBePaidTag(OrderToBePaidTag.TAG_SHARE_ORDER, data = data)
        }

    }

}

/*
 * Fills one list row with a cancelled order: the coupon link, order number, payment stage amounts
 * and deadlines, phone, submit time, a fixed Cancelled status and a nested list of the order's
 * courses. createViewHolder inflates R.layout.o_paid_top once per holder, and onBindViewHolder
 * rewrites every view on each bind because holders are recycled between orders. Clickable views
 * share one click listener, and each gets a tag (OrderToCancelTag or OrderClearedTag) that tells
 * the listener which action was tapped and, where given, which order it was for.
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

import com.selvabex.business.toAmountStr
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.third_api.phoneHide
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.getToColor
import com.alvotec.core.extension.toResString

class OrderToCancelCell(
    private val context: Context?,
    private val clickListener: View.OnClickListener,
    mData: OrderListEntity
) : BaseRecyclerCell(mData) {

    override fun getType(): Int
        = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // attachToRoot is false so the RecyclerView adds the row itself, while inflating against
        // parent still applies the parent's layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.o_paid_top, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val position = viewHolder.position
        // The as? cast yields null for any other entity type, and then nothing is bound and the
        // holder keeps whatever it showed before.
        val data = mData as? OrderListEntity
        if (data != null) {
            // Only an empty coupon list hides the link. A null list gives a null size, which is
            // not 0, so the link stays visible.
            if (data.coupon?.size == 0) {
                viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.GONE
            } else {
                viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.VISIBLE
                viewHolder.getView<View>(R.id.v_coupon).apply {
                    setOnClickListener(clickListener)
                    // The tag carries the order so the shared listener knows whose coupons to
                    // open.
                    tag = OrderToCancelTag(OrderToCancelTag.TAG_VIEW_COUPON, null, data)
                }
            }
            viewHolder.getView<TextView>(R.id.coupon_amount).text =
                R.string.amount_x.toResString(toAmountStr(data.coupon_price))
            viewHolder.getView<TextView>(R.id.tv_order_number).text =
                R.string.total_number_x.toResString(data.order_no ?: "")
            // Null or empty stages mean a single payment: the stage rows and deadline are hidden
            // and the full order price goes into secend_amount.
            if ((data.stages?.size ?: 0) == 0) {
                viewHolder.getView<TextView>(R.id.phase_one_time).visibility = View.GONE
                viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.GONE
                viewHolder.getView<TextView>(R.id.phase_two).visibility = View.GONE
                viewHolder.getView<LinearLayout>(R.id.ll_one_stage).visibility = View.GONE
                viewHolder.getView<TextView>(R.id.pay_time).visibility = View.GONE
                viewHolder.getView<TextView>(R.id.secend_amount).text =
                    R.string.order_price.toResString(toAmountStr(data.price))
            } else {
                // Index 0 exists here because this branch is reached only with a non-empty stages
                // list.
                viewHolder.getView<TextView>(R.id.first_amount).text =
                    R.string.order_price.toResString(toAmountStr(data.stages!![0].price))
                // Only exactly two stages fill the second amount and its deadline. With one stage,
                // or three or more, both are blanked, so a three-stage order shows only stage 0 in
                // these views.
                if (data.stages?.size == 2) {
                    viewHolder.getView<TextView>(R.id.secend_amount).text =
                        R.string.order_price.toResString(toAmountStr(data.stages!![1].price))
                    viewHolder.getView<TextView>(R.id.pay_time).text =
                        R.string.payment_time_last.toResString(data.stages!![1].last_pay_time ?: "")
                } else {
                    // Blanked explicitly so a recycled holder does not keep another order's second
                    // stage.
                    viewHolder.getView<TextView>(R.id.secend_amount).text = ""
                    viewHolder.getView<TextView>(R.id.pay_time).text = ""
                }
                viewHolder.getView<TextView>(R.id.phase_one_time).text = R.string.payment_time_last.toResString(
                    data.stages!![0].last_pay_time?: ""
                )
                viewHolder.getView<TextView>(R.id.phase_one_time).visibility = View.GONE
                viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.GONE
                viewHolder.getView<TextView>(R.id.phase_two).visibility = View.VISIBLE
                viewHolder.getView<TextView>(R.id.pay_time).visibility = View.VISIBLE
                viewHolder.getView<LinearLayout>(R.id.ll_one_stage).visibility = View.VISIBLE
            }
            // A null phone becomes an empty string before it passes through phoneHide.
            viewHolder.getView<TextView>(R.id.phone_number).text =
                R.string.phone_number.toResString((data.user.phone ?: "").phoneHide())
            viewHolder.getView<TextView>(R.id.tv_order_submit).text =
                R.string.submit_order_time.toResString(data.created_at ?: "")

            viewHolder.getView<TextView>(R.id.text_three).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.text_one).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.text_two).apply {
                text = R.string.student_info.toResString()
                setOnClickListener(clickListener)
                tag = OrderClearedTag(0)
            }

            viewHolder.getView<TextView>(R.id.text_three).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.text_one).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.text_two).visibility = View.GONE
            viewHolder.getView<ImageView>(R.id.iv_activity).visibility = View.GONE
            // The status text is always Cancelled in text_color_A0A2A6, whatever the order's own
            // fields say.
            viewHolder.getView<TextView>(R.id.tv_pay_status).apply {
                text = R.string.Cancelled.toResString()
                setTextColor(getToColor(R.color.text_color_A0A2A6))
            }
            viewHolder.getView<TextView>(R.id.tv_circle).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.view_coupon).apply {
                setOnClickListener(clickListener)
                tag = OrderToCancelTag(OrderToCancelTag.TAG_VIEW_COUPON, null, null)
            }
            // The dial tag carries the whole order so the listener receives the order the call is
            // for.
            viewHolder.getView<TextView>(R.id.dia_phone).apply {
                setOnClickListener(clickListener)
                tag = OrderToCancelTag(OrderToCancelTag.TAG_DAI_PHONE, null, data)
            }
            viewHolder.getView<ImageView>(R.id.share).visibility = View.GONE
            // The course list's view ID comes from the com.alvotec.camera R class, so o_paid_top
            // must contain a view with that ID or this lookup fails.
            viewHolder.getView<RecyclerView>(com.alvotec.camera.R.id.base_list_recycle_view).apply {
                layoutManager = LinearLayoutManager(context)
                // A fresh adapter with a no-op click callback is built on every bind, and the
                // order's courses list is passed through unchanged, null included.
                adapter = OrderToCancelCourseAdapter(data.courses) {}
            }
        }
    }
}

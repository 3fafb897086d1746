/*
 * Renders one order that is being paid in installments as a list row, inflating o_paid_top and
 * filling it from the OrderListEntity given as the cell's data. Binding casts that data back to
 * OrderListEntity and fills nothing when the cast yields null. Texts come from string resources
 * formatted with the coupon amount, order number, stage prices and times, creation time and a
 * masked phone number. Every clickable part gets the same click listener plus an OrderInStagingTag
 * whose type is the action code, so each tap reaches one listener carrying its own code. A nested
 * RecyclerView lists the order's courses through OrderInStagingCourseAdapter.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class OrderInStagingCell(
    private val context: Context?,
    private val clickListener: View.OnClickListener,
    entity: OrderListEntity
) : BaseRecyclerCell(data = entity) {
    private val type = 1
    override fun getType(): Int {
        return type
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.o_paid_top, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val position = viewHolder.position
        // as? gives null for data of any other type, and entity?.run then skips the whole bind.
        val entity = mData as? OrderListEntity

        entity?.run {
            // The coupon button is hidden when coupon is an empty value; otherwise it is shown and
            // the v_coupon area gets the listener with the entity as tag data.
            if (coupon?.isNullOrEmpty() == true) {
                viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.GONE
            } else {
                viewHolder.getView<TextView>(R.id.view_coupon).visibility = View.VISIBLE
                viewHolder.getView<View>(R.id.v_coupon).apply {
                    setOnClickListener(clickListener)
                    tag = OrderInStagingTag(
                        OrderInStagingTag.TAG_VIEW_COUPON,
                        null,
                        entity
                    )//查看优惠信息
                }

            }

            // The coupon amount text is set whether or not the coupon button is visible.
            viewHolder.getView<TextView>(R.id.coupon_amount).text =
                toResString(R.string.amount_x, coupon_price.toAmountStr())
            viewHolder.getView<TextView>(R.id.tv_order_number).text =
                toResString(R.string.total_number_x, order_no ?: "")
            // stages must be non-null here, since !! throws otherwise; the first stage supplies
            // the amount and payment time, and the payable label always reads paid.
            if (stages?.size!! > 0) {
                viewHolder.getView<TextView>(R.id.first_amount).text =
                    toResString(R.string.order_price, stages?.get(0)?.price.toAmountStr())
                viewHolder.getView<TextView>(R.id.phase_one_time).text =
                    toResString(R.string.phase_one_time, stages?.get(0)?.payment_time ?: "")

                viewHolder.getView<TextView>(R.id.payable).apply {
                    text = toResString(R.string.paid)
                }
                // The second-stage amount and last-pay deadline are set only for exactly two
                // stages; with one stage only the first-stage views get text.
                if (stages?.size == 2) {
                    viewHolder.getView<TextView>(R.id.secend_amount).text =
                        toResString(R.string.order_price, stages?.get(1)?.price.toAmountStr())
                    viewHolder.getView<TextView>(R.id.pay_time).text =
                        toResString(R.string.payment_time_last, stages?.get(1)?.last_pay_time ?: "")
                }
            }
            // The second-stage time view is always hidden; the deadline goes into pay_time
            // instead.
            viewHolder.getView<TextView>(R.id.phase_two_time).visibility = View.GONE
            // user must be non-null; a null phone becomes an empty string before phoneHide masks
            // it.
            viewHolder.getView<TextView>(R.id.phone_number).text =
                toResString(R.string.phone_number, (user!!.phone ?: "").phoneHide())

            viewHolder.getView<TextView>(R.id.tv_order_submit).text =
                toResString(R.string.submit_order_time, created_at ?: "")
            viewHolder.getView<TextView>(R.id.text_three).visibility = View.GONE
            // text_one and text_two are generic buttons, relabelled here as student info (code 0)
            // and modify pay time (code 3).
            viewHolder.getView<TextView>(R.id.text_one).apply {
                text = toResString(R.string.student_info)
                setOnClickListener(clickListener)
                tag = OrderInStagingTag(
                    OrderInStagingTag.TAG_STUDENT_INFO,
                    null,
                    mData as? OrderListEntity
                )//查看学员信息
            }
            viewHolder.getView<TextView>(R.id.text_two).apply {
                text = toResString(R.string.modify_pay_time)
                setOnClickListener(clickListener)
                tag = OrderInStagingTag(
                    OrderInStagingTag.TAG_PAY_WAY,
                    null,
                    mData as? OrderListEntity
                )//修改付款时间
            }
            // The activity icon, circle, share button and text_three are hidden for this row, and
            // the status reads in_staging in a fixed blue.
            viewHolder.getView<ImageView>(R.id.iv_activity).visibility = View.GONE
            viewHolder.getView<TextView>(R.id.tv_pay_status).apply {
                text = toResString(R.string.in_staging)
                setTextColor(getToColor(R.color.text_color_1E8DFC))
            }
            viewHolder.getView<TextView>(R.id.tv_circle).visibility = View.GONE
            // view_coupon also sends TAG_VIEW_COUPON, but with null data, so this tag carries no
            // order; only the v_coupon tag does.
            viewHolder.getView<TextView>(R.id.view_coupon).apply {
                setOnClickListener(clickListener)
                tag = OrderInStagingTag(
                    OrderInStagingTag.TAG_VIEW_COUPON,
                    null,
                    null
                )//查看优惠信息
            }
            // The dial button sends code 5 with the entity, whose user holds the phone shown
            // above.
            viewHolder.getView<TextView>(R.id.dia_phone).apply {
                setOnClickListener(clickListener)
                tag = OrderInStagingTag(
                    OrderInStagingTag.TAG_DAI_PHONE,
                    null,
                    mData as? OrderListEntity
                )//拨打电话
            }
            viewHolder.getView<ImageView>(R.id.share).visibility = View.GONE

            // The list id comes from the com.alvotec.camera R class; every bind installs a new
            // layout manager and adapter over this order's courses.
            viewHolder.getView<RecyclerView>(com.alvotec.camera.R.id.base_list_recycle_view).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = OrderInStagingCourseAdapter(courses) {

                }
            }
        }
    }
}

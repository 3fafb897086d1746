/*
 * Renders one performance record as a recycler cell: a title, order amounts, payment type and
 * content, submission and pay times, and a list of split-share rows. Binding reads the
 * PerformanceEntity held in mData. The order's stage count decides where the payment fields come
 * from. With exactly one stage they come from order_info; otherwise they come from the stage whose
 * id equals order_stage_id. Each split row has a modify button that carries a PerformanceDetailTag
 * and sends taps to the listener given to the constructor.
 */
package com.selvabex.jjg_crm.view.performance

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.selvabex.business.orEmpty
import com.selvabex.business.orZero
import com.selvabex.business.toAmountStr
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.manager.LoginManager
import com.selvabex.business.widget.detail.DetailSplitView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toColor
import com.alvotec.core.extension.toDp
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.slashYearMDHM
import com.alvotec.core.util.strTimeToLong

class PInfoSplitCell(
    entity: PerformanceEntity,
    private val clickListener: View.OnClickListener
) : BaseRecyclerCell(entity) {

    companion object {
        /**
         * View type that getType reports for this cell; PInfoStudentCell reports 5.
         */
        const val CELL_TYPE = 2
    }
    private val type = CELL_TYPE

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.c_info_split, parent, false))
    }

    override fun getType(): Int {
        return type
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? PerformanceEntity)?.let { data ->
            viewHolder.getView<TextView>(R.id.tv_title).text = getTitle(data)
            // Builds one line from the record id, the order price and the paid price, each
            // formatted by toAmountStr.
            viewHolder.getView<TextView>(R.id.tv_sub_info).text = toResString(
                R.string.id_x_deal_amount_x_real_pay_x,
                data.id.orEmpty(),
                toAmountStr(data.order_info?.price),
                toAmountStr(data.order_info?.payed_price)
            )
            // Null when stage_info is null or no stage id equals order_stage_id; the stage-based
            // fields below then fall back to an empty string or "-".
            val stage_number = data.order_info?.stage_info?.find { it.id == data.order_stage_id }
            // A missing stage count becomes 0, and only exactly 1 takes the order-level branches,
            // so 0 uses the stage path. For example, stages_number 3 with order_stage_id 7 takes
            // payment type and content from the stage whose id is 7.
            val max_stage = data.order_info?.stages_number.orZero()
            viewHolder.getView<TextView>(R.id.tv_payment_type).text = toResString(
                R.string.payment_type_x,
                if (max_stage == 1) {
                    data.order_info?.payment_type_name.orEmpty()
                } else {
                    stage_number?.payment_type_name.orEmpty()
                }
            )
            viewHolder.getView<TextView>(R.id.tv_payment_content).text = toResString(
                R.string.payment_content_x,
                if (max_stage == 1) {
                    data.order_info?.paymentContentStr ?: "-"
                } else {
                    stage_number?.paymentContentStr ?: "-"
                }
            )
            viewHolder.getView<TextView>(R.id.tv_submit_time).text = toResString(
                R.string.performance_submit_time_x,
                data.created_at.strTimeToLong().slashYearMDHM()
            )
            // A single-stage order has no stage number to show, so the row is hidden.
            if (max_stage == 1) {
                viewHolder.getView<TextView>(R.id.tv_pay_stage).visibility = View.GONE
            } else {
                viewHolder.getView<TextView>(R.id.tv_pay_stage).text = toResString(R.string.the_pay_stage_x_phase,
                    stage_number?.number.orEmpty())
                // Visibility is set back explicitly because a recycled holder may still be hidden
                // from an earlier single-stage bind.
                viewHolder.getView<TextView>(R.id.tv_pay_stage).visibility = View.VISIBLE

            }

            // This choice tests max_stage > 1, so a stage count of 0 takes the pay time from the
            // order, while type and content above take the stage's values.
            viewHolder.getView<TextView>(R.id.tv_pay_time).text = toResString(R.string.pay_time_x,
                (if (max_stage > 1) {
                    stage_number?.payment_time
                } else {
                    data.order_info?.payment_time
                }).strTimeToLong().slashYearMDHM())


            val splitContent = viewHolder.getView<LinearLayout>(R.id.ll_split_content)
            // Holders are reused, so rows from an earlier bind are cleared here; without this,
            // split rows would pile up on every rebind.
            splitContent.removeAllViews()
            data.child_achievement?.forEach {
                // Skips entries with no employee id and the entry belonging to the logged-in user,
                // so only other participants are listed.
                if (it.achievement_employee?.id != null && it.achievement_employee?.id != LoginManager.userId) {
                    val detailSplitView = DetailSplitView(splitContent.context)
                    detailSplitView.tvUserInfo.text =
                        toResString(R.string.join_split_order_x_x, it.achievement_employee?.job_number.orEmpty(), it.achievement_employee?.real_name.orEmpty())
                    detailSplitView.tvReason.text = toResString(R.string.split_reason_x, it.share_order_reason.orEmpty())
                    detailSplitView.tvAmount.text =
                        toResString(R.string.split_amount_x, toAmountStr(it.current_achievement))
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Adds a 5 dp gap between stacked split rows.
                    lp.topMargin = (5).toDp()
                    detailSplitView.layoutParams = lp
                    // The tag holds the whole parent entity, not the child entry, so the shared
                    // listener can read from the clicked view which record to modify.
                    detailSplitView.tvModify.tag = PerformanceDetailTag(0, data = data)
                    detailSplitView.tvModify.setOnClickListener(clickListener)
                    splitContent.addView(detailSplitView)
                }
            }

        }
    }

    /**
     * Fills the title with the action type of the child course whose id matches order_course_id,
     * plus the course name.
     */
    private fun getTitle(entity: PerformanceEntity): CharSequence {
        val title = toResString(R.string.performance_x_course,
            getUserActionType(entity.order_info?.child_course?.find { it.id == entity.order_course_id }?.order_type),
            entity.course_info?.course_name.orEmpty()
        )
        // Colour the text before the first '|'
        val index = title.indexOf('|')
        // With no '|' in the text, the plain string is returned without colour.
        if (index != -1) {
            val spannableString = SpannableString(title)
            // The span ends at index, so the '|' itself keeps the default colour.
            spannableString.setSpan(ForegroundColorSpan(R.color.blue_1.toColor), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannableString
        }
        return title
    }

    /**
     * Maps the order type codes 1 to 5 to label strings; any other value, including null, gives an
     * empty label.
     */
    private fun getUserActionType(type: Int?): String {
        return when (type) {
            1 -> {
                toResString(R.string.new_user)
            }
            2 -> {
                toResString(R.string.renewal)
            }
            3 -> {
                toResString(R.string.expand_subject)
            }
            4 -> {
                toResString(R.string.upgrade)
            }
            5 -> {
                toResString(R.string.transfer_introduce)
            }
            else -> {
                ""
            }
        }
    }
}

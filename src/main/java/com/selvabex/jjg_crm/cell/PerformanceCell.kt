/*
 * Binds one performance record (PerformanceListEntity) into the workbench performance row. The row
 * shows a split-order label, the amount and review status, an optional action button, a title, pay
 * amounts, order ids and a variable list of detail rows. onBindViewHolder picks the action button
 * by performanceType first and then by examine_status, and hands the title, pay amount and detail
 * rows to private helpers. Each clickable view gets a PerformanceCellTag holding a type, a child
 * type and the entity, and all of them share the one clickListener passed in, which tells clicks
 * apart by that tag. Because row views are reused, the status branches clear the action button's
 * tag and listener when they hide it, and the detail list is rebuilt from empty.
 */
package com.selvabex.jjg_crm.cell

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.selvabex.business.entity.raw.PerformanceListEntity
import com.selvabex.business.widget.PerformanceItemView
import com.selvabex.business.orEmpty
import com.selvabex.business.statusStr
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toColor
import com.alvotec.core.extension.hidePhoneMiddle
import com.alvotec.core.extension.toResString
import com.alvotec.core.ui.MultiTag
import com.alvotec.core.util.slashYearMD
import com.alvotec.core.util.strTimeToLong
import com.alvotec.core.util.yearMD2Long

/**
 * performanceType 1 shows a bind button in place of the price, status and status-based action.
 * Only 0 adds the WeChat detail row, and any other value gets the status-based layout without
 * WeChat.
 */
class PerformanceCell(entity: PerformanceListEntity, private val clickListener: View.OnClickListener, private val performanceType: Int = 0) : BaseRecyclerCell(entity) {

    /**
     * Returned by getType as the view type; nothing reassigns it, so it stays CELL_TYPE.
     */
    private var type = CELL_TYPE

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? PerformanceListEntity)?.let {
            val tvPrice = viewHolder.getView<TextView>(R.id.tv_price)
            val tvStatus = viewHolder.getView<TextView>(R.id.tv_status)
            val tvAction = viewHolder.getView<TextView>(R.id.tv_action)
            val tvSplit = viewHolder.getView<TextView>(R.id.tv_split)

            // Only share_type 2 shows the split label. A non-zero parent_id, including null since
            // null != 0, gets split_order text, while 0 gets is_split_order.
            when (it.share_type) {
                2 -> {
                    tvSplit.text =
                            if (it.parent_id != 0) toResString(R.string.split_order)
                            else toResString(R.string.is_split_order)
                    tvSplit.visibility = View.VISIBLE
                }
                else -> tvSplit.visibility = View.GONE
            }

            when {
                // Checked before examine_status, so in bind mode the status never decides the
                // button: price and status are hidden and the button is always tagged TYPE_SEA /
                // CTS_BIND.
                performanceType == 1 -> {
                    tvPrice.visibility = View.GONE
                    tvStatus.visibility = View.GONE
                    tvAction.text = toResString(R.string.binding)
                    tvAction.setBackgroundResource(R.drawable.corner_4_blue_1_bg)
                    tvAction.setTextColor(R.color.white.toColor)
                    tvAction.tag = PerformanceCell.PerformanceCellTag(
                            PerformanceCell.PerformanceCellTag.TYPE_SEA,
                            PerformanceCell.PerformanceCellTag.CTS_BIND,
                            it
                    )
                    tvAction.setOnClickListener(clickListener)
                }
                (1..2).contains(it.examine_status) -> {
                    tvPrice.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE
                    tvPrice.text = toResString(R.string.dollar_x, it.current_achievement.toAmountStr())
                    tvStatus.text = toResString(R.string.dot_x, statusStr(it.examine_status))
                    tvStatus.setTextColor(getStatusColor(it.examine_status))

                    tvAction.tag = null
                    tvAction.setOnClickListener(null)
                    tvAction.visibility = View.INVISIBLE
                }
                // Status 3 can offer a split button, but only for a recent record that is not
                // itself a split child.
                it.examine_status == 3 -> {
                    tvPrice.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE
                    tvPrice.text = toResString(R.string.dollar_x, it.current_achievement.toAmountStr())
                    tvStatus.text = toResString(R.string.dot_x, statusStr(it.examine_status))
                    tvStatus.setTextColor(getStatusColor(it.examine_status))

                    // This is the record's age in ms, and the limit 7 * 24 * 3600 * 1000 =
                    // 604,800,000 still fits in Int. A record created 3 days ago gives 259,200,000
                    // and passes, while a created_at later than now gives a negative diff and
                    // fails.
                    val isInSevenDay = (System.currentTimeMillis() - it.created_at.strTimeToLong()).let { diffDay ->
                        diffDay <= 7 * 24 * 3600 * 1000 && diffDay >= 0
                    }   //7天内
                    // False for an order already split from a parent (share_type 2 with parent_id
                    // above 0, with null counted as 0), so a child order is not offered a further
                    // split.
                    val showSplit = if (it.share_type == 2 && (it.parent_id ?: 0) > 0) {    //已拆单
                        false
                    } else {
                        it.examine_status != 2
                    }

                    // Both conditions must hold. A 2-day-old unsplit record shows the button
                    // tagged CTP_SPLIT_ORDER, while an 8-day-old one or a split child hides it and
                    // drops its tag and listener.
                    if (isInSevenDay && showSplit) {
                        tvAction.text = toResString(R.string.split_order)
                        tvAction.setTextColor(R.color.blue_1.toColor)
                        tvAction.setBackgroundResource(R.drawable.corner_4_white_border_blue_1_bg)
                        tvAction.tag = PerformanceCell.PerformanceCellTag(
                                PerformanceCell.PerformanceCellTag.TYPE_PERFORMANCE,
                                PerformanceCell.PerformanceCellTag.CTP_SPLIT_ORDER,
                                it
                        )
                        tvAction.setOnClickListener(clickListener)
                        tvAction.visibility = View.VISIBLE

                    } else {
                        tvAction.visibility = View.INVISIBLE

                        tvAction.tag = null
                        tvAction.setOnClickListener(null)
                    }
                }
                else -> {
                    // Any other status, including null, lands here. getStatusColor maps it to red,
                    // and the button opens the reason view, tagged CTP_WATCH_REASON.
                    tvPrice.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE
                    tvPrice.text = toResString(R.string.dollar_x, it.current_achievement.toAmountStr())
                    tvStatus.text = toResString(R.string.dot_x, statusStr(it.examine_status))
                    tvStatus.setTextColor(getStatusColor(it.examine_status))

                    tvAction.text = toResString(R.string.watch_reason)
                    tvAction.setTextColor(R.color.white.toColor)
                    tvAction.setBackgroundResource(R.drawable.corner_4_blue_1_bg)
                    tvAction.tag = PerformanceCell.PerformanceCellTag(
                            PerformanceCell.PerformanceCellTag.TYPE_PERFORMANCE,
                            PerformanceCell.PerformanceCellTag.CTP_WATCH_REASON,
                            it
                    )
                    tvAction.setOnClickListener(clickListener)
                    tvAction.visibility = View.VISIBLE
                }
            }

            // The total paid comes from order_info, while the price line above uses the record's
            // own current_achievement.
            viewHolder.getView<TextView>(R.id.tv_total_real_pay).text = toResString(R.string.total_real_pay_x, it.order_info?.total_payed_price.toAmountStr())
            viewHolder.getView<TextView>(R.id.tv_title).text = getTitle(it)
            viewHolder.getView<TextView>(R.id.tv_pay_amount_area).text = getPayAmount(it)
            // fillOrderContent clears and refills the detail rows for this entity on every bind.
            viewHolder.getView<LinearLayout>(R.id.ll_content).apply { fillOrderContent(this, it) }
            viewHolder.getView<TextView>(R.id.tv_total_number).text = it.order_id.orEmpty()
            viewHolder.getView<TextView>(R.id.tv_child_number).text = it.order_course_id.orEmpty()

            // Whatever performanceType is, the whole row is tagged CTP_TOTAL with the entity, so
            // the shared listener can tell a row tap from an action-button tap by the tag's child
            // type.
            when (performanceType) {
                0 -> {
                    viewHolder.itemView.tag = PerformanceCell.PerformanceCellTag(
                            PerformanceCell.PerformanceCellTag.TYPE_PERFORMANCE,
                            PerformanceCell.PerformanceCellTag.CTP_TOTAL,
                            it
                    )
                    viewHolder.itemView.setOnClickListener(clickListener)
                }
                else -> {
                    viewHolder.itemView.tag = PerformanceCell.PerformanceCellTag(
                            PerformanceCell.PerformanceCellTag.TYPE_PERFORMANCE,
                            PerformanceCell.PerformanceCellTag.CTP_TOTAL,
                            it
                    )
                    viewHolder.itemView.setOnClickListener(clickListener)
                }
            }
        }
    }

    /**
     * Null and any status outside 1–3 fall to red.
     */
    private fun getStatusColor(status: Int?) = when (status) {
        1 -> R.color.orange_1.toColor
        2 -> R.color.gray_5.toColor
        3 -> R.color.green_1.toColor
        else -> R.color.red_1.toColor
    }

    /**
     * Formats the action label and course name into performance_x_course, then colours everything
     * before the first '|' blue. If the formatted text were "AB|C", keyIndex is 2 and characters
     * 0–1 get the span; without a '|' the plain String is returned.
     */
    private fun getTitle(entity: PerformanceListEntity): CharSequence {
        val orderInfo = entity.order_info
        val courseInfo = entity.course_info
        val original = toResString(R.string.performance_x_course,
                getUserActionType(orderInfo?.order_type),
                courseInfo?.course_name ?: "").toString()
        val keyIndex = original.indexOf('|')    //找到"|"的位置，将其之前的文字显示成蓝色

        if (keyIndex != -1) {
            val spannable = SpannableString(original)
            spannable.setSpan(
                    ForegroundColorSpan(R.color.blue_1.toColor),
                    0,
                    keyIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannable
        }

        return original
    }

    /**
     * Maps order_type 1–5 to its label. Null or any other value gives an empty string, leaving
     * only the course part in the title.
     */
    private fun getUserActionType(type: Int?) = when (type) {
        1 -> toResString(R.string.new_user)
        2 -> toResString(R.string.renewal)
        3 -> toResString(R.string.expand_subject)
        4 -> toResString(R.string.upgrade)
        5 -> toResString(R.string.transfer_introduce)
        else -> ""
    }

    /**
     * Puts the order's list price and paid price into one formatted string, each formatted by
     * toAmountStr.
     */
    private fun getPayAmount(entity: PerformanceListEntity): String {
        val price = entity.order_info?.price.toAmountStr()
        val payedPrice = entity.order_info?.payed_price.toAmountStr()
        return toResString(R.string.performance_pay_area, price, payedPrice)
    }

    /**
     * Rows appear in a fixed order, each only when its source field is non-null, so the list can
     * end up empty.
     */
    private fun fillOrderContent(linearLayout: LinearLayout, entity: PerformanceListEntity) {
        // Needed because the layout is reused across binds; without it, rows from earlier entities
        // would pile up.
        linearLayout.removeAllViews()
        // This row is gated on source_type, but the text shown is sourceTypeStr.
        if (entity.order_info?.source_type != null) {
            val orderTypeVew = PerformanceItemView(linearLayout.context)
            orderTypeVew.tvLabel.text = toResString(R.string.order_type)
            orderTypeVew.tvContent.text = entity.order_info?.sourceTypeStr
            linearLayout.addView(orderTypeVew)
        }
        if (entity.order_info?.payment_type != null) {
            val payTypeVew = PerformanceItemView(linearLayout.context)
            payTypeVew.tvLabel.text = toResString(R.string.payment_type)
            payTypeVew.tvContent.text = entity.order_info?.payment_type_name
            linearLayout.addView(payTypeVew)
        }
        if (entity.user?.real_name != null) {
            val studentNameVew = PerformanceItemView(linearLayout.context)
            studentNameVew.tvLabel.text = toResString(R.string.student_name)
            studentNameVew.tvContent.text = entity.user?.real_name
            linearLayout.addView(studentNameVew)
        }
        if (entity.user?.phone != null) {
            val watchCoursePhoneVew = PerformanceItemView(linearLayout.context)
            watchCoursePhoneVew.tvLabel.text = toResString(R.string.watch_course_phone)
            // The phone is converted to a string and masked in the middle by hidePhoneMiddle
            // before display.
            watchCoursePhoneVew.tvContent.text = entity.user?.phone.toString().hidePhoneMiddle()
            linearLayout.addView(watchCoursePhoneVew)
        }

        if (entity.order_info?.payment_time != null) {
            val watchCoursePhoneVew = PerformanceItemView(linearLayout.context)
            watchCoursePhoneVew.tvLabel.text = toResString(R.string.payed_date)
            // payment_time is parsed by yearMD2Long into a long and formatted back with
            // slashYearMD; the null case is already excluded by the check above.
            watchCoursePhoneVew.tvContent.text = entity.order_info?.payment_time.orEmpty().yearMD2Long().slashYearMD()
            linearLayout.addView(watchCoursePhoneVew)
        }

        // Only performanceType 0 shows WeChat, and only when the user has one.
        if (performanceType == 0) {
            entity.user?.wechat?.let {
                val watchCoursePhoneVew = PerformanceItemView(linearLayout.context)
                watchCoursePhoneVew.tvLabel.text = toResString(R.string.wechat_number)
                watchCoursePhoneVew.tvContent.text = it
                linearLayout.addView(watchCoursePhoneVew)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params resolve.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.c_workbench_performance, parent, false)
        return BaseRecyclerViewHolder(v)
    }

    override fun getType(): Int {
        return type
    }


    companion object {
        /**
         * cell类型
         */
        const val CELL_TYPE = 0
    }

    /**
     * Tag attached to clickable views. type is performance (0) or sea (1), childType is read
     * against the CTP_ constants under TYPE_PERFORMANCE and the CTS_ constants under TYPE_SEA, and
     * data carries the entity.
     */
    class PerformanceCellTag(type: Int? = null, childType: Int? = null, data: Any? = null) : MultiTag(type, childType, data) {

        companion object {
            /**
             * 业绩
             */
            const val TYPE_PERFORMANCE = 0
            /**
             * 海选
             */
            const val TYPE_SEA = 1

            /**
             * Child types under TYPE_PERFORMANCE: the whole row, the reason button and the split
             * button.
             */
            const val CTP_TOTAL = 1
            const val CTP_WATCH_REASON = 2
            const val CTP_SPLIT_ORDER = 3

            /**
             * Child types under TYPE_SEA; this cell uses CTS_BIND for its bind button.
             */
            const val CTS_TOTAL = 1
            const val CTS_BIND = 2
        }
    }

}

/*
 * Binds one PerformanceEntity into the order-info row of a recycler list. The row shows the order
 * number and status, a list of sub-courses, the masked phone number with a call button, and paired
 * amount and time columns. createViewHolder inflates the layout. onBindViewHolder fills it from
 * mData and first empties each container it adds rows to, so a reused holder keeps no rows from an
 * earlier item. The amount and time columns are filled together, so row n of one matches row n of
 * the other.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.toAmountStr
import com.selvabex.business.hidePhone
import com.selvabex.business.widget.detail.DetailSimpleText
import com.selvabex.business.widget.detail.DetailSubCourseView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toColor
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.slashYearMDHM
import com.alvotec.core.util.yearMDHMS2Long

/**
 * Click handling is not done here; the listener passed in is set on the call button.
 */
class PInfoOrderCell(entity:PerformanceEntity, private val clickListener: View.OnClickListener) : BaseRecyclerCell(entity) {

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.c_info_order, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? PerformanceEntity)?.let { data ->
            // 订单号
            viewHolder.getView<TextView>(R.id.tv_order_number).text = toResString(R.string.total_number_x, data.order_info?.order_no ?: "")
            // 订单状态
            viewHolder.getView<TextView>(R.id.tv_status).text = data.order_info?.statusStr ?: ""
            // 子课程信息列表
            val slList = viewHolder.getView(R.id.ll_split_info) as LinearLayout
            // Holders are reused, so old sub-course rows must be cleared before adding new ones,
            // or the list would grow on every bind.
            slList.removeAllViews()
            // Gift courses are skipped. A null order or course list adds nothing and leaves the
            // container empty.
            data.order_info?.child_course?.filter { !it.isGift }?.forEach {
                val item = DetailSubCourseView(slList.context)
                item.tvTitle.text = it.course_name ?: ""
                item.tvlineAmount.text = toResString(R.string.dollar_x, toAmountStr(it.origin_price))
                item.tvAmount.text = toResString(R.string.dollar_x, toAmountStr(it.payed_price))
                // Labels are attached only when the type is non-empty and not "2". A null, empty
                // or "2" type passes null to attachLabels instead.
                if (it.modify_price_type != "2" && !it.modify_price_type.isNullOrEmpty()) {
                    item.attachLabels(it.modifyTypeLabels)
                } else {
                    item.attachLabels(null)
                }
                slList.addView(item)
            }
            // 优惠券金额
            viewHolder.getView<TextView>(R.id.tv_coupon_amount).text = toResString(R.string.coupon_amount_x, "0")
            // 电话号码
            viewHolder.getView<TextView>(R.id.tv_phone_num).text = toResString(R.string.phone_number_with_x, hidePhone(data.user_info?.phone ?: ""))
            // The tag gets the raw number while the text shows the hidden one. A missing phone
            // gives an empty string on both.
            viewHolder.getView<TextView>(R.id.tv_call).tag = PerformanceDetailTag(1, data = data.user_info?.phone ?: "")
            viewHolder.getView<TextView>(R.id.tv_call).setOnClickListener(clickListener)
            // 实付金额列表
            val paList = viewHolder.getView(R.id.ll_split_amount) as LinearLayout
            // 付款时间列表
            val ptList = viewHolder.getView(R.id.ll_split_time) as LinearLayout
            paList.removeAllViews()
            ptList.removeAllViews()
            // When stage info is null or empty, one total amount and one payment time are shown.
            // Otherwise each stage gets its own pair.
            if (data.order_info?.stage_info.isNullOrEmpty()) {
                val dsAmount = DetailSimpleText(paList.context)
                dsAmount.tv.setTextColor(R.color.black_1.toColor)
                dsAmount.tv.text = toResString(R.string.pay_amount_x, toAmountStr(data.order_info?.payed_price))
                paList.addView(dsAmount)
                val dsTime = DetailSimpleText(ptList.context)
                dsTime.tv.setTextColor(R.color.gray_3.toColor)
                // A missing payment_time leaves payTimeLong null, and that null is passed straight
                // to slashYearMDHM.
                val payTimeLong = data.order_info?.payment_time?.let {
                    yearMDHMS2Long(it)
                }
                dsTime.tv.text = toResString(R.string.pay_time_x, slashYearMDHM(payTimeLong))
                ptList.addView(dsTime)
            } else {
                // The !! holds because this branch is reached only when stage_info is non-empty,
                // which requires order_info to be non-null.
                data.order_info!!.stage_info?.forEachIndexed() { index, it ->
                    val i = "${index + 1}"
                    // Uses last_pay_time when payment_time is null or empty. If both are empty,
                    // the stage is skipped, but its index still counts: with three stages and the
                    // second lacking times, the rows read "1" and "3".
                    val paytime = if (!it.payment_time.isNullOrEmpty()) it.payment_time else it.last_pay_time
                    if (!paytime.isNullOrEmpty()) {
                        val dsAmount = DetailSimpleText(paList.context)
                        dsAmount.tv.setTextColor(R.color.black_1.toColor)
                        dsAmount.tv.text = toResString(R.string.x_phase_pay_amount_x, i, toAmountStr(it.payed_price))
                        paList.addView(dsAmount)
                        val dsTime = DetailSimpleText(ptList.context)
                        dsTime.tv.setTextColor(R.color.gray_3.toColor)
                        val payTimeLong = paytime?.let {
                            yearMDHMS2Long(it)
                        }
                        dsTime.tv.text = toResString(R.string.x_phase_pay_time_x, i, slashYearMDHM(payTimeLong))
                        ptList.addView(dsTime)
                    }
                }
            }
        }
    }

    override fun getType(): Int = CELL_TYPE

    companion object {
        /**
         * This differs from PInfoSalerCell's 4, so the two cells return different values from
         * getType.
         */
        const val CELL_TYPE = 3
    }

}

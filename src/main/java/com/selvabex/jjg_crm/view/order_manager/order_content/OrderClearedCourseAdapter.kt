/*
 * Fills each course row of an order's nested list from an OrderManagerCourseEntity: name, deal
 * price, struck-through original price, and a WeChat line that copies the number to the clipboard
 * when tapped. The video, live and service labels are hidden on every bind. They are then shown
 * only for type 1 courses whose modify_price_type contains "1", "2" or "3". The clickCallback is
 * stored, but convert does not call it.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.entity.raw.OrderManagerCourseEntity
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil

class OrderClearedCourseAdapter(data: MutableList<OrderManagerCourseEntity>?, private val clickCallback: ((String) -> Unit)? = null) : BaseQuickAdapter<OrderManagerCourseEntity, BaseViewHolder>(R.layout.o_order_info, data) {

    override fun convert(holder: BaseViewHolder, item: OrderManagerCourseEntity) {
        holder.getView<TextView>(R.id.introduction_course).text = item.course_name.toString() //课程名
        holder.getView<TextView>(R.id.clinch_price).text = toResString(R.string.order_price, toAmountStr(item.price)) //成交价
        holder.getView<TextView>(R.id.original_price).run {
            // Assigning the flags replaces any earlier paint flags, so anti-aliasing is set again
            // next to strike-through.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            text = toResString(R.string.order_price, toAmountStr(item.show_price)) //原价
        }
        holder.getView<TextView>(R.id.wechat_number).run {
            // The text is blank when there is no WeChat number. With a non-empty remark, the
            // two-argument string shows the number and remark; otherwise only the number is shown.
            text = if (item.wechat.isNullOrEmpty()) "" else if (!item.wechat_remark.isNullOrEmpty()) {
                toResString(R.string.order_wechat_number_with_x, item.wechat ?: "" , item.wechat_remark ?: "")
            } else toResString(R.string.wechat_number_with_x, item.wechat ?: "")
            setOnClickListener {
                // Tapping copies the wechat value and shows a confirmation toast.
                ProcessUtil.copyToClipBoard(item.wechat.toString())
                ToastHelper.show(R.string.copy_success_wechat)
            }
        }
        // All three labels are hidden first so a recycled row does not keep labels from a previous
        // item.
        holder.getView<TextView>(R.id.video).visibility = View.GONE
        holder.getView<TextView>(R.id.live).visibility = View.GONE
        holder.getView<TextView>(R.id.service).visibility = View.GONE
        when(item.type) {
            1-> {
                // The checks are substring tests, so for example "1,3" shows video and service but
                // not live.
                if (!item.modify_price_type.isNullOrEmpty() && item.modify_price_type?.contains("1") == true) {
                    holder.getView<TextView>(R.id.video).visibility = View.VISIBLE
                }
                if (!item.modify_price_type.isNullOrEmpty() && item.modify_price_type?.contains("2") == true) {
                    holder.getView<TextView>(R.id.live).visibility = View.VISIBLE
                }
                if (!item.modify_price_type.isNullOrEmpty() && item.modify_price_type?.contains("3") == true) {
                    holder.getView<TextView>(R.id.service).visibility = View.VISIBLE
                }
            }
        }
    }

}

/*
 * Binds each course of an order into an o_order_info row: course name, deal price, a
 * struck-through shown price and an optional WeChat line. Tapping the WeChat line copies it and
 * shows a toast, and tapping the row opens the course page through the "web" route. Video, live
 * and service badges are first hidden, then shown only for type 1 courses whose modify_price_type
 * contains the matching digit.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.WebUrls
import com.selvabex.business.entity.raw.OrderManagerCourseEntity
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil
import com.alvotec.router_link.router.Router

class OrderToBePaidCourseAdapter(
    context: Context?,
    list: MutableList<OrderManagerCourseEntity>?,
    private val clickCallback: ((String) -> Unit)? = null
) :
    BaseQuickAdapter<OrderManagerCourseEntity, BaseViewHolder>(
        R.layout.o_order_info,
        list
    ) {
    /**
     * Called by BaseQuickAdapter for every row it binds, so every view state here is set again on
     * each call.
     */
    override fun convert(holder: BaseViewHolder, item: OrderManagerCourseEntity) {

        holder.getView<TextView>(R.id.introduction_course).text = item.course_name.toString()
        holder.getView<TextView>(R.id.clinch_price).text =
            toResString(R.string.order_price, item.price.toAmountStr())
        holder.getView<TextView>(R.id.original_price).apply {
            // Assigning flags replaces the paint's existing flags, so only anti-aliasing and
            // strike-through stay set.
            paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            text = toResString(R.string.order_price, item.show_price.toAmountStr())
        }
        // Without a WeChat id the line is blank. With an id but no remark the one-argument format
        // is used, otherwise the format that also takes the remark.
        holder.getView<TextView>(R.id.wechat_number).text = when (item.wechat.isNullOrEmpty()) {
            true -> ""
            else -> when (item.wechat_remark.isNullOrEmpty()) {
                true -> toResString(
                    R.string.wechat_number_with_x,
                    item.wechat ?: ""
                )
                else -> toResString(
                    R.string.order_wechat_number_with_x,
                    item.wechat ?: "", item.wechat_remark ?: ""
                )
            }
        }

        holder.getView<TextView>(R.id.wechat_number).setOnClickListener {
            ProcessUtil.copyToClipBoard(item.wechat.toString())
            ToastHelper.show(R.string.copy_success_wechat)
        }

        holder.itemView.setOnClickListener {
            Router.get(
                context,
                "web",
                "APP"
            ).putString(
                "web_url",
                "${WebUrls.DELICATE_COURSE}?course_id=${item.course_id}&fromChannel=crm"
            ).putBoolean(
                "refresh_when_resume",
                true
            ).putBoolean(
                "web_show_title",
                false
            ).openActivity()
        }

        // Hiding all three badges first keeps a recycled row from showing the badges of an earlier
        // course.
        holder.getView<TextView>(R.id.video).visibility = View.GONE
        holder.getView<TextView>(R.id.live).visibility = View.GONE
        holder.getView<TextView>(R.id.service).visibility = View.GONE
        when (item.type) {
            1 -> {
                //直播课程
                if (item.modify_price_type?.contains("1") == true)
                    holder.getView<TextView>(R.id.video).visibility = View.VISIBLE
                if (item.modify_price_type?.contains("2") == true)
                    holder.getView<TextView>(R.id.live).visibility = View.VISIBLE
                if (item.modify_price_type?.contains("3") == true)
                    holder.getView<TextView>(R.id.service).visibility = View.VISIBLE
            }
            else -> {
            }//大课
        }

    }
}

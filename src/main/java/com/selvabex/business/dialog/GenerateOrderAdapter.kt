/*
 * Fills a list with one d_generate_order_item row per order course entity, showing its course name
 * and price as text.
 */
package com.selvabex.business.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.R
import com.selvabex.business.entity.raw.OrderCourseEntity

class GenerateOrderAdapter(list: MutableList<OrderCourseEntity>?, private val clickCallback: ((String) -> Unit)? = null) :
    BaseQuickAdapter<OrderCourseEntity, BaseViewHolder>(R.layout.d_generate_order_item, list) {
    /**
     * BaseQuickAdapter calls this for each row it binds, and holders are reused, so both text
     * views are set on every call.
     */
    override fun convert(holder: BaseViewHolder, item: OrderCourseEntity) {
        holder.getView<TextView>(R.id.course_name).text = item.course_name.toString()
        holder.getView<TextView>(R.id.price).text = item.price.toString()
    }
}

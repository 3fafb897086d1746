/*
 * Shows a performance record's order number and sub-order number in one recycler row. The entity
 * is kept as the cell data, c_p_number is inflated for the holder, and binding formats both ids
 * into tv_number_content.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.orEmpty
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toResString

/**
 * Description: 订单和子订单号cell
 */
class PNumberCell(entity: PerformanceEntity) : BaseRecyclerCell(entity) {

    companion object {
        const val CELL_TYPE = 0
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? PerformanceEntity)?.let {
            // Both ids go through orEmpty before they reach the format string.
            val order_id = orEmpty(it.order_id)
            val order_course_id = orEmpty(it.order_course_id)
            // The format arguments are the order id first and the sub-order id second.
            val text = toResString(R.string.total_number_x_and_child_number_x, order_id, order_course_id)
            viewHolder.getView<TextView>(R.id.tv_number_content)?.text = text
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_p_number, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getType(): Int {
        return CELL_TYPE
    }
}

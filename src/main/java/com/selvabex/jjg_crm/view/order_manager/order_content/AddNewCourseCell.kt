/*
 * Shows one course-entry row whose add, delete and course-picker views forward taps to the given
 * listener. The add and delete tags carry this cell as data, so the receiver knows which row was
 * tapped.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class AddNewCourseCell(private val clickListener: View.OnClickListener) : BaseRecyclerCell() {

    override fun getType() = type

    /**
     * View type 2 keeps this row apart from AddNewOrderCell's type 1 in the adapter.
     */
    private val type = 2

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.o_course_add, parent, false)
        )
    }

    /**
     * Tags are reset on every bind, so a recycled holder always points at the cell bound last.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        viewHolder.getView<TextView>(R.id.button_two).apply {
            setOnClickListener(clickListener)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_ADD_NEW_COURSE, data = this@AddNewCourseCell)
        }

        viewHolder.getView<TextView>(R.id.button_one).apply {
            setOnClickListener(clickListener)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_DELETE_COURSE, data = this@AddNewCourseCell)
        }

        viewHolder.getView<TextView>(R.id.et_select_course_ip).apply {
            setOnClickListener(clickListener)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_CHOOSE_COURSE)
        }
    }

}

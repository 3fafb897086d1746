/*
 * Renders one tab-style label in a recycler list. The cell inflates its row layout, then on bind
 * styles the label by the item's chosen flag and sends taps to a listener supplied by the caller.
 * The row's tag is set to the cell itself so that listener can tell which label was tapped.
 */
package com.selvabex.jjg_crm.view.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.getToColor

class TopLabelCell(
    item: GLabelItem,
    private val clickListener: View.OnClickListener
) : BaseRecyclerCell(item) {

    companion object {
        const val CELL_TYPE = 0
    }

    override fun getType(): Int {
        return CELL_TYPE
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.g_lable, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {

        // If the data is not a GLabelItem, binding stops and the row keeps whatever it showed
        // before.
        val labelItem = mData as? GLabelItem ?: return
        val tvLabel = viewHolder.getView(R.id.tv_label) as TextView
        // A chosen label gets 17f text and a visible strip, and any other gets 14f text with the
        // strip set to GONE.
        if (labelItem.isChoose) {
            tvLabel.setTextColor(getToColor(R.color.login_text_color))
            tvLabel.textSize = 17f
        } else {
            tvLabel.setTextColor(getToColor(R.color.gray_10))
            tvLabel.textSize = 14f
        }
        tvLabel.text = labelItem.name
        val tvStrip = viewHolder.getView(R.id.tv_strip) as TextView
        tvStrip.visibility = if (labelItem.isChoose) View.VISIBLE else View.GONE
        // The tag holds the cell, not the item as in BenchCell.
        viewHolder.itemView.tag = this
        viewHolder.itemView.setOnClickListener(clickListener)
    }
}

/*
 * Shows one LabelItem as a tappable label in a recycler list: blue when chosen, gray otherwise.
 * The cell inflates its own row layout and binds the name and style from its item. Clicks go to a
 * listener that the caller supplies.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toColor

class LabelCell(item: LabelItem, private val clickListener: View.OnClickListener) : BaseRecyclerCell(item) {

    private val type = 0

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.c_label, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // If the held data is not a LabelItem, binding stops and the view keeps whatever it showed
        // before.
        val data = mData as? LabelItem ?: return
        val tv = viewHolder.getView<TextView>(R.id.tv_label)
        if (data.isChoose) {
            tv.setTextColor(R.color.blue_1.toColor)
            tv.setBackgroundResource(R.drawable.corner_8_blue_2_bg)
        } else {
            tv.setTextColor(R.color.black.toColor)
            tv.setBackgroundResource(R.drawable.corner_8_gray_2_bg)
        }
        tv.text = data.name
        // Tagging the row with this cell lets one listener shared by many cells recover which cell
        // was tapped.
        viewHolder.itemView.tag = this
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    override fun getType(): Int {
        return type
    }

    companion object {

        const val CELL_TYPE = 0
    }
}

/*
 * Turns one split-reason entity into a recycler cell: it inflates a text row, shows the remark in
 * a dark colour when chosen and a gray one otherwise, and sends taps to a listener shared by the
 * caller.
 */
package com.selvabex.business.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selvabex.business.R
import com.selvabex.business.entity.raw.SplitReasonEntity
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toColor

class SpiltReasonCell(entity: SplitReasonEntity, private val clickListener: View.OnClickListener) : BaseRecyclerCell(entity) {
    companion object {
        /**
         * Every cell of this class reports type 0, so the recycler treats them all as one view
         * type.
         */
        const val CELL_TYPE = 0
    }

    override fun getType(): Int {
        return CELL_TYPE
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // attachToRoot is false because the recycler adds the row to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.c_split_reason, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val cellData = mData
        // Data of any other type binds nothing, so a recycled row keeps whatever it showed before.
        if (cellData is SplitReasonEntity) {
            val tv = viewHolder.getView<TextView>(R.id.tv_reason)
            tv.text = cellData.remark
            if (cellData.isChoose) {
                tv.setTextColor(R.color.black_1.toColor)
            } else {
                tv.setTextColor(R.color.gray_5.toColor)
            }

            // The tag lets the shared listener tell which cell was tapped from the clicked view,
            // and it is set again on every bind since rows are reused.
            viewHolder.itemView.tag = this
            viewHolder.itemView.setOnClickListener(clickListener)

        }
    }


}

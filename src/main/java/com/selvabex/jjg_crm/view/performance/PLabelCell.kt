/*
 * Shows one text label as a recycler row. The label string is kept as the cell data, c_p_label is
 * inflated for the holder, and binding writes the string into tv_name.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class PLabelCell(labelName: String) : BaseRecyclerCell(labelName) {

    companion object {
        /**
         * This differs from PNumberCell's type 0, so label rows and number rows report different
         * types.
         */
        const val CELL_TYPE = 1
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? String)?.let {
            viewHolder.getView<TextView>(R.id.tv_name)?.text = it
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_p_label, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun getType(): Int {
        return CELL_TYPE
    }
}

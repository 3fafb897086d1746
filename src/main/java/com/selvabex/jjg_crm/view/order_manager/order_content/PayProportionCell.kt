/*
 * Supplies a recycler row that inflates the order proportion layout and binds no data to it.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class PayProportionCell(private val clickListener: View.OnClickListener) : BaseRecyclerCell() {

    override fun getType(): Int
        = 3

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // Passing false keeps the parent only for layout params, so the RecyclerView itself
        // attaches the row.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.o_order_proportion, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    /**
     * With nothing bound, each row shows the layout as inflated.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {

    }
}

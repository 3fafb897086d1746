/*
 * A fixed-type recycler cell that inflates the R.layout.p_top layout into a plain
 * BaseRecyclerViewHolder and binds no data to it.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class OrderPreviewTopCell(private val clickListener: View.OnClickListener) : BaseRecyclerCell() {

    private val type = 1

    override fun getType() = type

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // The RecyclerView attaches the view itself, so attachToRoot is false.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.p_top, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    /**
     * Nothing changes between bindings, so the body is empty.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
    }
}

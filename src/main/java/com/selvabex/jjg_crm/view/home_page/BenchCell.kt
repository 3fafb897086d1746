/*
 * Shows one bench entry as an image and a title, both read from resource ids held in a BenchItem.
 * The row's tag holds the item, so the shared click listener can tell which entry was tapped.
 */
package com.selvabex.jjg_crm.view.home_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class BenchCell(
    item: BenchItem,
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
            LayoutInflater.from(parent.context).inflate(R.layout.c_bench, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {

        // Data that is not a BenchItem ends binding early and leaves the row's earlier content in
        // place.
        val benchItem = mData as? BenchItem ?: return
        val imgView = viewHolder.getView(R.id.iv_img) as ImageView
        imgView.setImageResource(benchItem.imgResId)

        val tvName = viewHolder.getView(R.id.tv_title) as TextView
        // Passing an Int to setText loads the string resource with that id rather than printing
        // the number.
        tvName.setText(benchItem.nameResId)

        viewHolder.itemView.tag = benchItem
        viewHolder.itemView.setOnClickListener(clickListener)
    }
}

/*
 * Shows three fixed course-type rows, each a name plus a selected or unselected icon. Selection
 * lives in each item's isChoose flag. chooseAll and selectType change those flags, then redraw the
 * whole list. Only the live and service rows are clickable, and the shared click listener reads
 * the clicked row's item from the view tag.
 */
package com.selvabex.business.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.alvotec.core.extension.toResString

class BuyContentAdapter constructor(
        private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<BuyContentHolder>() {

    /**
     * The list is read-only and fixed in size and order; only the isChoose flags on its items
     * change.
     */
    val items = listOf(
        BuyContentItem(R.string.video_course.toResString(), BuyContentItem.TYPE_VIDEO),
        BuyContentItem(R.string.live_course.toResString(), BuyContentItem.TYPE_LIVE),
        BuyContentItem(R.string.service_course.toResString(), BuyContentItem.TYPE_SERVICE)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyContentHolder {
        return BuyContentHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_buy_content, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BuyContentHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.name
        holder.ivChoose.setImageResource(if (item.isChoose) R.mipmap.ic_select else R.mipmap.ic_no_select)
        // Both tag and listener are cleared for video rows because a recycled holder may still
        // carry another row's tag and listener.
        if (item.type == BuyContentItem.TYPE_VIDEO) {
            holder.itemView.tag = null
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(clickListener)
        }
    }

    fun chooseAll() {
        items.forEach {
            it.isChoose = true
        }
        notifyDataSetChanged()
    }

    /**
     * Selects every row whose type, as a string, is in the list; a list holding only
     * TYPE_LIVE.toString() selects just the live row, while null or empty clears all.
     */
    fun selectType(buyContentType: List<String>?) {
        items.forEach {
            it.isChoose = (buyContentType?.contains(it.type.toString()) == true)
        }
        notifyDataSetChanged()
    }

}

/*
 * Shows the same three course-type rows as BuyContentAdapter, built from BuyContentOItem and
 * BuyContentOHolder. chooseAll still marks every row. selectType differs: it leaves at most one
 * row chosen. The redraw, video-row and click-tag handling match the other adapter.
 */
package com.selvabex.business.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.alvotec.core.extension.toResString

class BuyContentOAdapter constructor(
        private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<BuyContentOHolder>() {

    val items = listOf(
        BuyContentOItem(R.string.video_course.toResString(), BuyContentOItem.TYPE_VIDEO),
        BuyContentOItem(R.string.live_course.toResString(), BuyContentOItem.TYPE_LIVE),
        BuyContentOItem(R.string.service_course.toResString(), BuyContentOItem.TYPE_SERVICE)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyContentOHolder {
        return BuyContentOHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_buy_content, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BuyContentOHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.name
        holder.ivChoose.setImageResource(if (item.isChoose) R.mipmap.ic_select else R.mipmap.ic_no_select)
        // Clearing tag and listener here keeps a recycled holder from passing a previous row's
        // item to the listener.
        if (item.type == BuyContentOItem.TYPE_VIDEO) {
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

    fun selectType(buyContentType: List<String>?) {
        items.forEach {
            // Every flag is reset first, so an earlier choice never survives; null, empty or
            // unmatched input leaves no row chosen.
            it.isChoose = false
        }
        // Only the first matching row in list order is chosen, so a list holding both the live and
        // service types selects just the live row.
        items.firstOrNull {
            (buyContentType?.contains(it.type.toString()) == true)
        }?.let {
            it.isChoose = true
        }
        notifyDataSetChanged()
    }

}

/*
 * Course IP picker built on ChooseListDialog. Each IpEntity becomes a text row with a check icon.
 * The icon shows as selected when the entry's id equals selectedId. Tapping a row passes that
 * entry to callback and then closes the dialog.
 */
package com.selvabex.business.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.entity.raw.IpEntity
import com.alvotec.core.base.BaseActivity

/**
 * 选择课程IP
 */
class ChooseCourseIpDialog(
    activity: BaseActivity,
    private val list: List<IpEntity>,
    private val selectedId: Int?,
    private val callback: (IpEntity) -> Unit
) : ChooseListDialog<IpHolder>(activity, R.string.choose_course_ip) {

    override fun createAdapter() = object : RecyclerView.Adapter<IpHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IpHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_content, parent, false))

        override fun onBindViewHolder(holder: IpHolder, position: Int) {
            val item = list[position]
            holder.tvContent.text = item.name
            // Both icon states are set on every bind, so a recycled holder never keeps the
            // previous row's check mark.
            holder.ivCheck.setImageResource(if (item.id == selectedId) R.mipmap.ic_select else R.mipmap.ic_no_select)
            // The listener captures this position's item and is replaced on each bind, so a
            // recycled row reports its current entry.
            holder.itemView.setOnClickListener {
                callback(item)
                dismiss()
            }
        }
    }
}

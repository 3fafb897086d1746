/*
 * Grade picker built on ChooseListDialog. Every GradeEntity becomes a text row in the shared
 * content item layout. The check icon reflects whether its id equals selectedId. A tap passes that
 * grade to callback and then closes the dialog.
 */
package com.selvabex.business.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.entity.raw.GradeEntity
import com.alvotec.core.base.BaseActivity

/**
 * 选择年级
 */
class ChooseGradeDialog(
    activity: BaseActivity,
    private val list: List<GradeEntity>,
    private val selectedId: Int?,
    private val callback: (GradeEntity) -> Unit
) : ChooseListDialog<GradeHolder>(activity, R.string.choose_grade) {

    override fun createAdapter() = object : RecyclerView.Adapter<GradeHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GradeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_content, parent, false))

        override fun onBindViewHolder(holder: GradeHolder, position: Int) {
            val item = list[position]
            holder.tvContent.text = item.name
            // Only the row whose id equals selectedId shows ic_select, and every other row resets
            // to ic_no_select on rebind.
            holder.ivCheck.setImageResource(if (item.id == selectedId) R.mipmap.ic_select else R.mipmap.ic_no_select)
            holder.itemView.setOnClickListener {
                // The chosen grade goes to callback first, then dismiss closes the sheet.
                callback(item)
                dismiss()
            }
        }
    }
}

/*
 * Shows each team member as a circular avatar, a nickname and a robot badge. The given list is
 * copied with toMutableList before it reaches BaseQuickAdapter, and a null list is passed on as
 * null.
 */
package com.selvabex.jjg_crm.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.entity.raw.TeamMemberEntity
import com.selvabex.jjg_crm.R
import com.alvotec.core.extension.loadUrlInCircle

class GroupAdapter(list: List<TeamMemberEntity>?, private val clickCallback: ((TeamMemberEntity) -> Unit)? = null) : BaseQuickAdapter<TeamMemberEntity, BaseViewHolder>(R.layout.group_item, list?.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: TeamMemberEntity) {
        holder.getView<ImageView>(R.id.iv_photo).also {
            it.loadUrlInCircle(item.avatar)
        }
        holder.getView<TextView>(R.id.tv_name).also {
            it.text = item.nickname
        }

        // Visibility is set in both branches because holders are reused. Only is_robot == 1 shows
        // the badge, and any other value, including null, hides it.
        if(item.is_robot == 1){
            holder.getView<ImageView>(R.id.iv_robot).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.iv_robot).visibility = View.GONE
        }
    }
}

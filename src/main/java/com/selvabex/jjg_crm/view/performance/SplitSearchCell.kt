/*
 * Binds one employee row in the split search list: number and name on the first line, the
 * employee_wechat and subject_ip_id_name on the second, and an action button. The isAdd flag on
 * the entity sets the button's state. A row already added shows a grey, inert label. Any other row
 * shows a blue add button that carries a SplitOrderTag pointing back to this cell, so one shared
 * click listener can tell which row was tapped.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.business.entity.raw.SplitEmployeeEntity
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toResString

class SplitSearchCell(data: SplitEmployeeEntity, private val clickListener: View.OnClickListener): BaseRecyclerCell(data){

    /**
     * Never reassigned, so every cell of this class reports 0, the same value as CELL_TYPE.
     */
    private var type: Int = 0

    override fun getType(): Int = type

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        val entity = mData as? SplitEmployeeEntity ?: return
        viewHolder.getView<TextView>(R.id.tv_num_and_name).text = toResString(R.string.number_and_name, entity.job_number ?: "", entity.real_name ?: "")
        viewHolder.getView<TextView>(R.id.tv_subject_name).text = toResString(R.string.number_and_name, entity.employee_wechat ?: "", entity.subject_ip_id_name ?: "")
        val vAction = viewHolder.getView<TextView>(R.id.tv_action)
        if(entity.isAdd){
            vAction.text = toResString(R.string.already_add)
            vAction.setBackgroundResource(R.drawable.corner_2_gray_6_bg)
            // Views are recycled, so the tag and listener are cleared here; otherwise a reused row
            // could still fire an add.
            vAction.tag = null
            vAction.setOnClickListener(null)
        }else{
            vAction.text = toResString(R.string.add_to_split)
            vAction.setBackgroundResource(R.drawable.corner_2_blue_1_bg)
            // Passing this lets the listener reach the cell and its entity from the tapped view.
            vAction.tag = SplitOrderTag(1, null, this)
            vAction.setOnClickListener(clickListener)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.c_split_search, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    companion object{
        const val CELL_TYPE = 0
    }
}

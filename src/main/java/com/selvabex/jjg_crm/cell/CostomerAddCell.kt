/*
 * A recycler cell that binds one SeaSearchEntity into the c_sea_search row: six labelled text
 * fields built from string resources, plus a check icon. The icon holds the cell as its tag and
 * uses the click listener passed in, so one listener shared by many cells can tell which cell was
 * tapped. The cell only draws isCheck on bind.
 */
package com.selvabex.jjg_crm.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.yearMD

class CostomerAddCell(entity: SeaSearchEntity, private val clickListener: View.OnClickListener) :
        BaseRecyclerCell(entity) {
    /**
     * Never reassigned, so every instance reports view type 0.
     */
    private var type: Int = CELL_TYPE

    companion object {
        const val CELL_TYPE = 0
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.c_sea_search, parent, false))
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // If the data is not a SeaSearchEntity, binding stops and a recycled row keeps its old
        // content. Each null field below becomes an empty string, so the label still shows with a
        // blank value. For example, a null followUser gives the belong-people label with two
        // blanks. createTime goes through yearMD only when it is non-null.
        val item = mData as? SeaSearchEntity ?: return

        (viewHolder.getView(R.id.tv_wechat) as TextView)
                .text = toResString(R.string.wechat_number_with_x, item.wechatId ?: "")

        (viewHolder.getView(R.id.tv_wechat_remark) as TextView)
                .text = toResString(R.string.wechat_remark_with_x, item.wechatRemarks ?: "")

        (viewHolder.getView(R.id.tv_add_time) as TextView)
                .text = toResString(R.string.add_time_with_x, item.createTime?.let { yearMD(it) } ?: "")

        (viewHolder.getView(R.id.tv_saler_wechat) as TextView)
                .text = toResString(R.string.saler_wechat_number_with_x, item.followUser?.wechatNum ?: "")

        (viewHolder.getView(R.id.tv_subject) as TextView)
                .text = toResString(R.string.wechat_number_subject_with_x, item.followUser?.subjectName ?: "")

        (viewHolder.getView(R.id.tv_belong_people) as TextView)
                .text = toResString(R.string.belong_people_with_x,
            item.followUser?.userName ?: "", item.followUser?.companyCode ?: "")

        (viewHolder.getView(R.id.iv_check) as ImageView).apply {
            // The image is set in both cases, so a recycled row never shows the previous item's
            // check state.
            setImageResource(if (item.isCheck) R.mipmap.ic_sea_search_check else R.mipmap.ic_sea_search_uncheck)
            // Lets the shared listener map the tapped view back to this cell and its entity.
            tag = this@CostomerAddCell
            setOnClickListener(clickListener)
        }
    }

    override fun getType(): Int {
        return type
    }
}

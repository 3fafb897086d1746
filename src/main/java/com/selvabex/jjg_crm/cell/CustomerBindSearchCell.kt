/*
 * A recycler cell that binds one SeaSearchEntity into the c_binding_info row with raw values and a
 * check icon. Like CostomerAddCell, the icon holds the cell as its tag and uses a listener passed
 * in, and the cell only draws isCheck.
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
import com.alvotec.core.util.yearMD

class CustomerBindSearchCell(entity: SeaSearchEntity, private val clickListener: View.OnClickListener) : BaseRecyclerCell(entity) {
    companion object {
        const val CELL_TYPE = 0
    }

    private var type: Int = CELL_TYPE

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.c_binding_info, parent, false))

    }
    
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // Unlike CostomerAddCell, fields are set with no labels and no empty-string defaults, so a
        // null value just clears that text. createTime is passed to yearMD without a null check,
        // and the belong-people field shows only userName, not companyCode.
        val item = mData as? SeaSearchEntity ?: return

        (viewHolder.getView(R.id.tv_wechat) as TextView).text = item.wechatId
        (viewHolder.getView(R.id.tv_wechat_remark) as TextView).text = item.wechatRemarks
        (viewHolder.getView(R.id.tv_add_time) as TextView)
                .text = yearMD(item.createTime)
        (viewHolder.getView(R.id.tv_saler_wechat) as TextView).text = item.followUser?.wechatNum
        (viewHolder.getView(R.id.tv_subject) as TextView).text = item.followUser?.subjectName
        (viewHolder.getView(R.id.tv_belong_people) as TextView).text = item.followUser?.userName

        (viewHolder.getView(R.id.iv_check) as ImageView).apply {
            // The image is set in both cases, so a recycled row never keeps a stale check state.
            setImageResource(if (item.isCheck) R.mipmap.ic_sea_search_check else R.mipmap.ic_sea_search_uncheck)
            tag = this@CustomerBindSearchCell
            setOnClickListener(clickListener)
        }
    }

    override fun getType(): Int {
        return type
    }
}

/*
 * Binds one sea-search record into the c_sea_search row: WeChat id and remark, add date, and the
 * following user's WeChat, subject, name and company code. Any missing value is shown as an empty
 * string inside its formatted label. The check icon reflects isCheck and carries this cell as its
 * tag, so the shared clickListener can find the tapped cell. Nothing here changes isCheck, so the
 * icon changes only after the entity is updated and the row is bound again.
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

class SeaSearchCell(entity: SeaSearchEntity, private val clickListener: View.OnClickListener) : BaseRecyclerCell(entity) {

    private var type = CELL_TYPE

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? SeaSearchEntity)?.let {
            // This id comes from the business module's R class, not this app's.
            viewHolder.getView<TextView>(com.selvabex.business.R.id.tv_wechat).text = toResString(R.string.wechat_number_with_x, it.wechatId ?: "")
            viewHolder.getView<TextView>(R.id.tv_wechat_remark).text = toResString(R.string.wechat_remark_with_x, it.wechatRemarks ?: "")
            viewHolder.getView<TextView>(R.id.tv_add_time).text = toResString(R.string.add_time_with_x, it.createTime?.yearMD() ?: "")
            viewHolder.getView<TextView>(R.id.tv_saler_wechat).text = toResString(
                    R.string.saler_wechat_number_with_x, it.followUser?.wechatNum ?: ""
            )
            viewHolder.getView<TextView>(R.id.tv_subject).text = toResString(R.string.wechat_number_subject_with_x, it.followUser?.subjectName ?: "")
            // belong_people_with_x takes two arguments in order: user name, then company code.
            viewHolder.getView<TextView>(R.id.tv_belong_people).text = toResString(
                    R.string.belong_people_with_x,
                    it.followUser?.userName ?: "",
                    it.followUser?.companyCode ?: ""
            )

            viewHolder.getView<ImageView>(R.id.iv_check).apply {
                this.setImageResource(if (it.isCheck) R.mipmap.ic_sea_search_check else R.mipmap.ic_sea_search_uncheck)
                // The cell itself, not the entity, is the tag, so the listener gets both the cell
                // and its data.
                this.tag = this@SeaSearchCell
                this.setOnClickListener(clickListener)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.c_sea_search, parent, false)
        return BaseRecyclerViewHolder(v)
    }

    override fun getType(): Int {
        return type
    }


    companion object {
        /**
         * cell类型
         */
        const val CELL_TYPE = 0
    }
}

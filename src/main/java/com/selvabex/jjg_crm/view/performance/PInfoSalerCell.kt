/*
 * Binds a CourseEntity into the seller-info row of a recycler list. The row shows the customer's
 * WeChat number with a copy button, the WeChat remark, the date added, the seller's WeChat account
 * and its subject name, and the owning employee with their job number. Each nullable field falls
 * back to an empty string, so a missing value shows its label with nothing after it. Handling of
 * the copy button is left to the listener passed into the constructor.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.strTimeToLong
import com.alvotec.core.util.yearMD

class PInfoSalerCell(entity:CourseEntity, private val clickListener: View.OnClickListener) : BaseRecyclerCell(entity) {

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.c_info_saler, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? CourseEntity)?.let { data ->
            // 微信号
            val wbb = data.wechat ?: ""
            viewHolder.getView<TextView>(R.id.tv_wechat_number).text = toResString(R.string.wechat_number_with_x, wbb)
            // The tag holds the same wbb value shown in the text, so the listener receives exactly
            // what the row displays.
            viewHolder.getView<TextView>(R.id.tv_copy).tag = PerformanceDetailTag(2, data = wbb)
            viewHolder.getView<TextView>(R.id.tv_copy).setOnClickListener(clickListener)
            // 微信备注
            viewHolder.getView<TextView>(R.id.tv_wechat_remark).text = toResString(R.string.wechat_remark_with_x, data.wechat_remarks ?: "")
            // 添加时间
            val txAddTime = viewHolder.getView(R.id.tv_add_time) as TextView
            // The date is converted only when wechat_created_at is non-empty. A null or empty
            // value gives a blank date and is never passed to strTimeToLong.
            val tx1 = if (!data.wechat_created_at.isNullOrEmpty()) yearMD(strTimeToLong(data.wechat_created_at)) else ""
            txAddTime.text = toResString(R.string.add_time_with_x, tx1)
            // 销售微信号
            viewHolder.getView<TextView>(R.id.tv_saler_wechat).text = toResString(R.string.saler_wechat_number_with_x, data.employee_wechat ?: "")
            // 微信号主体
            viewHolder.getView<TextView>(R.id.tv_wechat_subject).text = toResString(R.string.wechat_number_subject_with_x, data.employee_wechat_ip_name ?: "")
            // 归属人
            viewHolder.getView<TextView>(R.id.tv_belong_people).text = toResString(R.string.belong_people_with_x, data.employee_name ?: "", data.employee_job_number ?: "")
        }
    }

    override fun getType(): Int = CELL_TYPE

    companion object {
        const val CELL_TYPE = 4
    }

}

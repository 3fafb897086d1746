/*
 * Binds each course of an order to one row, filling in the name, teacher, formatted price and a
 * count line that depends on the course type. Tapping a row opens the course's web page through
 * the router.
 */
package com.selvabex.jjg_crm.view.order_manager

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvabex.business.WebUrls
import com.selvabex.business.entity.req.CoursesEntity
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.alvotec.core.extension.toResString
import com.alvotec.router_link.router.Router

/**
 * ac is used only as the router context when a row is tapped.
 */
class PreviewOrderAdapter(var ac:Context? = null,list:MutableList<CoursesEntity>?, private val clickCallback:((String)-> Unit)? = null) : BaseQuickAdapter<CoursesEntity, BaseViewHolder>(R.layout.p_course_info,list) {
    override fun convert(holder: BaseViewHolder, item: CoursesEntity) {
        holder.getView<TextView>(R.id.introduction_course).text = item.course_name
        holder.getView<TextView>(R.id.teacher_name).text = item.employee_name
        holder.getView<TextView>(R.id.clinch_price).text = toResString(R.string.amount_x,toAmountStr(item.price))
        holder.itemView.setOnClickListener {
          // The URL carries the course id and fromChannel=crm. The page is asked to refresh on
          // resume and to hide its title.
          Router.get(ac,"web","APP").putString("web_url",WebUrls.DELICATE_COURSE+"?course_id=${item.course_id}&fromChannel=crm")
              .putBoolean("refresh_when_resume",true).putBoolean("web_show_title",false).openActivity()
        }
        holder.getView<TextView>(R.id.course_info).text =
            if(item.select_course_type?.contains(1)==true){
                toResString(R.string.live_course_count,item.grade_name?:"", item.video_count.toString(), item.live_count.toString())
            }else{
                toResString(R.string.video_course_count,item.grade_name?:"", item.video_count.toString())
            }
    }
}

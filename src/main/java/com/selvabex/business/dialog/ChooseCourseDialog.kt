/*
 * Course picker built on ChooseListDialog. Its adapter fills one row per GetCourseEntity with the
 * course name, counts, teacher and price. The row whose course id equals selectedId gets the
 * selected icon. Tapping a row hands that entry to callback and then closes the dialog.
 */
package com.selvabex.business.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.entity.raw.GetCourseEntity
import com.selvabex.business.toAmountStr
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadUrl
import com.alvotec.core.extension.toResString

/**
 * 选择课程
 */
class ChooseCourseDialog(
    activity: BaseActivity,
    private val list: List<GetCourseEntity>,
    private val selectedId: Int?,
    private val callback: (GetCourseEntity) -> Unit
) : ChooseListDialog<CourseHolder>(activity, R.string.choose_course) {

    override fun createAdapter() = object : RecyclerView.Adapter<CourseHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CourseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_course, parent, false))

        override fun onBindViewHolder(holder: CourseHolder, position: Int) {
            val item = list[position]
            holder.tvName.text = item.course?.name
            // Missing live or video counts are shown as 0 in the formatted hint.
            holder.tvHint.text = R.string.choose_course_hint.toResString(item.live_count ?: 0, item.video_count ?: 0)
            holder.ivTeacherIcon.loadUrl(item.employee_head_img)
            holder.tvTeacherName.text = item.employee_name
            // course is nullable, so the price passed to toAmountStr may be null.
            holder.tvAmount.text = item.course?.price.toAmountStr()
            // The comparison is between nullable values, so a null selectedId marks rows whose
            // course or course id is also null.
            holder.ivCheck.setImageResource(if (item.course?.id == selectedId) R.mipmap.ic_select else R.mipmap.ic_no_select)
            holder.itemView.setOnClickListener {
                // callback runs before dismiss, so the caller receives the item while the dialog
                // is still showing.
                callback(item)
                dismiss()
            }
        }
    }
}

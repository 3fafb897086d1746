/*
 * Holds the views of one course row for a RecyclerView adapter. Each view is looked up by id once,
 * so binding code can set the check state, name, hint, teacher info and amount directly.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R

class CourseHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivCheck: ImageView = view.findViewById(R.id.iv_check)
    val tvName: TextView = view.findViewById(R.id.tv_name)
    val tvHint: TextView = view.findViewById(R.id.tv_hint)
    val ivTeacherIcon: ImageView = view.findViewById(R.id.iv_teacher_icon)
    val tvTeacherName: TextView = view.findViewById(R.id.tv_teacher_name)
    val tvAmount: TextView = view.findViewById(R.id.tv_amount)
}

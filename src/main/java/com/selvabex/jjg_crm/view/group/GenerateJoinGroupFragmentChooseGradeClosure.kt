/*
 * Fetches the grades for the entry's chosen IP and opens a grade picker preselected on the current
 * grade. Picking stores the grade id and name in the CourseEntity and shows the name in the row.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import android.widget.TextView
import com.selvabex.business.dialog.ChooseGradeDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.req.GetGradesReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.orEmpty
import com.selvabex.business.widget.AddOrderMealView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** 选择课程所属年级，并清空已选的课程与金额。 */
internal class GenerateJoinGroupFragmentChooseGradeClosure(
    private val gradeNameView: TextView,
    private val entity: CourseEntity,
    private val fragment: GenerateJoinGroupFragment,
    private val type: Int,
    private val clickView: View,
    private val addMealView: AddOrderMealView,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.configApi.getGrades(GetGradesReq(entity.subject_ip_id))
        }
        val list = res.data?.list
        // Both a NORMAL status and a non-null list are needed; otherwise the server message is
        // toasted.
        if (res.netStatus == NetStatus.NORMAL && list != null) {
            val activity = fragment.activity as? BaseActivity ?: return
            // The stored grade is a string, so toIntOrNull gives the preselection: "3" becomes 3,
            // while an empty or non-numeric value gives null and nothing is preselected.
            ChooseGradeDialog(activity, list, entity.grade?.toIntOrNull()) {
                gradeNameView.text = it.name
                // A null id is stored as an empty string, which the meal callback treats as no
                // grade chosen.
                entity.grade = it.id.orEmpty()
                entity.grade_name = it.name
                // The course list depends on the grade, so course text, id, name, amount and
                // buy-content options are reset and must be chosen again.
                addMealView.tvSelectCourse.text = ""
                entity.course_id = null
                entity.course_name = null
                addMealView.tvCourseAmount.text = ""
                addMealView.setBuyContentStatus(false)
            }.show()
        } else
            ToastHelper.show(res.msg)
    }
}

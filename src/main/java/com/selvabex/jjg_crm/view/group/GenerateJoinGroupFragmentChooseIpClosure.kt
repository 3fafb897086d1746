/*
 * Loads the course IP list and opens an IP picker preselected on the entry's current IP. Picking
 * stores the IP id and shows its name. Grade, course, amount and buy-content options are then
 * reset so they are chosen again under the new IP.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import android.widget.TextView
import com.selvabex.business.dialog.ChooseCourseIpDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.widget.AddOrderMealView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** 选择课程所属 IP，并清空已选的年级、课程与金额。 */
internal class GenerateJoinGroupFragmentChooseIpClosure(
    private val ipNameView: TextView,
    private val entity: CourseEntity,
    private val fragment: GenerateJoinGroupFragment,
    private val type: Int,
    private val clickView: View,
    private val addMealView: AddOrderMealView,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list request runs on IO through GenerateJoinGroupFragmentIpListRequestClosure.
        val res = getNetResultWithStatus(
            Dispatchers.IO,
            block = GenerateJoinGroupFragmentIpListRequestClosure()
        )
        val list = res.data?.list
        // Both a NORMAL status and a non-null list are needed; otherwise the server message is
        // toasted.
        if (res.netStatus == NetStatus.NORMAL && list != null) {
            // No picker is shown if the fragment's host is not a BaseActivity.
            val activity = fragment.activity as? BaseActivity ?: return
            ChooseCourseIpDialog(activity, list, entity.subject_ip_id) {
                ipNameView.text = it.name
                entity.subject_ip_id = it.id
                // Grade and course are chosen under an IP. Clearing grade makes the meal callback
                // ask for a grade again before a course.
                addMealView.tvSelectGrade.text = ""
                entity.grade = null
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

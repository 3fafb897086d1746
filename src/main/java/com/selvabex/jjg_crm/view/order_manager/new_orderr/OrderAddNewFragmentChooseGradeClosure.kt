/*
 * Fetches the grades for the course row's teaching area on an IO dispatcher, then shows a grade
 * picker over the hosting activity. Picking a grade writes its id and name into the shared
 * CourseEntity and its label. It also clears the course choice, the amount and the buy-content
 * state, because a course chosen under the old grade no longer fits. A failed status or a null
 * list shows the server message instead.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.view.View
import android.widget.TextView

import com.selvabex.business.dialog.ChooseGradeDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.GradeEntity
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

// Loads the grades of the chosen teaching area and lets the user pick one; index and v are captured but not used
internal class OrderAddNewFragmentChooseGradeClosure(
    private val tvSelectGrade: TextView,
    private val entity: CourseEntity,
    private val fragment: OrderAddNewFragment,
    private val index: Int,
    private val v: View,
    private val addOrderMealView: AddOrderMealView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val netResutlt = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.configApi
                .getGrades(GetGradesReq(entity.subject_ip_id))
        }
        val list = netResutlt.data?.list
        if (netResutlt.netStatus == NetStatus.NORMAL && list != null) {
            (fragment.activity as? BaseActivity)?.let {
                // Grade is stored as a string, so the preselection is its integer form: "3" gives
                // 3, while null or a non-numeric value gives null.
                val dialog = ChooseGradeDialog(
                    it,
                    list,
                    entity.grade?.toIntOrNull(),
                ) { gradeEntity: GradeEntity ->
                    tvSelectGrade.text = gradeEntity.name
                    entity.grade = gradeEntity.id.orEmpty()
                    entity.grade_name = gradeEntity.name

                    addOrderMealView.tvSelectCourse.text = ""
                    entity.course_id = null
                    entity.course_name = null
                    addOrderMealView.tvCourseAmount.text = ""
                    addOrderMealView.setBuyContentStatus(false)
                }
                dialog.show()
            }
        } else {
            ToastHelper.show(netResutlt.msg)
        }
    }
}

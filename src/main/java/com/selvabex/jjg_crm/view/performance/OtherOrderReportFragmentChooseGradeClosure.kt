/*
 * Runs on the report page's lifecycle scope, with the grade request on an IO dispatcher. The
 * picker is preselected with entity.grade converted to an integer, so "4" gives 4 and null or a
 * non-numeric value gives null. Besides resetting course and amount, a pick turns the buy-content
 * section off and stores the grade id via orEmpty. Only a NORMAL status with a non-null list opens
 * the picker; otherwise the server message is toasted. A host that is not a BaseActivity shows
 * nothing.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.View
import android.widget.TextView
import com.selvabex.business.dialog.ChooseGradeDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.GradeEntity
import com.selvabex.business.entity.req.GetGradesReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.orEmpty
import com.selvabex.business.widget.AddMealView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Loads the grades of the chosen IP and lets the user pick one; picking resets course and amount.
internal class OtherOrderReportFragmentChooseGradeClosure(
    private val view: TextView,
    private val entity: CourseEntity,
    private val fragment: OtherOrderReportFragment,
    private val type: Int,
    private val clickView: View,
    private val addMealView: AddMealView
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val res = getNetResultWithStatus<BaseListData<GradeEntity>>(Dispatchers.IO) {
            ApiManager.configApi.getGrades(GetGradesReq(entity.subject_ip_id))
        }
        val list = res.data?.list

        if (res.netStatus == NetStatus.NORMAL && list != null) {
            fragment.activity?.let {
                (it as? BaseActivity?)?.apply {
                    // Inside the picker lambda, it shadows the activity's it and refers to the
                    // picked GradeEntity.
                    ChooseGradeDialog(this, list, entity.grade?.toIntOrNull()) {
                        view.text = it.name
                        entity.grade = it.id.orEmpty()
                        addMealView.tvSelectCourse.text = ""
                        entity.course_id = null
                        addMealView.tvCourseAmount.text = ""
                        addMealView.setBuyContentStatus(false)

                    }.show()
                }
            }
        } else {
            ToastHelper.show(res.msg)
        }

    }
}

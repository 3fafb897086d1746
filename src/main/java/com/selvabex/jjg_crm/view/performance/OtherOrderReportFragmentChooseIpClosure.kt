/*
 * Launched on the report page's lifecycle scope with the list request on an IO dispatcher, and
 * opens the picker preselected with the row's subject_ip_id. Besides resetting grade, course and
 * amount, a pick clears the grade and course labels and turns the buy-content section off. Only a
 * NORMAL status with a non-null list opens the picker; otherwise the server message is toasted. A
 * host that is not a BaseActivity shows nothing.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.View
import android.widget.TextView
import com.selvabex.business.dialog.ChooseCourseIpDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.IpEntity
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.widget.AddMealView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Loads the IP list and lets the user pick one; picking resets grade, course and amount.
internal class OtherOrderReportFragmentChooseIpClosure(
    private val view: TextView,
    private val entity: CourseEntity,
    private val fragment: OtherOrderReportFragment,
    private val type: Int,
    private val clickView: View,
    private val addMealView: AddMealView
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {

        val res = getNetResultWithStatus<BaseListData<IpEntity>>(Dispatchers.IO) {
            ApiManager.configApi.getIps()
        }
        val list = res.data?.list

        if (res.netStatus == NetStatus.NORMAL && list != null) {
            fragment.activity?.let {
                (it as? BaseActivity?)?.apply {
                    // Inside the picker lambda, it is the picked IpEntity, not the activity.
                    ChooseCourseIpDialog(this, list, entity.subject_ip_id) {
                        view.text = it.name
                        entity.subject_ip_id = it.id
                        addMealView.tvSelectGrade.text = ""
                        // With grade null, the meal callback refuses the course picker until a
                        // grade is chosen again.
                        entity.grade = null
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

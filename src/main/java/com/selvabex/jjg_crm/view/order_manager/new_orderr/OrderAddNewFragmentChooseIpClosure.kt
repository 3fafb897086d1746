/*
 * Fetches the teaching-area list on an IO dispatcher and shows a picker over the hosting activity,
 * preselected with the row's current subject_ip_id. Picking an area updates the label and the
 * entity. It then clears every choice that depends on the area: the grade and its label, the
 * course and its name, the amount label and the buy-content state. A failed status or a null list
 * only toasts the server message.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.view.View
import android.widget.TextView

import com.selvabex.business.dialog.ChooseCourseIpDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.widget.AddOrderMealView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Loads the teaching areas and lets the user pick one; index and v are captured but not used
internal class OrderAddNewFragmentChooseIpClosure(
    private val tvSelectTeachArea: TextView,
    private val entity: CourseEntity,
    private val fragment: OrderAddNewFragment,
    private val index: Int,
    private val v: View,
    private val addOrderMealView: AddOrderMealView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val netResutlt = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.configApi
                .getIps()
        }
        val listIps = netResutlt.data?.list
        if (netResutlt.netStatus == NetStatus.NORMAL && listIps != null) {
            // Without an attached BaseActivity the loaded list is dropped without a message.
            fragment.activity?.let {
                (it as? BaseActivity)?.let { baseActivity ->
                    val dialog = ChooseCourseIpDialog(
                        baseActivity,
                        listIps, entity.subject_ip_id
                    ) { ipEntity ->
                        tvSelectTeachArea.text = ipEntity.name
                        entity.subject_ip_id = ipEntity.id

                        // A new area invalidates the grade. With grade null, the meal callback
                        // refuses to open the course picker until a grade is chosen again.
                        addOrderMealView.tvSelectGrade.text = ""
                        entity.grade = null

                        addOrderMealView.tvSelectCourse.text = ""
                        entity.course_id = null
                        entity.course_name = null
                        addOrderMealView.tvCourseAmount.text = ""
                        addOrderMealView.setBuyContentStatus(false)
                    }
                    dialog.show()
                }
            }
        } else {
            ToastHelper.show(netResutlt.msg)
        }
    }
}

/*
 * Fetches the courses for the entry's IP and grade, then opens a course picker preselected on the
 * current course. Picking copies the course name, id, counts, employee and type into the
 * CourseEntity and the row, and sets the amount text. Buy-content options are enabled only for
 * course type 1, and the chosen buy types are stored as sub_type. The closure then loads the
 * lowest price for those types, or with null types when none are chosen, and shows it as the deal
 * price hint.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selvabex.business.dialog.ChooseCourseDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.entity.req.GetCourseListReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads the course list and lets the user pick the course for the meal entry.
class GenerateJoinGroupFragmentChooseCourseClosure(
    private val view: TextView,
    private val entity: CourseEntity,
    private val fragment: GenerateJoinGroupFragment,
    private val type: Int,
    private val clickView: View,
    val addMealView: AddOrderMealView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The list is filtered by the entity's subject IP and grade, which the meal callback
        // requires before launching this.
        val status =
            getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.configApi.getCourseList(
                    GetCourseListReq(
                        entity.subject_ip_id, entity.grade
                    )
                )
            }
        val data = status.data
        val list = data?.list
        // Both a NORMAL status and a non-null list are needed; otherwise the server message is
        // toasted.
        if (status.netStatus == NetStatus.NORMAL && list != null) {
            // If the fragment's host is not a BaseActivity, or is gone, no picker is shown.
            val activity = fragment.activity as? BaseActivity ?: return
            // The current course_id preselects a row, and the lambda receives the picked item.
            ChooseCourseDialog(activity, list, entity.course_id) {
                view.text = it.course?.name
                entity.course_name = it.course?.name
                entity.course_id = it.course?.id
                entity.live_count = it.live_count
                entity.video_count = it.video_count
                entity.employee_name = it.employee_name
                entity.employee_head_img = it.employee_head_img

                entity.type = it.course?.type

                addMealView.apply {
                    tvCourseAmount.text = it.course?.price.toAmountStr()
                    // Buy-content choices are enabled only when the course type is 1.
                    setBuyContentStatus(it.course?.type == 1)
                    // Read after setBuyContentStatus, so sub_type reflects the options that call
                    // leaves selected.
                    entity.sub_type = addMealView.getBuyContentType().joinToString(",")
                }
                val buyTypes = addMealView.getBuyContentType()
                if (!buyTypes.isNullOrEmpty()) {
                    // Joins and splits the list into integers, e.g. [1, 2] becomes "1,2" and then
                    // [1, 2].
                    val buyTypesInt = buyTypes.joinToString(",").split(",").map { it.toInt() } as MutableList<Int>
                    // Launched in the fragment's lifecycle scope, so the price request is tied to
                    // the fragment rather than the picker dialog.
                    fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = GenerateJoinGroupFragmentLowestPriceClosure(
                            addMealView,
                            buyTypesInt,
                            it
                        )
                    )
                } else {
                    // With no buy types chosen, the request sends null types for the picked
                    // course.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val priceStatus =
                            getNetResultWithStatus(Dispatchers.IO) {
                                ApiManager.studentInfoApi.courseLowestPrice(
                                    CourseLowestPriceReq(null, it.course?.id)
                                )
                            }
                        val priceData = priceStatus.data
                        if (priceStatus.netStatus == NetStatus.NORMAL && priceData != null) {
                            addMealView.etDealPrice.hint = R.string.low_price.toResString(priceData.low_price.toAmountStr())
                        } else {
                            ToastHelper.show(priceStatus.msg)
                        }
                    }
                }
            }.show()
        } else {
            // Reached when the course list request fails or returns no list.
            ToastHelper.show(status.msg)
        }
    }
}

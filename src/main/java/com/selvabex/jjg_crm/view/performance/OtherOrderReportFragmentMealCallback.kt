/*
 * Dispatches clicks from an AddMealView row of the other-order report to actions chosen by the
 * view's type code, after resolving which CourseEntity of the report view model that row edits.
 * Area and grade picks are launched as closures on the fragment's lifecycle scope. The course list
 * is fetched here and its pick is applied inline. Content-type, removal, addition and price events
 * update the entity or call the fragment directly. A row whose index maps to no entity ignores
 * every click.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.req.GetCourseListReq
import com.selvabex.business.dialog.ChooseCourseDialog
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.widget.AddMealView
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtherOrderReportFragmentMealCallback(private val fragment: OtherOrderReportFragment) : AddMealView.Callback {

    /**
     * A negative index means the first meal, 0 to size-1 index otherMeals, and anything else gives
     * null. With three other meals, -1 gives firstMeal, 2 gives otherMeals[2] and 3 gives null.
     */
    private fun getTargetCourseEntity(mealIndex: Int): CourseEntity? {
        val targetCourseEntity = if (mealIndex < 0) { //首笔
            fragment.mOtherOrderReportVM.firstMeal
        } else {
            if (mealIndex < fragment.mOtherOrderReportVM.otherMeals.size) {
                fragment.mOtherOrderReportVM.otherMeals[mealIndex]
            } else {
                null
            }
        }
        return targetCourseEntity
    }

    override fun invoke(addMealView: AddMealView, clickView: View, type: Int) {
        val targetCourseEntity = getTargetCourseEntity(addMealView.mealIndex)
        if (targetCourseEntity != null) {
            when (type) {
                // Clicks from a view other than a TextView are ignored, because the picker writes
                // into it.
                1 -> {
                    (clickView as? TextView)?.let { onView ->
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = OtherOrderReportFragmentChooseIpClosure(
                                onView, targetCourseEntity, fragment, type, clickView, addMealView
                            )
                        )
                    }
                }

                2 -> {
                    (clickView as? TextView)?.let { onView ->
                        if (targetCourseEntity.subject_ip_id == null) {
                            ToastHelper.show(R.string.please_choose_course_ip_first)
                            // let is inline, so this return leaves invoke itself rather than just
                            // the lambda.
                            return
                        }
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = OtherOrderReportFragmentChooseGradeClosure(
                                onView, targetCourseEntity, fragment, type, clickView, addMealView
                            )
                        )
                    }
                }

                3 -> {//课程名称
                    (clickView as? TextView)?.let { onView ->
                        if (targetCourseEntity.subject_ip_id == null) {
                            ToastHelper.show(R.string.please_choose_course_ip_first)
                            return
                        }
                        // Courses are listed by area and grade, so both must be set; an empty
                        // grade string counts as unset.
                        if (targetCourseEntity.grade.isNullOrEmpty()) {
                            ToastHelper.show(R.string.please_choose_grade_first)
                            return
                        }

                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            // The list request runs on an IO dispatcher while the dialog is built
                            // on Main.
                            val result = getNetResultWithStatus(Dispatchers.IO) {
                                ApiManager.configApi.getCourseList(
                                    GetCourseListReq(
                                        targetCourseEntity.subject_ip_id, targetCourseEntity.grade
                                    )
                                )
                            }
                            val list = result.data?.list
                            if (result.netStatus == NetStatus.NORMAL && list != null) {
                                // Without a BaseActivity host, the loaded list is dropped without
                                // a message.
                                fragment.activity?.let { activity ->
                                    if (activity is BaseActivity) {
                                        ChooseCourseDialog(activity, list, targetCourseEntity.course_id) { courseBean ->
                                            onView.text = courseBean.course?.name
                                            targetCourseEntity.course_id = courseBean.course?.id
                                            addMealView.tvCourseAmount.text = courseBean.course?.price.toAmountStr()

                                            // Only course type 1 enables the buy-content section.
                                            // sub_type is read after that, so it reflects the
                                            // section's content types once its state is set.
                                            addMealView.setBuyContentStatus(courseBean.course?.type == 1)
                                            targetCourseEntity.sub_type = addMealView.buyContentType.joinToString(",")
                                        }.show()
                                    }
                                }
                            } else {
                                ToastHelper.show(result.msg)
                            }
                        }
                    }
                }

                4 -> {//购买内容类型
                    val buyContentType = addMealView.buyContentType
                    // An empty selection leaves the previous sub_type in place; [1, 2] is stored
                    // as "1,2".
                    if (buyContentType.isNotEmpty()){
                        targetCourseEntity.sub_type = buyContentType.joinToString(",")
                    }
                }

                5 -> {//删除
                    fragment.doRemoveLogic(addMealView)
                }

                6 -> {//点击加号
                    fragment.doAddLogic()
                }

                7 -> {
                    // Copies the typed deal price into the entity on a price event.
                    targetCourseEntity.price = addMealView.getDealPrice()
                }
            }
        }
    }
}

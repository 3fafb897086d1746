/*
 * Fills the report form from an earlier order, showing a loading dialog while it fetches the
 * order's detail through OtherOrderReportFragmentFillLastDetailRequestClosure, which reads this
 * closure's entity. On success it records the order number, locks the phone and wechat fields, and
 * rebuilds the meal list. The first non-gift course goes into the fixed first row and firstMeal.
 * Each later course gets a new AddMealView appended to the meal container and a new CourseEntity
 * in otherMeals. On failure it toasts and resets the pay content to preValue, and the loading
 * dialog is dismissed in both cases.
 */
package com.selvabex.jjg_crm.view.performance

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.FillLastOrderEntity
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.AddMealView
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class OtherOrderReportFragmentFillLastDataClosure(
    val fragment: OtherOrderReportFragment,
    val entity: FillLastOrderEntity,
    val preValue: PayContentItem?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewDisplay.showLoadingDialog()
        val status = getNetResultWithStatus(
            Dispatchers.IO,
            block = OtherOrderReportFragmentFillLastDetailRequestClosure(this)
        )
        val data = status.data
        if (status.netStatus == NetStatus.NORMAL && data != null) {
            fragment.mOtherOrderReportVM.run {
                updateOrderNum = data.order_no
                // fragment.view must be present here, because !! throws if the view is null.
                fragment.view!!.findViewById<EditText>(R.id.et_phone).run {
                    isEnabled = false
                }
                fragment.view!!.findViewById<TextView>(R.id.et_wechat).run {
                    isEnabled = false
                }
                //清空数据
                otherMeals.clear()

                // Gifts are filtered out before indexing, so index 0 is the first non-gift course.
                // For [gift, A, B], A fills the first row and B becomes otherMeals[0].
                data.child_course?.filter { !it.isGift }
                    ?.forEachIndexed { index, entity ->
                        if (index == 0) {
                            fragment.view!!.findViewById<AddMealView>(R.id.amv_first)
                                .run {
                                    hideAll(true)
                                    tvSelectCourseIp.text = entity.subject_ip_name
                                    tvSelectGrade.text = entity.gradeName
                                    tvSelectCourse.text = entity.course_name
                                    tvCourseAmount.text = entity.origin_price.toAmountStr()
                                    // The buy-content section is shown only for course type 1, and
                                    // the saved content types are then selected in it.
                                    setBuyContentStatus(entity.type == 1)
                                    selectType(entity.modifyTypes)
                                    etDealPrice.setText(entity.price.toAmountStr())
                                    (firstMeal).run {
                                        this.subject_ip_id = entity.subject_ip_id
                                        this.grade = entity.gradeId
                                        this.course_id = entity.course_id
                                        this.id = entity.id
                                        this.sub_type = entity.sub_type
                                        this.price = entity.price
                                    }
                                }
                        } else {
                            fragment.view!!
                                .findViewById<LinearLayout>(R.id.ll_meal_content)
                                .run {
                                    // Each later course gets its own row built from the
                                    // container's context, so the rows appear in the order of the
                                    // filtered list.
                                    val courseView = AddMealView(context)
                                    courseView.run {
                                        hideAll()
                                        tvSelectCourseIp.text = entity.subject_ip_name
                                        tvSelectGrade.text = entity.gradeName
                                        tvSelectCourse.text = entity.course_name
                                        tvCourseAmount.text = entity.origin_price.toAmountStr()
                                        setBuyContentStatus(entity.type == 1)
                                        selectType(entity.modifyTypes)
                                        etDealPrice.setText(entity.price.toAmountStr())
                                        val course = CourseEntity()
                                        course.run {
                                            this.subject_ip_id = entity.subject_ip_id
                                            this.grade = entity.gradeId
                                            this.course_id = entity.course_id
                                            this.id = entity.id
                                            this.sub_type = entity.sub_type
                                            this.price = entity.price
                                        }
                                        // The entity is added to otherMeals in the same order as
                                        // its row is added to the container.
                                        otherMeals.add(course)
                                    }
                                    addView(courseView)
                                }
                        }
                    }
            }
        } else {
            ToastHelper.show(status.msg)
            fragment.resetPayContent(preValue)
        }

        // Reached after either branch, so the loading dialog shown at the start is closed.
        fragment.mViewDisplay.dismissLoadingDialog()
    }
}

/*
 * Routes clicks from an AddOrderMealView row on the new-order page to an action chosen by the
 * view's type code. It first resolves which CourseEntity of the fragment's view model the row
 * edits. Area and grade picks launch picker closures on the fragment's lifecycle scope. Course
 * picks fetch the course list here and hand the choice to OrderAddNewFragmentCourseChosenClosure.
 * Content-type clicks refresh the lowest price, while removal, addition and price entry go to the
 * fragment or the entity. Toasts enforce the order of picks: area before grade, and grade before
 * course.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderAddNewFragmentMealCallback(val fragment: OrderAddNewFragment) : AddOrderMealView.AddCallback {
    override fun invoke(addMealView: AddOrderMealView, clickView: View, type: Int) {
        // A row whose index maps to no entity ignores every click, including remove and add.
        val mCurEntity = getTargetCourseEntity(addMealView.mealIndex) ?: return

        when (type) {
            1 -> {
                // Clicks from anything other than a TextView are ignored, because the picker
                // writes its choice into that view.
                val mTvChooseIP = clickView as? TextView ?: return
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = OrderAddNewFragmentChooseIpClosure(
                        mTvChooseIP,
                        mCurEntity,
                        fragment,
                        type,
                        clickView,
                        addMealView
                    )
                )
            }
            2 -> {
                val mTvChooseIP = clickView as? TextView ?: return
                // Grades are fetched per teaching area, so a grade cannot be chosen before an
                // area.
                if (mCurEntity.subject_ip_id == null) {
                    ToastHelper.show(R.string.please_choose_course_ip_first)
                    return
                }
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = OrderAddNewFragmentChooseGradeClosure(
                        mTvChooseIP,
                        mCurEntity,
                        fragment,
                        type,
                        clickView,
                        addMealView
                    )
                )
            }
            3 -> {
                val mTvChooseCourse = clickView as? TextView ?: return
                // The course list is queried by area and grade, so both must be set; an empty
                // grade string counts as unset.
                if (mCurEntity.subject_ip_id == null) {
                    ToastHelper.show(R.string.please_choose_course_ip_first)
                    return
                } else if (mCurEntity.grade.isNullOrEmpty()) {
                    ToastHelper.show(R.string.please_choose_grade_first)
                    return
                }
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val dataWithStatus = getNetResultWithStatus(Dispatchers.IO) {
                        ApiManager.configApi.getCourseList(
                            GetCourseListReq(
                                mCurEntity.subject_ip_id, mCurEntity.grade
                            )
                        )
                    }
                    val list = dataWithStatus.data?.list
                    if (dataWithStatus.netStatus == NetStatus.NORMAL && list != null) {
                        val context = fragment.activity as? BaseActivity ?: return@launch
                        // The CourseLookupCallback bundles the label, entity, row view and
                        // lifecycle scope, so the chosen-course handler can start its own price
                        // request.
                        ChooseCourseDialog(
                            context,
                            list,
                            mCurEntity.course_id,
                            OrderAddNewFragmentCourseChosenClosure(CourseLookupCallback(mTvChooseCourse, mCurEntity, addMealView, fragment.lifecycleScope), list)
                        ).show()
                    } else
                        ToastHelper.show(dataWithStatus.msg)
                }
            }
            4 -> {
                val courseList = addMealView.buyContentType
                // With nothing selected, the stored sub_type and the price hint are left as they
                // were.
                if (courseList.isNotEmpty()) {
                    mCurEntity.sub_type = courseList.joinToString(separator = ",")
                    // sub_type was just set and is non-null, so the split turns, for example,
                    // "1,2" back into [1, 2] for the request.
                    val selectCourseType = mCurEntity.sub_type?.split(",")?.map { it.toInt() } as MutableList<Int>
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val dataWithStatus = getNetResultWithStatus(Dispatchers.IO) {
                            ApiManager.studentInfoApi.courseLowestPrice(
                                CourseLowestPriceReq(
                                    selectCourseType,
                                    mCurEntity.course_id
                                )
                            )
                        }
                        val data = dataWithStatus.data
                        if (dataWithStatus.netStatus == NetStatus.NORMAL && data != null) {
                            addMealView.etDealPrice.hint = R.string.low_price.toResString(data.low_price.toAmountStr())
                        } else
                            ToastHelper.show(dataWithStatus.msg)
                    }
                }
            }
            5 -> fragment.doRemoveLogic(addMealView)
            6 -> fragment.doAddLogic()
            7 -> {
                // Copies the typed deal price into the entity on a price event.
                mCurEntity.price = addMealView.dealPrice
            }
        }
    }

    // 根据是哪一个subView，获取对应的CourseEntity
    private fun getTargetCourseEntity(index: Int): CourseEntity? = when {
        // Maps a row's mealIndex to its entity: any negative index means the first meal, 0 to
        // size-1 index otherMeals, and anything beyond gives null. With two other meals, -1 gives
        // firstMeal, 1 gives otherMeals[1] and 2 gives null.
        index < 0 -> {
            // 第一份
            fragment.mNewAddOrderVM.firstMeal
        }
        index < fragment.mNewAddOrderVM.otherMeals.size -> {
            fragment.mNewAddOrderVM.otherMeals[index]
        }
        else -> null
    }
}

/*
 * Handles every action from an AddOrderMealView row by its type code, acting on that row's
 * CourseEntity from the fragment's view model. Codes 1 to 3 open the IP, grade and course pickers,
 * and each needs the earlier choices. Code 4 stores the chosen buy-content types as sub_type and
 * reloads the lowest price. Codes 5 and 6 remove or add a row through the fragment, and 7 copies
 * the deal price into the entity. A negative row index means the first meal; other indexes point
 * into otherMeals.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenerateJoinGroupFragmentMealCallback(private val fragment: GenerateJoinGroupFragment): AddOrderMealView.AddCallback {

    //4 购买内容,5 删除,6 添加,7 成交价
    override fun invoke(addMealView: AddOrderMealView, clickView: View, type: Int) {
        // If the index maps to no entity the action is dropped, for every code including remove
        // and add.
        val targetCourseEntity = getTargetCourseEntity(addMealView.getMealIndex()) ?: return
        when(type){
            1->{
                // The picker codes need a TextView to show the chosen name; other views are
                // ignored.
                val tv = clickView as? TextView ?: return
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = GenerateJoinGroupFragmentChooseIpClosure(
                        tv, targetCourseEntity, fragment, type, clickView, addMealView
                    )
                )
            }
            2-> {
                val tv = clickView as? TextView ?: return
                // A grade can be picked only after an IP.
                if (targetCourseEntity.subject_ip_id == null) {
                    ToastHelper.show(R.string.please_choose_course_ip_first)
                    return
                }
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = GenerateJoinGroupFragmentChooseGradeClosure(
                        tv, targetCourseEntity, fragment, type, clickView, addMealView
                    )
                )
            }
            3-> {
                val tv = clickView as? TextView ?: return
                // A course needs both an IP and a non-empty grade, the two values the course list
                // request uses.
                if (targetCourseEntity.subject_ip_id == null) {
                    ToastHelper.show(R.string.please_choose_course_ip_first)
                    return
                }
                if(targetCourseEntity.grade.isNullOrEmpty()){
                    ToastHelper.show(R.string.please_choose_grade_first)
                    return
                }
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = GenerateJoinGroupFragmentChooseCourseClosure(
                        tv, targetCourseEntity, fragment, type, clickView, addMealView
                    )
                )
            }
            4-> {
                val buyContentType = addMealView.getBuyContentType()
                // With no types chosen nothing is sent and sub_type keeps its old value.
                if(buyContentType.isNotEmpty()){
                    targetCourseEntity.sub_type = buyContentType.joinToString(separator = ",")
                    // e.g. choosing 1 and 3 gives "1,3", then [1, 3] for the request.
                    val selectCourseType = targetCourseEntity.sub_type?.split(",")?.map { it.toInt() } as MutableList<Int>

                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val res = getNetResultWithStatus(
                            Dispatchers.IO
                        ) {
                            // Uses the entity's current course_id, which is null when no course is
                            // chosen yet.
                            ApiManager.studentInfoApi.courseLowestPrice(
                                CourseLowestPriceReq(
                                    selectCourseType,
                                    targetCourseEntity.course_id
                                )
                            )
                        }
                        val courseLowestPriceResp = res.data
                        if (res.netStatus == NetStatus.NORMAL && courseLowestPriceResp != null) {
                            addMealView.etDealPrice.hint = R.string.low_price.toResString(courseLowestPriceResp.low_price.toAmountStr())
                        } else {
                            ToastHelper.show(res.msg)
                        }
                    }

                }
            }
            5->{
                fragment.doRemoveLogic(addMealView)
            }
            6-> {
                fragment.doAddLogic()
            }
            7->{
                // Copies the view's current deal price into the entity.
                targetCourseEntity.price = addMealView.getDealPrice()
            }
        }
    }

    private fun getTargetCourseEntity(index: Int): CourseEntity? {
        // e.g. index -1 gives firstMeal; with two other meals, 0 and 1 pick them and 2 gives null.
        return if(index < 0)
            fragment.mNewAddGroupVM.firstMeal
        else if(index < fragment.mNewAddGroupVM.otherMeals.size)
            fragment.mNewAddGroupVM.otherMeals[index]
        else
            null
    }

}

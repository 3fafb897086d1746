/*
 * Handles the user's pick in the course dialog by copying the course's details into the row's
 * CourseEntity and showing its name and price. It sets the buy-content section from the course
 * type and records the selected content types as sub_type. It then launches a lowest-price request
 * for that course on the page's lifecycle scope, and the result becomes the hint of the deal-price
 * field. The CourseLookupCallback supplies the views, the entity and the scope that the pick acts
 * on.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import androidx.lifecycle.lifecycleScope
import com.selvabex.business.toAmountStr
import com.selvabex.business.entity.raw.GetCourseEntity
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderAddNewFragmentCourseChosenClosure(val outer: CourseLookupCallback, val dataList: List<GetCourseEntity>?) :
    Function1<GetCourseEntity, Unit> {
    override fun invoke(course: GetCourseEntity) {
        outer.apply {
            courseNameView.text = course.course?.name
            this.entity.apply {
                course_name = course.course?.name
                course_id = course.course?.id
                live_count = course.live_count
                video_count = course.video_count
                employee_name = course.employee_name
                employee_head_img = course.employee_head_img
                type = course.course?.type

            }.let {
                // Shows the catalogue price of the picked course; toAmountStr is applied even when
                // the course or its price is null.
                outer.addMealView.tvCourseAmount.text = course.course?.price.toAmountStr()

                // Only course type 1 turns the buy-content section on; any other type, including
                // null, turns it off.
                if (course.course?.type == 1) {
                    addMealView.buyContentStatus = true
                } else {
                    addMealView.buyContentStatus = false
                }
                // This is read after the status assignment, so sub_type holds the content types as
                // they stand once the section's state is set. An empty selection joins to an empty
                // string.
                outer.entity.sub_type = outer.addMealView.buyContentType.joinToString(",")
            }


            // Ask for the lowest price of the chosen course, restricted to the selected content types if any
            if (!addMealView.buyContentType.isNullOrEmpty()) {
                // Round-trips the selection through a comma string to get integers, so [1, 3]
                // becomes "1,3" and then [1, 3] again. Every entry must render as an integer, or
                // toInt throws.
                val types = addMealView.buyContentType.joinToString(",").split(",").map { it.toInt() } as MutableList<Int>
                outer.lifecycleScope.launch(Dispatchers.Main) {
                    val wrapper =
                        getNetResultWithStatus(Dispatchers.IO) {
                            ApiManager.studentInfoApi.courseLowestPrice(
                                CourseLowestPriceReq(
                                    types,
                                    course.course?.id
                                )
                            )
                        }

                    val data = wrapper.data
                    // The hint changes only when the call succeeds with data; otherwise the server
                    // message is toasted and the old hint stays.
                    if (wrapper.netStatus == NetStatus.NORMAL && data != null) {
                        addMealView.etDealPrice.hint = R.string.low_price.toResString(data.low_price.toAmountStr())

                    } else {
                        ToastHelper.show(wrapper.msg)
                    }
                }
            } else {
                // With no content type selected, the request carries null in place of the type
                // list.
                outer.lifecycleScope.launch(Dispatchers.Main) {
                    val wrapper =
                        getNetResultWithStatus(Dispatchers.IO) {
                            ApiManager.studentInfoApi.courseLowestPrice(
                                CourseLowestPriceReq(
                                    null,
                                    course.course?.id
                                )
                            )
                        }

                    val data = wrapper.data
                    if (wrapper.netStatus == NetStatus.NORMAL && data != null) {
                        addMealView.etDealPrice.hint = R.string.low_price.toResString(data.low_price.toAmountStr())

                    } else {
                        ToastHelper.show(wrapper.msg)
                    }
                }
            }

        }
    }

}

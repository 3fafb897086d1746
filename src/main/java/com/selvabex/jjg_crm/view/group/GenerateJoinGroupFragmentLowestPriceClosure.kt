/*
 * Requests the lowest price for a course and a set of buy-content types, then shows it as the hint
 * of the deal price input. On failure it toasts the server message instead. The course picker
 * closure launches it on the main dispatcher, with the call itself on IO.
 */
package com.selvabex.jjg_crm.view.group

import com.selvabex.business.entity.raw.GetCourseEntity
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** 加载所选课程的最低价，显示为成交价输入框的提示。 */
internal class GenerateJoinGroupFragmentLowestPriceClosure(
    private val addMealView: AddOrderMealView,
    private val selectCourseType: List<Int>,
    private val course: GetCourseEntity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.studentInfoApi.courseLowestPrice(
                CourseLowestPriceReq(selectCourseType, course.course?.id)
            )
        }
        val data = res.data
        // The hint changes only when the status is NORMAL and data is non-null.
        if (res.netStatus == NetStatus.NORMAL && data != null) {
            addMealView.etDealPrice.hint = R.string.low_price.toResString(data.low_price.toAmountStr())
        } else
            ToastHelper.show(res.msg)
    }
}

/*
 * Loads an existing performance record and copies it into the report form for editing. While a
 * loading dialog is shown, it initialises the VM's payment types and fetches the detail on
 * Dispatchers.IO through OtherOrderReportFragmentPerformanceDetailRequestClosure. It then either
 * fills VM fields, adapters and meal views, or toasts the server message. The dialog is dismissed
 * after both branches.
 */
package com.selvabex.jjg_crm.view.performance

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.AddMealView
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.strTimeToLong
import com.alvotec.core.util.yearMD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 编辑报单：请求业绩详情并回填界面
 */
class OtherOrderReportFragmentModifyDataClosure(
    val fragment: OtherOrderReportFragment,
    val performanceId: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewDisplay.showLoadingDialog()
        // 支付方式列表
        fragment.mOtherOrderReportVM.initPaymentTypes()
        // The request closure receives this object, so the id it queries is the constructor's
        // performanceId, which may be null.
        val status = getNetResultWithStatus(
            Dispatchers.IO,
            block = OtherOrderReportFragmentPerformanceDetailRequestClosure(this)
        )
        val data = status.data
        val order = data?.order_info
        // Both conditions are needed: a NORMAL status whose order_info is null still takes the
        // toast branch.
        if (status.netStatus == NetStatus.NORMAL && order != null) {
            fragment.mOtherOrderReportVM.run {
                // The server's id wins; the constructor value is only the fallback when data.id is
                // null.
                updatePerformanceId = data.id ?: performanceId
                updateOrderNum = order.order_no
                phoneNumber.value = data.user_info?.phone.orEmpty()
                // Phone and wechat stay disabled while editing; the pay-content click handler
                // enables them again when the new content is not type 3.
                fragment.view!!.findViewById<EditText>(R.id.et_phone).run {
                    isEnabled = false
                }
                fragment.view!!.findViewById<TextView>(R.id.et_wechat).run {
                    isEnabled = false
                }
                // 支付内容
                payContentItems.indexOfFirst { it.type == order.payment_content }.takeIf { it != -1 }?.let {
                    // Only a payment_content equal to some item's type is selected; an unknown
                    // value leaves payContent and the adapter untouched.
                    payContent.value = payContentItems[it]
                    fragment.mOORPayContentAdapter.selectData(it)
                }
                //清空数据
                otherMeals.clear()
                // Gift courses are dropped before indexing. Index 0 fills firstMeal and the fixed
                // amv_first view. Each later course gets a fresh CourseEntity appended to
                // otherMeals and a new AddMealView appended to ll_meal_content. For example, three
                // non-gift courses give firstMeal plus two list entries and two added views.
                order.child_course?.filter { !it.isGift }
                    ?.forEachIndexed { index, entity ->
                        val course = if (index == 0) firstMeal else CourseEntity().also { otherMeals.add(it) }
                        course.run {
                            this.subject_ip_id = entity.subject_ip_id
                            this.grade = entity.gradeId
                            this.course_id = entity.course_id
                            this.id = entity.id
                            this.sub_type = entity.sub_type
                            this.price = entity.price
                        }
                        val mealView = if (index == 0) {
                            fragment.view!!.findViewById<AddMealView>(R.id.amv_first).apply { hideAll(true) }
                        } else {
                            AddMealView(fragment.requireContext()).apply {
                                hideAll()
                                fragment.view!!.findViewById<LinearLayout>(R.id.ll_meal_content).addView(this)
                            }
                        }
                        mealView.run {
                            tvSelectCourseIp.text = entity.subject_ip_name
                            tvSelectGrade.text = entity.gradeName
                            tvSelectCourse.text = entity.course_name
                            tvCourseAmount.text = entity.origin_price.toAmountStr()
                            setBuyContentStatus(entity.type == 1)
                            selectType(entity.modifyTypes)
                            // The course amount label shows origin_price, while the editable deal
                            // price starts from price.
                            etDealPrice.setText(entity.price.toAmountStr())
                        }
                    }
                // 支付方式
                fragment.mPayTypeAdapter.datas.indexOfFirst { it.id == order.payment_type }.takeIf { it != -1 }?.let {
                    // Same match-or-skip rule as pay content, comparing payment_type with the
                    // adapter items' ids.
                    fragment.mPayTypeAdapter.selectData(it)
                }
                amount.value = order.payed_price.toAmountStr()
                orderNum.value = order.payment_no.orEmpty()
                // A null payment_time yields an empty date; otherwise the string is parsed to
                // millis and reformatted by yearMD.
                date.value = order.payment_time?.let { yearMD(strTimeToLong(it)) }.orEmpty()
                note.value = order.remark.orEmpty()
            }
        } else {
            ToastHelper.show(status.msg)
        }
        fragment.mViewDisplay.dismissLoadingDialog()
    }
}

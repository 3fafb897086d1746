/*
 * Backs a form that reports an order's payment. View-bound LiveData fields and course entities
 * edited in place hold the input, and handleClick picks one of three request builders. When
 * updatePerformanceId is set, it edits an existing record. Otherwise the chosen payment content
 * type picks between paying the balance (fillLast) and a new report (submit). Each builder checks
 * fields in a fixed order, shows a toast for the first missing or bad one and returns without
 * sending; if all pass, it launches its request in viewModelScope. initPaymentTypes and
 * getHeaderTeacherStatus_2 feed the payment type choices and the WeChat rule in submit, so they
 * should run before the user submits.
 */
package com.selvabex.jjg_crm.view.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.isMobilePhone
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.OrderUpdateCourseEntity
import com.selvabex.business.entity.raw.OrderUpdatePayEntity
import com.selvabex.business.entity.raw.PaymentTypeEntity
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.entity.raw.UserEmployeeRelationEntity
import com.selvabex.business.entity.req.OrderReportCourseEntity
import com.selvabex.business.entity.req.OtherReportFillLastReq
import com.selvabex.business.entity.req.OtherReportSubmitReq
import com.selvabex.business.entity.req.OtherReportUpdateReq
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.yearMD2Long
import com.alvotec.core.util.yearMDHMS
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtherOrderReportVM: BaseViewModel() {

    val phoneNumber = MutableLiveData("")
    val wechat = MutableLiveData<SeaSearchEntity>()
    val payContent = MutableLiveData<PayContentItem>()
    /**
     * A single entity for meal 1, mutated in place rather than replaced. Its id, course_id,
     * subject_ip_id, grade, sub_type and price are read when requests are built.
     */
    val firstMeal:CourseEntity = CourseEntity()
    /**
     * Meals 2 onward. Index 0 here is named as meal 2 in toasts, so messages use index + 2.
     */
    val otherMeals: MutableList<CourseEntity> = ArrayList()
    val paymentType = MutableLiveData<PaymentTypeEntity>()
    val amount = MutableLiveData("")
    val orderNum = MutableLiveData("")
    val date = MutableLiveData("")
    val note = MutableLiveData("")

    /**
     * Set by the caller for edit mode. It is sent as order_no by both update and fillLast.
     */
    var updateOrderNum:String? = null
    /**
     * A non-null value sends every handleClick to update, whatever pay content is chosen.
     */
    var updatePerformanceId:Int? = null

    /**
     * The type number, not the list position, is sent as payment_content. Type 3, paired with
     * balance_payment, is the one handleClick sends to fillLast.
     */
    val payContentItems = listOf(
        PayContentItem(
            R.string.the_deposit.toResString(),
            1
        ),
        PayContentItem(
            R.string.upgrade.toResString(),
            5
        ),
        PayContentItem(
            R.string.balance_payment.toResString(),
            3
        ),
        PayContentItem(
            R.string.full_buy_course.toResString(),
            4
        ),
        PayContentItem(
            R.string.first_payment.toResString(),
            2
        )
    )

    /**
     * Each assignment wraps the list in a new Event, so a repeated load still gives the observer a
     * fresh value.
     */
    val paymentTypeItems = MutableLiveData<Event<List<PaymentTypeEntity>>>()
    val chooseWechatStatus = MutableLiveData<Event<Boolean>>()
    /**
     * Only signals the view to open a WeChat picker; the chosen entry comes back through wechat.
     */
    fun chooseWecaht(){
        chooseWechatStatus.value = Event(true)
    }

    val chooseDateStatus = MutableLiveData<Event<Boolean>>()
    fun chooseDate(){
        chooseDateStatus.value = Event(true)
    }

    /**
     * Suspends while getNetResultWithStatus runs the block on Dispatchers.IO, then publishes the
     * filtered list.
     */
    suspend fun initPaymentTypes(){
        val entity = getNetResultWithStatus<BaseListData<PaymentTypeEntity>>(Dispatchers.IO, block = OtherOrderReportVMInitPaymentTypesStatusClosure())
        // Keeps only entries with status 1. A failed call or an empty filtered list leaves
        // paymentTypeItems unchanged, so no choices are posted.
        val list = entity.data?.list?.filter { it.status == 1 }
        if (entity.netStatus == NetStatus.NORMAL && !list.isNullOrEmpty()){
            // Assigned through value, so the caller must resume on the main thread.
            paymentTypeItems.value = Event(list)
        }
    }

    fun handleClick(){
        if (updatePerformanceId != null){
            update()
        }else{
            // With no pay content chosen, nothing is sent and no toast is shown.
            when (payContent.value?.type) {
                null -> {
                }
                3 -> {
                    fillLast()
                }
                else -> {
                    submit()
                }
            }
        }
    }

    private fun fillLast(){
        // Pay content is fixed at 3, matching the type that routes here.
        val req = OtherReportFillLastReq(null, 3)
        req.order_no = updateOrderNum

        val orderUpdateCoursers = ArrayList<OrderUpdateCourseEntity>()
        // A return inside these inline let blocks leaves fillLast, so one missing price stops the
        // request. For example, if meal 3 has no price, the toast names 3 (otherMeals index 1 +
        // 2).
        firstMeal.price?.let {
            orderUpdateCoursers.add(OrderUpdateCourseEntity(firstMeal.id,it))
        }?:let {
            ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(1))
            return
        }
        otherMeals.forEachIndexed { index, meal ->
            meal.price?.let {
                orderUpdateCoursers.add(OrderUpdateCourseEntity(meal.id,it))
            }?:let {
                ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(index + 2))
                return
            }
        }
        req.order_update_course = orderUpdateCoursers

        req.pay_type = paymentType.value?.id ?:let {
            ToastHelper.show(R.string.please_choose_payment_type)
            return
        }
        // BigDecimal throws NumberFormatException on text such as "12a", which gives the same
        // toast as an empty amount; "12.50" is kept exactly.
        req.payed_price = amount.value.let {
            if (it.isNullOrEmpty()){
                 ToastHelper.show(R.string.please_input_pay_amount)
                return
            }
            try {
                BigDecimal(it)
            }catch (e:Exception){
                ToastHelper.show(R.string.please_input_pay_amount)
                return
            }
        }

        req.pay_no = orderNum.value
        if (req.pay_no.isNullOrEmpty()){
            ToastHelper.show(R.string.please_input_pay_numbers)
            return
        }

        // The picked date string is parsed to a long by yearMD2Long and formatted back by
        // yearMDHMS before sending.
        req.payed_time = date.value.let {
            if (it.isNullOrEmpty()){
                ToastHelper.show(R.string.please_choose_pay_date)
                return
            }
            yearMDHMS(yearMD2Long(it))
        }
        req.remark = note.value
        // viewModelScope cancels the launched work if the ViewModel is cleared first.
        viewModelScope.launch (Dispatchers.Main, block = OtherOrderReportVMFillLastClosure(this, req))

    }
    /**
     * Unlike submit, this checks only meal prices and payment fields. Phone, WeChat, IP, grade and
     * course choices are not validated here.
     */
    private fun update() {
        val req = OtherReportUpdateReq()
        req.order_no = updateOrderNum
        req.achievement_id = updatePerformanceId

        val orderUpdateCoursers = ArrayList<OrderUpdateCourseEntity>()
        firstMeal.price?.let {
            orderUpdateCoursers.add(OrderUpdateCourseEntity(firstMeal.id,it))
        }?:let {
            ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(1))
            return
        }
        otherMeals.forEachIndexed { index, meal ->
            meal.price?.let {
                orderUpdateCoursers.add(OrderUpdateCourseEntity(meal.id,it))
            }?:let {
                ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(index + 2))
                return
            }
        }
        req.order_update_course = orderUpdateCoursers

        // Created before the pay fields are filled, because every later assignment goes through ?.
        // and would be skipped silently on null.
        req.order_update_pay_info = OrderUpdatePayEntity()
        req.order_update_pay_info?.pay_type = paymentType.value?.id ?:let {
            ToastHelper.show(R.string.please_choose_payment_type)
            return
        }

        amount.value.let {
            if (it.isNullOrEmpty()){
                 ToastHelper.show(R.string.please_input_pay_amount)
                return
            }
            req.order_update_pay_info?.let {
                p -> p.payed_price = try {
                    BigDecimal(it)
                }catch (e:Exception){
                    ToastHelper.show(R.string.please_input_pay_amount)
                    return
                }
            }
        }
        req.order_update_pay_info?.pay_no = orderNum.value
        // Checked after being copied into the request, so an empty orderNum still stops the update
        // here.
        req.order_update_pay_info?.pay_no.let {
            if (it.isNullOrEmpty()){
                ToastHelper.show(R.string.please_input_pay_numbers)
                return
            }
        }
        req.order_update_pay_info?.payed_time = date.value.let {
            if (it.isNullOrEmpty()){
                ToastHelper.show(R.string.please_choose_pay_date)
                return
            }
            yearMDHMS(yearMD2Long(it))
        }
        req.remark = note.value
        viewModelScope.launch (Dispatchers.Main, block = OtherOrderReportVMUpdateClosure(this, req))
    }

    private fun submit() {
        val req = OtherReportSubmitReq()
        req.user_phone = phoneNumber.value
        if (req.user_phone.isNullOrEmpty()) {
            ToastHelper.show(R.string.please_input_phone_number)
            return
        }
        // Runs only after the empty check, so an empty number gets the input prompt rather than
        // the format prompt.
        if (!req.user_phone.isMobilePhone()) {
            ToastHelper.show(R.string.please_input_right_phone_number)
            return
        }
        // WeChat data is required unless getHeaderTeacherStatus_2 has posted true. If that method
        // never ran, the value is null and WeChat is still required.
        if (headerTeacherStatus.value == null || headerTeacherStatus.value?.content == false) {
            req.user_employee_relation = UserEmployeeRelationEntity()
            wechat.value?.let {
                req.user_employee_relation?.wechat = it.wechatId
                req.user_employee_relation?.wechat_remark = it.wechatRemarks
                req.user_employee_relation?.employee_wechat = it.followUser?.wechatNum
                req.user_employee_relation?.employee_wechat_ip = it.followUser?.subjectName
                // The contact's createTime is reformatted with yearMDHMS before sending.
                req.user_employee_relation?.employee_add_user_time = yearMDHMS(it.createTime)
                req.user_employee_relation?.employee_job_number = it.followUser?.companyCode
            } ?: let {
                ToastHelper.show(R.string.please_choose_wechat)
                return
            }
        }
        req.payment_content = payContent.value?.type
        if (req.payment_content == null) {
            ToastHelper.show(R.string.please_choose_pay_content)
            return
        }
        //第一餐
        val orderCourseArray = ArrayList<OrderReportCourseEntity>()
        //避免重複課程
        val courseSet = linkedSetOf<Int>()
        // Meal 1 is checked in the order IP, grade, course, price. Its course id enters courseSet
        // before any other meal's.
        firstMeal.let {
            if (it.subject_ip_id == null) {
                ToastHelper.show(R.string.please_choose_the_x_meal_ip.toResString(1))
                return
            }
            if (it.grade == null) {
                ToastHelper.show(R.string.please_choose_the_x_meal_grade.toResString(1))
                return
            }
            it.course_id?.let { id ->
                it.price?.let { p ->
                    orderCourseArray.add(
                        OrderReportCourseEntity(
                            id,
                            p,
                            it.sub_type
                        )
                    )
                    courseSet.add(id)
                } ?: let {
                    ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(1))
                    return
                }
            } ?: let {
                ToastHelper.show(R.string.please_choose_the_x_meal_course.toResString(1))
                return
            }
        }
        //其他餐
        if (otherMeals.isNotEmpty()) {
            // Same checks as meal 1, and the first failing meal ends submit with its own number in
            // the toast.
            otherMeals.forEachIndexed { index, entity ->
                if (entity.subject_ip_id == null) {
                    ToastHelper.show(R.string.please_choose_the_x_meal_ip.toResString(index + 2))
                    return
                }
                if (entity.grade == null) {
                    ToastHelper.show(R.string.please_choose_the_x_meal_grade.toResString(index + 2))
                    return
                }
                entity.course_id?.let { id ->
                    entity.price?.let { p ->
                        courseSet.add(id)
                        orderCourseArray.add(
                            OrderReportCourseEntity(
                                id,
                                p,
                                entity.sub_type
                            )
                        )
                    } ?: let {
                        ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(index + 2))
                        return
                    }
                } ?: let {
                    ToastHelper.show(R.string.please_choose_the_x_meal_course.toResString(index + 2))
                    return
                }

            }
        }
        req.order_report_course = orderCourseArray
        // courseSet drops repeated ids, so the sizes differ exactly when two meals share a course.
        // For example, ids 7, 9, 7 give a list of 3 but a set of 2, and nothing is sent.
        if (courseSet.size != orderCourseArray.size) {
            ToastHelper.show(R.string.has_repeat_course)
            return
        }

        // Payment fields are checked only after all course rules pass, so course errors are
        // reported first.
        req.pay_type = paymentType.value?.id ?: let {
            ToastHelper.show(R.string.please_choose_payment_type)
            return
        }
        req.payed_price = amount.value.let {
            if (it.isNullOrEmpty()){
                 ToastHelper.show(R.string.please_input_pay_amount)
                return
            }
            try {
                BigDecimal(it)
            }catch (e:Exception){
                ToastHelper.show(R.string.please_input_pay_amount)
                return
            }
        }

        req.pay_no = orderNum.value
        if (req.pay_no.isNullOrEmpty()){
            ToastHelper.show(R.string.please_input_pay_numbers)
            return
        }

        req.payed_time = date.value.let {
            if (it.isNullOrEmpty()){
                ToastHelper.show(R.string.please_choose_pay_date)
                return
            }
            yearMDHMS(yearMD2Long(it))
        }
        req.remark = note.value
        viewModelScope.launch (Dispatchers.Main, block = OtherOrderReportVMSubmitClosure(this, req))

    }
    val headerTeacherStatus = MutableLiveData<Event<Boolean>>()
    fun getHeaderTeacherStatus_2(){
        // True only when the logged-in identity list has an entry with identity_id 4. A null
        // identity or list gives false.
        headerTeacherStatus.value = Event(LoginManager.identity?.list?.find { it.identity_id == 4 } != null)
    }

    /**
     * None of these outcome events is assigned in this class. The closures launched by submit,
     * update and fillLast receive this ViewModel and can set them.
     */
    val submitStatus = MutableLiveData<Event<Boolean>>()
    val submitUserExist = MutableLiveData<Event<String>>()
    val updateStatus = MutableLiveData<Event<Boolean>>()
    val fillLastStatus = MutableLiveData<Event<Boolean>>()
}

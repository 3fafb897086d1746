/*
 * Backs a new-order form. Phone, WeChat contact, payment mode, installment ratios and date, and a
 * list of course "meals" are held in observable fields that the view binds to. preview() and
 * submit() run the same validation chain. Each shows a toast and stops at the first failure,
 * writing into the one shared OrderAddNewReq as it goes. preview() ends by firing the preViewOrder
 * event, and submit() ends by launching NewAddOrderVMSubmitClosure on the main dispatcher.
 * fullPay() or stagePay() sets req.pay_type, and only pay_type 3 turns on the installment checks;
 * calculate and calculateSecond keep the two ratios summing to 100.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.isMobilePhone
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.entity.raw.PaymentTypeEntity
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.entity.req.CoursesEntity
import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.performance.PayContentItem
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.extension.toResString
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.yearMDHMS
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewAddOrderVM : BaseViewModel() {

    /**
     * When true, the WeChat selection is neither required nor copied, so req keeps whatever WeChat
     * fields it already held.
     */
    var head_teacher = false
    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    val wechatNumber: MutableLiveData<String> = MutableLiveData("")
    val totalPrice: MutableLiveData<String> = MutableLiveData("")

    val wechat: MutableLiveData<SeaSearchEntity?> = MutableLiveData()
    val payContent: MutableLiveData<PayContentItem?> = MutableLiveData()
    /**
     * Always validated as meal number 1, while entries of otherMeals are numbered from 2 in the
     * error toasts.
     */
    val firstMeal: CourseEntity = CourseEntity()
    val otherMeals: MutableList<CourseEntity> = mutableListOf()

    val paymentType: MutableLiveData<PaymentTypeEntity> = MutableLiveData()
    /**
     * True while installment payment is selected; stagePay sets it and fullPay clears it.
     */
    val display = ObservableBoolean()
    val wechat_display = ObservableBoolean()
    /**
     * full, stage, chooseTime, preViewOrder and chooseDateStatus carry one-shot Event wrappers, so
     * the view reacts once per emission.
     */
    val full: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val stage: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val chooseTime: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val preViewOrder: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val noteFirst: ObservableField<String> = ObservableField()
    val noteSecond: ObservableField<String> = ObservableField()
    val courseCount: MutableLiveData<String> = MutableLiveData("")
    val stageOne: MutableLiveData<String> = MutableLiveData("")
    val stageTwo: MutableLiveData<String> = MutableLiveData("")
    val stageTime: MutableLiveData<String> = MutableLiveData("")
    /**
     * Mutated in place by preview and submit and never reset, so values from an earlier call stay,
     * such as stage ratios after switching to full payment.
     */
    val req = OrderAddNewReq()
    val newOrderEntity: MutableLiveData<GenerateOrdersEntity> = MutableLiveData()

    /**
     * pay_type 4 makes preview and submit skip every installment check, because those checks run
     * only for pay_type 3.
     */
    fun fullPay() {
        full.value = Event(true)
        display.set(false)
        req.pay_type = 4
    }

    /**
     * pay_type 3 enables the first-ratio, second-ratio and second-pay-time checks in preview and
     * submit.
     */
    fun stagePay() {
        stage.value = Event(true)
        display.set(true)
        req.pay_type = 3
    }

    /**
     * Checks run in a fixed order: phone, WeChat contact, installment fields, then each meal, then
     * duplicate courses. The first failure shows its toast and returns, and preViewOrder is
     * emitted only when every check passes.
     */
    fun preview() {
        // The phone is copied into req before it is validated, so req holds the typed value even
        // when the check fails.
        req.phone = phoneNumber.value
        if (req.phone.isNullOrEmpty()) {
            ToastHelper.show(R.string.please_input_phone_number)
            return
        }
        // A non-empty phone must also pass isMobilePhone.
        if (!isMobilePhone(req.phone)) {
            ToastHelper.show(R.string.please_input_right_phone_number)
            return
        }
        if (!head_teacher) {
            val value = wechat.value
            if (value == null) {
                ToastHelper.show(R.string.please_choose_wechat)
                return
            }
            // Copies the selected contact's id, remark, follow-up user and creation time into req;
            // followUser may be null, which leaves both employee fields null.
            req.wechat = value.wechatId
            req.wechat_remark = value.wechatRemarks
            req.employee_wechat = value.followUser?.wechatNum
            req.employee_wechat_ip = value.followUser?.subjectName
            req.employee_add_user_time = yearMDHMS(value.createTime)
        }
        //处于分期阶段
        if (req.pay_type == 3) {
            if (noteFirst.get().isNullOrEmpty()) {
                ToastHelper.show(R.string.the_first_installment_ratio)
                return
            }

            // The first installment ratio must be a whole number from 50 to 99 inclusive; for
            // example "60" passes, while "49" or "100" is rejected.
            if (noteFirst.get().toString().toInt() < 50 || noteFirst.get().toString().toInt() > 99) {
                ToastHelper.show(R.string.first_installment_ratio_limit)
                return
            } else {
                // Stored as a Float percentage, so "60" becomes 60.0f.
                req.first_stage_radio = noteFirst.get()?.toDouble()!!.toFloat()
            }
        }
        if (req.pay_type == 3) {
            if (noteSecond.get().isNullOrEmpty()) {
                ToastHelper.show(R.string.the_second_installment_ratio)
                return
            }
            // The second ratio has no range check of its own; calculate normally keeps it at 100
            // minus the first ratio, for example 40 when the first is 60.
            req.second_stage_radio = noteSecond.get()?.toDouble()!!.toFloat()
        }
        if (req.pay_type == 3) {
            req.second_pay_time = stageTime.value
            if (req.second_pay_time.isNullOrEmpty()) {
                ToastHelper.show(R.string.the_second_installment_time)
                return
            }
            // The current time is formatted with the same pattern that getTimeCompareSize parses,
            // so both strings can be compared.
            var datatime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date(System.currentTimeMillis())
            )
            // Only result 1 passes, meaning the second payment time is strictly later than now.
            // Equal (2), earlier (3) and unparsable (0) times are all rejected.
            if (getTimeCompareSize(req.second_pay_time, datatime) != 1) {
                ToastHelper.show(R.string.time_more_than_the)
                return
            }
        }
        val courses = mutableListOf<CoursesEntity>()
        // Collects course ids so that duplicates can be found: a repeated id does not grow the
        // set, which then ends up smaller than courses.
        val set = mutableSetOf<Int>()
        //检查第一餐
        firstMeal.let {
            if (it.subject_ip_id == null) {

                ToastHelper.show(toResString(R.string.please_choose_the_x_meal_ip, 1))
                return
            }
            if (it.grade == null) {
                ToastHelper.show(toResString(R.string.please_choose_the_x_meal_grade, 1))
                return
            }
            if (it.course_id == null) {
                ToastHelper.show(toResString(R.string.please_choose_the_x_meal_course, 1))
                return
            }
            val sub_type = it.sub_type
            val price = it.price
            if (price == null) {
                ToastHelper.show(toResString(R.string.please_input_the_x_meal_deal_price, 1))
                return
            }
            val list = mutableListOf<Int>()
            // sub_type is a comma-separated list of integers, so "1,3" becomes [1, 3]; a null or
            // empty value gives an empty list.
            if (!sub_type.isNullOrEmpty()) {
                sub_type.split(",").map {
                    list.add(it.toInt())
                }
            }
            // In preview the entity also carries display fields (live and video counts, employee
            // name and avatar, grade name, type), unlike the five-field entity built in submit.
            val courseEntity = CoursesEntity(
                it.course_id, it.subject_ip_id, it.course_name,
                price, list, it.live_count, it.video_count, it.employee_name, it.employee_head_img, it.grade_name, it.type
            )
            courses.add(courseEntity)
            it.course_id?.let { course_id ->
                set.add(course_id)
            }
        }
        otherMeals.let {
            for (i in it.indices) {
                val courseEntity = it[i]
                // Offset by 2 because the first meal is number 1 and otherMeals starts at index 0.
                val position = i + 2
                if (courseEntity.subject_ip_id == null) {
                    ToastHelper.show(toResString(R.string.please_choose_the_x_meal_ip, position))
                    return
                }
                if (courseEntity.grade == null) {
                    ToastHelper.show(toResString(R.string.please_choose_the_x_meal_grade, position))
                    return
                }
                if (courseEntity.course_id == null) {
                    ToastHelper.show(toResString(R.string.please_choose_the_x_meal_course, position))
                    return
                }
                val sub_types = courseEntity.sub_type
                // The run block returns from preview itself, so a missing price ends validation at
                // this meal.
                val price = courseEntity.price ?: run {
                    ToastHelper.show(toResString(R.string.please_input_the_x_meal_deal_price, position))
                    return
                }
                val list2 = mutableListOf<Int>()
                if (!sub_types.isNullOrEmpty()) {
                    sub_types.split(",").map {
                        list2.add(it.toInt())
                    }
                }
                val courseEntity1 = CoursesEntity(
                    courseEntity.course_id, courseEntity.subject_ip_id,
                    courseEntity.course_name, price, list2, courseEntity.live_count, courseEntity.video_count
                    , courseEntity.employee_name, courseEntity.employee_head_img, courseEntity.grade_name, courseEntity.type
                )
                courseEntity.course_id?.let { course_id ->
                    set.add(course_id)
                }
                courses.add(courseEntity1)
            }
        }
        // req.courses is assigned before the duplicate check, so it keeps the list even when that
        // check fails.
        req.courses = courses
        // For meals with course ids 5, 7 and 5, the set is {5, 7} of size 2 against 3 courses, so
        // the order is rejected.
        if (set.size != courses.size) {
            ToastHelper.show(R.string.has_repeat_course)
            return
        }
        preViewOrder.value = Event(true)
    }

    /**
     * Built with noteFirst as a dependency, so a change to noteFirst notifies observers of this
     * field and get() is re-evaluated. For total "200" and first ratio "60", the amount is 200 ×
     * 0.6 = 120.0. A non-numeric total counts as 0.0. Each read also sets noteSecond to 100 minus
     * the first ratio.
     */
    val calculate: ObservableField<String> = object : ObservableField<String>(noteFirst) {
        override fun get(): String {
            return if (noteFirst.get().isNullOrEmpty()) {
                toResString(R.string.amount_x, 0.0)
            } else {
                val calculate = (totalPrice.value?.toDoubleOrNull() ?: 0.0) * (noteFirst.get()
                    ?.toDouble()!! / 100)
                noteSecond.set((100 - noteFirst.get()?.toInt()!!).toString())
                toResString(R.string.amount_x, calculate.toString())
            }
        }
    }
    /**
     * Mirror of calculate, driven by noteSecond, and it writes 100 minus the second ratio back
     * into noteFirst. That in turn notifies calculate, which sets noteSecond to the value it
     * already holds. ObservableField.set does not notify for an equal value, so the exchange stops
     * there.
     */
    var calculateSecond: ObservableField<String> = object : ObservableField<String>(noteSecond) {
        override fun get(): String {
            return if (noteSecond.get().isNullOrEmpty()) {
                toResString(R.string.amount_x, 0.0)
            } else {
                val calculate = (totalPrice.value?.toDoubleOrNull() ?: 0.0) * (noteSecond.get()
                    ?.toDouble()!! / 100)
                noteFirst.set((100 - noteSecond.get()?.toInt()!!).toString())
                toResString(R.string.amount_x, calculate.toString())
            }
        }
    }

    /**
     * Only emits the event; preview and submit later read the chosen time from stageTime.
     */
    fun time() {
        chooseTime.value = Event(true)
    }

    //比较两个时间的大小
    fun getTimeCompareSize(startTime: String?, endTime: String?): Int {
        // Returns 1 when endTime is before startTime, 2 when they are equal and 3 when endTime is
        // after. A ParseException leaves the default 0. For example, a start one hour after the
        // end gives 1.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var result = 0
        try {
            val date1 = df.parse(startTime)
            val date2 = df.parse(endTime)
            // The final else branch is reached only if none of the three comparisons holds; 0 is
            // also what a parse failure returns.
            result = if (date2.time < date1.time) {
                1
            } else if (date2.time == date1.time) {
                2
            } else if (date2.time > date1.time) {
                3
            } else {
                0
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 时间字符串转成秒级时间戳
     *
     */
    fun data(time: String?): String? {
        // Parses the string to epoch milliseconds and keeps the first 10 digits, so 1700000000123
        // becomes "1700000000", the value in seconds. On any exception, including a null or
        // malformed input, it returns null.
        var times: String? = null
        val sdr = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.CHINA
        )
        try {
            val date = sdr.parse(time)
            val l = date.time
            val ts = l.toString()
            // Cutting to 10 characters equals dividing by 1000 only while the millisecond value
            // has exactly 13 digits.
            times = ts.substring(0, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return times
    }

    /**
     * One-shot signal asking the view to open a date chooser; this class only emits it.
     */
    val chooseDateStatus: MutableLiveData<Event<Boolean>> = MutableLiveData()
    fun chooseDate() {
        chooseDateStatus.value = Event(true)
    }

    /**
     * Runs the same phone, WeChat, installment, meal and duplicate checks as preview, in the same
     * order and with the same toasts. Only after all of them pass does it start the submission
     * coroutine.
     */
    fun submit() {
        req.phone = phoneNumber.value
        if (req.phone.isNullOrEmpty()) {
            ToastHelper.show(R.string.please_input_phone_number)
            return
        }
        if (!isMobilePhone(req.phone)) {
            ToastHelper.show(R.string.please_input_right_phone_number)
            return
        }
        if (!head_teacher) {
            val value = wechat.value
            if (value == null) {
                ToastHelper.show(R.string.please_choose_wechat)
                return
            }
            req.wechat = value.wechatId
            req.wechat_remark = value.wechatRemarks
            req.employee_wechat = value.followUser?.wechatNum
            req.employee_wechat_ip = value.followUser?.subjectName
            req.employee_add_user_time = yearMDHMS(value.createTime)
        }

        //处于分期阶段
        if (req.pay_type == 3) {
            if (noteFirst.get().isNullOrEmpty()) {
                ToastHelper.show(R.string.the_first_installment_ratio)
                return
            }

            if (noteFirst.get().toString().toInt() < 50 || noteFirst.get().toString().toInt() > 99) {
                ToastHelper.show(R.string.first_installment_ratio_limit)
                return
            } else {
                req.first_stage_radio = noteFirst.get()?.toDouble()!!.toFloat()
            }
        }
        if (req.pay_type == 3) {
            if (noteSecond.get().isNullOrEmpty()) {
                ToastHelper.show(R.string.the_second_installment_ratio)
                return
            }
            req.second_stage_radio = noteSecond.get()?.toDouble()!!.toFloat()
        }
        if (req.pay_type == 3) {
            req.second_pay_time = stageTime.value
            if (req.second_pay_time.isNullOrEmpty()) {
                ToastHelper.show(R.string.the_second_installment_time)
                return
            }
            var datatime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date(System.currentTimeMillis())
            )
            if (getTimeCompareSize(req.second_pay_time, datatime) != 1) {
                ToastHelper.show(R.string.time_more_than_the)
                return
            }
        }
        val courses = mutableListOf<CoursesEntity>()
        val set = mutableSetOf<Int>()
        //检查第一餐
        firstMeal.let {
            if (it.subject_ip_id == null) {
                ToastHelper.show(toResString(R.string.please_choose_the_x_meal_ip, 1))
                return
            }
            if (it.grade == null) {
                ToastHelper.show(toResString(R.string.please_choose_the_x_meal_grade, 1))
                return
            }
            if (it.course_id == null) {
                ToastHelper.show(toResString(R.string.please_choose_the_x_meal_course, 1))
                return
            }
            val sub_type = it.sub_type
            val price = it.price
            if (price == null) {
                ToastHelper.show(toResString(R.string.please_input_the_x_meal_deal_price, 1))
                return
            }
            val list = mutableListOf<Int>()
            if (!sub_type.isNullOrEmpty()) {
                sub_type.split(",").map {
                    list.add(it.toInt())
                }
            }
            // Unlike preview, only id, subject, name, price and sub-type list are passed here; the
            // other fields take whatever CoursesEntity supplies for them.
            val courseEntity = CoursesEntity(
                it.course_id, it.subject_ip_id, it.course_name,
                price, list
            )
            courses.add(courseEntity)
            // course_id was checked non-null a few lines above, which is what the non-null
            // assertion relies on.
            set.add(it.course_id!!)
        }
        otherMeals.let {
            for (i in it.indices) {
                val courseEntity = it[i]
                val position = i + 2
                if (courseEntity.subject_ip_id == null) {
                    ToastHelper.show(toResString(R.string.please_choose_the_x_meal_ip, position))
                    return
                }
                if (courseEntity.grade == null) {
                    ToastHelper.show(toResString(R.string.please_choose_the_x_meal_grade, position))
                    return
                }
                if (courseEntity.course_id == null) {
                    ToastHelper.show(toResString(R.string.please_choose_the_x_meal_course, position))
                    return
                }
                val sub_types = courseEntity.sub_type
                val price = courseEntity.price ?: run {
                    ToastHelper.show(toResString(R.string.please_input_the_x_meal_deal_price, position))
                    return
                }
                val list2 = mutableListOf<Int>()
                if (!sub_types.isNullOrEmpty()) {
                    sub_types.split(",").map {
                        list2.add(it.toInt())
                    }
                }
                // Built with the same five fields as the first meal in submit, so the display
                // fields that preview sets are not included in the submitted courses.
                val courseEntity1 = CoursesEntity(
                    courseEntity.course_id, courseEntity.subject_ip_id,
                    courseEntity.course_name, price, list2
                )
                courseEntity.course_id?.let { course_id ->
                    set.add(course_id)
                }
                courses.add(courseEntity1)
            }
        }
        req.courses = courses
        // Duplicate detection works as in preview: any repeated course id across all meals stops
        // submission.
        if (set.size != courses.size) {
            ToastHelper.show(R.string.has_repeat_course)
            return
        }
        // Runs on the main dispatcher and hands this ViewModel to NewAddOrderVMSubmitClosure,
        // which receives the fully populated req through it.
        viewModelScope.launch(Dispatchers.Main, block = NewAddOrderVMSubmitClosure(this))
    }
}

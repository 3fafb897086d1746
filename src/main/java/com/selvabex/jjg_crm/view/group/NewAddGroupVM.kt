/*
 * Validates a group order of one or more meals and sends it to create a team. The view fills
 * firstMeal and the entries of otherMeals. submit checks every meal, turns each into a
 * CoursesEntity and rejects repeated course ids. It then sends req through ApiManager.groupApi and
 * posts the created order to newOrderEntity. addRobot and preview only emit one-shot Event signals
 * for the view to act on.
 */
package com.selvabex.jjg_crm.view.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.entity.raw.PaymentTypeEntity
import com.selvabex.business.entity.req.CoursesEntity
import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.performance.PayContentItem
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewAddGroupVM : BaseViewModel() {
    val totalPrice = MutableLiveData<String>("")

    val payContent = MutableLiveData<PayContentItem>()

    // 第一餐
    val firstMeal = CourseEntity()

    // 其他餐次
    val otherMeals = mutableListOf<CourseEntity>()

    val paymentType = MutableLiveData<PaymentTypeEntity>()

    val preViewOrder = MutableLiveData<Event<Boolean>>()

    /**
     * One request object is kept for the whole view model, and each call to submit overwrites its
     * courses before sending it.
     */
    val req = OrderAddNewReq()

    val newOrderEntity = MutableLiveData<GenerateOrdersEntity>()

    //点击添加机器人
    val addRobotD = MutableLiveData<Event<Boolean>>()

    //点击添加机器人
    fun addRobot() {
        // Wrapped in Event so an observer reading it with getContentIfNotHandled reacts once per
        // click, not again when it re-observes.
        addRobotD.value = Event(true)
    }

    //点击预览订单
    fun preview() {
        preViewOrder.value = Event(true)
    }

    //点击提交订单
    fun submit() {
        // 检查每一餐的数据：ip/年级/课程/价格必填
        // 判断是否有机器人相同
        val courses: MutableList<CoursesEntity> = mutableListOf()
        // Each meal adds one entry to this set and one to the courses list, so a set smaller than
        // the list means a course id repeats.
        val courseIds = mutableSetOf<Int>() // 用来检查重复机器人

        // 处理第一餐
        val firstMealIpId = firstMeal.subject_ip_id
        // Checks run in a fixed order of ip, grade, course and price. The first missing field is
        // toasted with meal number 1 and ends submit with nothing sent.
        if (firstMealIpId == null) {
            ToastHelper.show(R.string.please_choose_the_x_meal_ip.toResString(1))
            return
        }
        if (firstMeal.grade == null) {
            ToastHelper.show(R.string.please_choose_the_x_meal_grade.toResString(1))
            return
        }
        val firstMealCourseId = firstMeal.course_id
        val firstMealCourseName = firstMeal.course_name
        if (firstMealCourseId == null) {
            ToastHelper.show(R.string.please_choose_the_x_meal_course.toResString(1))
            return
        }
        val firstMealSubTypeStr = firstMeal.sub_type
        val firstMealPrice = firstMeal.price
        if (firstMealPrice == null) {
            ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(1))
            return
        }
        val firstMealSubTypeList: MutableList<Int> = mutableListOf()
        if (!firstMealSubTypeStr.isNullOrEmpty()) {
            // Turns a comma-separated sub_type such as "1,3" into [1, 3]. Every piece must be a
            // plain integer, since toInt throws on blanks or spaces. A null or empty sub_type
            // leaves the list empty.
            val list = firstMealSubTypeStr.split(",").map { it.toInt() }.toMutableList()
            firstMealSubTypeList.clear()
            firstMealSubTypeList.addAll(list)
        }

        courses.add(
            CoursesEntity(
                course_id = firstMealCourseId,
                SubjectIpId = firstMealIpId,
                course_name = firstMealCourseName,
                price = firstMealPrice,
                select_course_type = firstMealSubTypeList
            )
        )
        courseIds.add(firstMealCourseId)

        if (otherMeals.isNotEmpty()) {
            // forEachIndexed is inline, so each return below leaves submit itself, not just this
            // meal. Index 0 is reported as meal 2 because the first meal is counted separately.
            otherMeals.forEachIndexed { index, course ->
                val mealIndex = index + 2

                // 检查这一餐的必要信息
                if (course.subject_ip_id == null) {
                    ToastHelper.show(R.string.please_choose_the_x_meal_ip.toResString(mealIndex))
                    return
                }
                if (course.grade == null) {
                    ToastHelper.show(R.string.please_choose_the_x_meal_grade.toResString(mealIndex))
                    return
                }
                if (course.course_id == null) {
                    ToastHelper.show(R.string.please_choose_the_x_meal_course.toResString(mealIndex))
                    return
                }
                if (course.price == null) {
                    ToastHelper.show(R.string.please_input_the_x_meal_deal_price.toResString(mealIndex))
                    return
                }

                // 处理 sub_type
                val otherMealSubTypeStr = course.sub_type
                val otherMealSubTypeList: MutableList<Int> = mutableListOf()
                if (!otherMealSubTypeStr.isNullOrEmpty()) {
                    val list = otherMealSubTypeStr.split(",").map { it.toInt() }.toMutableList()
                    otherMealSubTypeList.clear()
                    otherMealSubTypeList.addAll(list)
                }
                course.course_id?.let {
                    courseIds.add(
                        it
                    )
                }
                // 添加到 CoursesEntity
                courses.add(
                    CoursesEntity(
                        course_id = course.course_id,
                        SubjectIpId = course.subject_ip_id,
                        course_name = course.course_name,
                        price = course.price,
                        select_course_type = otherMealSubTypeList
                    )
                )

            }
        }

        // This is set before the duplicate check, so req.courses already holds this list even when
        // the check below returns.
        req.courses = courses

        // 检查是否有相同的course_id
        if (courseIds.size != courses.size) {
            ToastHelper.show(R.string.has_repeat_course)
            return
        }
        // The coroutine starts on Main so newOrderEntity.value is set on the main thread, and only
        // the API call is given Dispatchers.IO.
        viewModelScope.launch(Dispatchers.Main) {
            val result = getNetResultWithStatus(Dispatchers.IO) { ApiManager.groupApi.sellerCreateTeam(req) }
            // On NetStatus.NORMAL the returned order goes to newOrderEntity for the view to
            // observe. Otherwise the server message is toasted.
            if (result.netStatus == NetStatus.NORMAL) newOrderEntity.value = result.data else ToastHelper.show(result.msg)
        }
    }
}

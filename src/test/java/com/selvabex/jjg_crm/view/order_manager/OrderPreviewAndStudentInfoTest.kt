package com.selvabex.jjg_crm.view.order_manager

import android.content.Intent
import android.widget.TextView
import com.selvabex.business.entity.req.CoursesEntity
import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.view.student_info.StudentInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The pages read their arguments through the router's generated BinderAPP, as Router.get(…).putX(…) passes them. */
@RunWith(RobolectricTestRunner::class)
class OrderPreviewAndStudentInfoTest {
    @get:Rule
    val backend = TestBackend.Rule()

    @Before
    fun binderCompiled() {
        assumeTrue("BinderAPP (router) not in the build yet", runCatching { Class.forName("com.alvotec.router.component.BinderAPP") }.isSuccess)
        TestBackend.login("E1002")
    }

    @Test
    fun previewShowsTheEnteredOrder() {
        val req = OrderAddNewReq().apply {
            phone = "13912345678"
            pay_type = 4
            courses = mutableListOf(CoursesEntity(1, 1, "一年级数学思维春季班", BigDecimal("2000")),
                CoursesEntity(3, 1, "数学思维录播课", BigDecimal("399.5")))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderPreviewActivity::class.java)
            .putExtra("arg_preview_order_entity", req)
        val activity = Robolectric.buildActivity(OrderPreviewActivity::class.java, intent).setup().get()
        assertEquals("13912345678", activity.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals(2399.5.toString(), activity.findViewById<TextView>(R.id.total_payable_amount).text.toString())
        assertEquals(activity.getString(R.string.course_total_count, "2"), activity.findViewById<TextView>(R.id.tv_total_course_count).text.toString())
    }

    @Test
    fun studentInfoShowsTheStudent() {
        val student = TestBackend.store.students.first { it.address != null && it.real_name != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), StudentInformationActivity::class.java)
            .putExtra("arg_user_id", student.id)
        val activity = Robolectric.buildActivity(StudentInformationActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.stu_name)
        TestBackend.waitUntil { name.text.isNotEmpty() }
        assertEquals(student.real_name, name.text.toString())
        assertEquals(student.parent_phone, activity.findViewById<TextView>(R.id.stu_parent_phone).text.toString())
        assertEquals(student.address!!.detail_address, activity.findViewById<TextView>(R.id.stu_receiving_detailed_address).text.toString())
    }
}

/*
 * Robolectric tests of OtherOrderReportFragment, driven through its OtherOrderReportVM. Each test
 * hosts the fragment with PerformanceTest.host and waits for the payment types to load. It then
 * fills the view model's fields, calls handleClick, and waits until TestBackend.store reflects the
 * report. The three tests cover a new student's first order, a balance payment on an order
 * confirmed in ChooseOrderDialog, and an edit of an existing performance record. open must come
 * first in each test, because it also logs in.
 */
package com.selvabex.jjg_crm.view.performance

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.dialog.ChooseOrderDialog
import com.selvabex.business.entity.raw.FollowUserEntity
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.view.performance.PerformanceTest.Companion.host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class OtherOrderReportTest {
    @get:Rule
    val backend = TestBackend.Rule()

    private val store get() = TestBackend.store
    /**
     * Computed once per test instance in ISO form and used as the payment date of every
     * submission.
     */
    private val today = LocalDate.now().toString()

    /**
     * The optional argument lets the modify test set mIsModify and mPerformanceId before the
     * fragment is attached.
     */
    private fun open(fragment: OtherOrderReportFragment = OtherOrderReportFragment()): Pair<OtherOrderReportFragment, OtherOrderReportVM> {
        TestBackend.login("E1002")
        val report = host(fragment)
        val vm = report.getFragmentViewModel(OtherOrderReportVM::class.java)
        // A non-null paymentType is taken as the sign that the page has loaded, since
        // choosePayContent reads the pay-content adapter right after.
        TestBackend.waitUntil { vm.paymentType.value != null }
        return report to vm
    }

    private fun choosePayContent(report: OtherOrderReportFragment, type: Int) {
        val adapter = report.requireView().findViewById<RecyclerView>(R.id.rv_choose_pay_content).adapter as OORPayContentAdapter
        // Selects by the items' type value rather than by position, so the order of the
        // pay-content items does not matter.
        adapter.selectData(adapter.datas.indexOfFirst { it.type == type })
    }

    /**
     * The payment number is what later waits use to find the stage this submission created or
     * updated.
     */
    private fun pay(vm: OtherOrderReportVM, amount: String, payNo: String) {
        vm.amount.value = amount
        vm.orderNum.value = payNo
        vm.date.value = today
        vm.handleClick()
    }

    @Test
    fun newReportIsCreated() {
        val (report, vm) = open()
        val course = store.courses.first()
        vm.phoneNumber.value = "13811112222"
        vm.wechat.value = SeaSearchEntity("wx_new_user", "new user", System.currentTimeMillis(),
            FollowUserEntity(wechatNum = "liqiang_jjg", subjectName = "小学数学", companyCode = "E1002"))
        choosePayContent(report, 4)
        // The first meal is filled from the first seeded course. The amount paid equals its live
        // price through toPlainString, so a price of 2000 is sent as "2000" rather than "2E+3".
        vm.firstMeal.run {
            subject_ip_id = course.subject_ip_id; grade = course.grade; course_id = course.id; price = course.live_price
        }
        pay(vm, course.live_price.toPlainString(), "PAY-NEW-1")
        // Waits for the student to be created by phone; single then requires exactly one order for
        // that new user.
        TestBackend.waitUntil { store.studentByPhone("13811112222") != null }
        val user = store.studentByPhone("13811112222")!!
        val order = store.orders.single { it.user_id == user.id }
        assertEquals(course.id, order.courses.single().course_id)
        assertTrue(order.stages.any { it.payment_no == "PAY-NEW-1" })
    }

    @Test
    fun balanceReportUpdatesTheChosenOrder() {
        val (report, vm) = open()
        val phone = store.students.first { s -> store.orders.any { it.user_id == s.id && it.status == 3 } }.phone
        // The test expects the dialog's preselected order to be this student's highest-id order
        // with status 1 or 3.
        val chosen = store.orders.filter { it.user_id == store.studentByPhone(phone)!!.id && (it.status == 1 || it.status == 3) }
            .maxByOrNull { it.id }!!
        vm.phoneNumber.value = phone
        choosePayContent(report, 3)
        TestBackend.waitUntil { ShadowDialog.getLatestDialog() is ChooseOrderDialog }
        // Confirms without picking, so the dialog's default selection must be the order chosen
        // above.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        TestBackend.waitUntil { vm.updateOrderNum == chosen.order_no }
        pay(vm, "1", "PAY-FILL-1")
        // The wait is the assertion: the test passes only once the chosen order has a stage with
        // this payment number.
        TestBackend.waitUntil { chosen.stages.any { it.payment_no == "PAY-FILL-1" } }
    }

    @Test
    fun modifiedReportUpdatesTheRecord() {
        val me = store.employee("E1002")!!.id
        // A top-level record (parent_id 0) of this employee that has a stage and examine status 4.
        val record = store.achievements.first { a ->
            a.employee_id == me && a.parent_id == 0 && a.examine_status == 4 && a.order_stage_id != null
        }
        val (_, vm) = open(OtherOrderReportFragment().apply { mIsModify = true; mPerformanceId = record.id })
        // Waits until the view model has loaded this record and its amount, then resubmits that
        // same amount with a new payment number.
        TestBackend.waitUntil { vm.updatePerformanceId == record.id && !vm.amount.value.isNullOrEmpty() }
        pay(vm, vm.amount.value!!, "PAY-MOD-1")
        val stage = store.orders.first { it.id == record.order_id }.stages.first { it.id == record.order_stage_id }
        TestBackend.waitUntil { stage.payment_no == "PAY-MOD-1" }
        // Checked after the stage wait, so the update has landed; the edited record is expected to
        // be back at examine status 1.
        assertEquals(1, record.examine_status)
    }
}

/*
 * Tests the workbench list in MainActivity: an employee's performance rows, their paid total,
 * paging, and the empty state. open logs in and builds the activity made visible, so its
 * RecyclerView lays out and can page. It returns the list's LmAdapter, and rows counts only
 * PerformanceCell cells. All expected values come from TestBackend.store.
 */
package com.selvabex.jjg_crm.view.home_page

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.easy.LmAdapter
import com.selvabex.business.toAmountStr
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.cell.PerformanceCell
import com.selvabex.jjg_crm.view.MainActivity
import com.selvabex.stub.Achievement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    @get:Rule
    val backend = TestBackend.Rule()

    private val store get() = TestBackend.store

    private fun open(workNumber: String): Pair<MainActivity, LmAdapter> {
        TestBackend.login(workNumber)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.base_list_recycle_view)
        return activity to list.adapter as LmAdapter
    }

    private fun LmAdapter.rows() = cells.count { it is PerformanceCell }

    @Test
    fun showsTheTotalsAndTheRowsOfTheEmployee() {
        val me = store.employee("E1002")!!.id
        val (activity, adapter) = open("E1002")
        val rows = store.achievements.count { it.employee_id == me }
        TestBackend.waitUntil { adapter.rows() == rows }
        // The total sums payed_price over stages with status 1 across all of the employee's
        // orders. reduce needs at least one such stage, so the store must already hold one.
        val paid = store.orders.filter { it.employee_id == me }.flatMap { it.stages }
            .filter { it.status == 1 }.map { it.payed_price }.reduce { a, b -> a + b }
        assertEquals(paid.toAmountStr(), activity.findViewById<TextView>(R.id.tv_total).text.toString())
    }

    @Test
    fun aSecondPageLoadsOnScroll() {
        val me = store.employee("E1002")!!.id
        val a = store.achievements.first { it.employee_id == me }
        // This adds 25 copies of an existing achievement with ids from 10000 up, giving the
        // employee more rows than one page of 20.
        repeat(25) {
            store.achievements.add(Achievement(10_000 + it, a.order_id, a.order_course_id, a.order_stage_id, a.course_id,
                a.employee_id, a.user_id, a.achievement_total, a.current_achievement, a.pay_time))
        }
        val rows = store.achievements.count { it.employee_id == me }
        val (activity, adapter) = open("E1002")
        // The first load shows a page of exactly 20 rows.
        TestBackend.waitUntil { adapter.rows() == 20 }
        val list = activity.findViewById<RecyclerView>(R.id.base_list_recycle_view)
        // Scrolling far past the end reaches the bottom of the list, where the next page is
        // loaded.
        list.scrollBy(0, 100_000)
        TestBackend.waitUntil { adapter.rows() == rows }
    }

    @Test
    fun anEmptyStoreShowsTheEmptyCell() {
        store.achievements.clear()
        val (_, adapter) = open("E1002")
        TestBackend.waitUntil { adapter.isEmpty() }
    }
}

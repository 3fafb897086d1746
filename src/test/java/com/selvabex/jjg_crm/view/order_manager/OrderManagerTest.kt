/*
 * Robolectric tests of the order manager screen. Each test logs in as employee E1002, builds
 * OrderManagerActivity and compares what a tab's list shows with the orders seeded in
 * TestBackend.store. The first test pairs each tab fragment with a status and compares order
 * numbers as sets. The second types a student's phone into the search box, clicks search, and
 * expects the to-be-paid list to shrink to that student's orders. It then clicks the delete icon
 * and expects an empty box. The companion helpers read the data out of the first matching list's
 * cells.
 */
package com.selvabex.jjg_crm.view.order_manager

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderClearedFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderInStagingFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderToBePaidFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderToCancelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderManagerTest {
    @get:Rule
    val backend = TestBackend.Rule()

    @Test
    fun eachTabListsTheOrdersOfItsStatus() {
        TestBackend.login("E1002")
        val activity = Robolectric.buildActivity(OrderManagerActivity::class.java).setup().get()
        val me = TestBackend.store.employee("E1002")!!.id
        // The number paired with each fragment class is the order status that tab must list. For
        // example, OrderClearedFragment must show exactly this employee's orders whose status is
        // 2.
        val tabs = listOf(OrderToBePaidFragment::class.java to 1, OrderClearedFragment::class.java to 2,
            OrderInStagingFragment::class.java to 3, OrderToCancelFragment::class.java to 4)
        for ((cls, status) in tabs) {
            // Tabs are found by class, not by position, so the order of the manager's tabs does
            // not matter; first throws if no such fragment was added.
            val fragment = activity.supportFragmentManager.fragments.first { cls.isInstance(it) }
            val expected = TestBackend.store.orders.filter { it.employee_id == me && it.status == status }.map { it.order_no }.toSet()
            // Fails with a clear message when the seed has no orders of this status, before the
            // comparison below runs against that set.
            assertTrue("no seeded orders of status $status", expected.isNotEmpty())
            // Lists load asynchronously, so the test waits for the first rows before comparing;
            // sets ignore row order and duplicate order numbers.
            TestBackend.waitUntil { shownOrders(fragment.requireView()).isNotEmpty() }
            assertEquals(expected, shownOrders(fragment.requireView()).map { it.order_no }.toSet())
        }
    }

    @Test
    fun searchByPhoneNarrowsTheListsAndClearEmptiesTheBox() {
        TestBackend.login("E1002")
        val activity = Robolectric.buildActivity(OrderManagerActivity::class.java).setup().get()
        val toBePaid = activity.supportFragmentManager.fragments.first { it is OrderToBePaidFragment }.requireView()
        // At least two rows are needed so that narrowing to one student's phone can shrink the
        // list.
        TestBackend.waitUntil { shownOrders(toBePaid).size > 1 }
        val all = shownOrders(toBePaid)
        val student = all.first().user
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText(student.phone)
        activity.findViewById<View>(R.id.tv_search).performClick()
        // The wait ends only when the list gets smaller, which needs rows belonging to other
        // students in the unfiltered list.
        TestBackend.waitUntil { shownOrders(toBePaid).size < all.size }
        // Compared as lists, so the search result must keep the order the unfiltered list had.
        assertEquals(all.filter { it.user.id == student.id }.map { it.order_no }, shownOrders(toBePaid).map { it.order_no })

        activity.findViewById<View>(R.id.iv_delete).performClick()
        assertEquals("", search.text.toString())
    }

    /**
     * shownOrders gives an empty list when no matching RecyclerView is found, and it skips cells
     * whose data is not an OrderListEntity.
     */
    companion object {
        /** The orders that a tab's list shows (its cells' data). */
        fun shownOrders(root: View): List<OrderListEntity> =
            listRecycler(root)?.let { rv -> (rv.adapter as BaseRecyclerAdapter).cells.mapNotNull { it.mData as? OrderListEntity } }.orEmpty()

        /**
         * Depth-first search in child order. It returns the first RecyclerView whose adapter is a
         * BaseRecyclerAdapter, so a page with several such lists yields only the first.
         * PerformanceTest.recyclers collects all of them instead.
         */
        private fun listRecycler(v: View): RecyclerView? {
            if (v is RecyclerView && v.adapter is BaseRecyclerAdapter) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) listRecycler(v.getChildAt(i))?.let { return it }
            return null
        }
    }
}

/*
 * Robolectric tests of the performance pages. Each page is hosted in a CommonActivity and its
 * lists are compared with the achievements in TestBackend.store. The tests cover the hub's four
 * status tabs over a date range, the detail page, a 30/70 split with employee E1003, and binding
 * an open-sea row as a head teacher. The companion helpers are also used by OtherOrderReportTest.
 * They collect every RecyclerView with a BaseRecyclerAdapter and read the data of its cells.
 */
package com.selvabex.jjg_crm.view.performance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvotec.core.base.CommonActivity
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.ui.CommonPagerAdapter
import com.selvabex.business.entity.raw.EmployeeInfoEntity
import com.selvabex.business.entity.raw.IdentityInfoEntity
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.entity.raw.PerformanceListEntity
import com.selvabex.business.entity.raw.SplitEmployeeEntity
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.cell.PerformanceCell
import com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.math.RoundingMode

@RunWith(RobolectricTestRunner::class)
class PerformanceTest {
    @get:Rule
    val backend = TestBackend.Rule()

    @Test
    fun hubTabsListEachStatusInTheDateRange() {
        TestBackend.login("E1002")
        val me = TestBackend.store.employee("E1002")!!.id
        // Only records with a pay time count, since the date-range check reads it.
        val mine = TestBackend.store.achievements.filter { it.employee_id == me && it.pay_time != null }
        // The first ten characters of the pay time are compared as strings, so the range check
        // below works by day.
        val days = mine.mapNotNull { it.pay_time?.take(10) }.sorted()
        // Quartile bounds: with 8 days, indexes 2 and 6 are taken. This can leave records out at
        // both ends of the range. An empty list would throw here.
        val (from, to) = days[days.size / 4] to days[days.size * 3 / 4]
        val hub = host(PerformanceDataFragment())
        val vm = hub.getActivityViewModel(PerformanceDataVM::class.java)
        vm.beginDate.value = from
        vm.endDate.value = to
        vm.timeConfirm()
        val pager = hub.requireView().findViewById<ViewPager>(R.id.vp_content)
        // Pager index 0 must list status 3, 1 status 4, 2 status 1 and 3 status 2, which is
        // checked through page.mStatus.
        for ((index, status) in listOf(3, 4, 1, 2).withIndex()) {
            pager.currentItem = index
            // Idling the main looper lets the pager create and attach the selected page before its
            // view is read.
            shadowOf(Looper.getMainLooper()).idle()
            val page = (pager.adapter as CommonPagerAdapter).fragments[index] as PerformanceListFragment
            assertEquals(status, page.mStatus)
            // The string range is inclusive at both ends and ordered lexicographically, matching
            // the ten-character day strings.
            val expected = mine.filter { it.examine_status == status && it.pay_time!!.take(10) in from..to }.map { it.id }.toSet()
            // The wait is the assertion: it ends only when the shown ids equal the expected set
            // exactly.
            TestBackend.waitUntil { shown<PerformanceListEntity>(page.requireView()).map { it.id }.toSet() == expected }
        }
    }

    @Test
    fun detailShowsTheRecord() {
        TestBackend.login("E1002")
        val me = TestBackend.store.employee("E1002")!!.id
        // parent_id 0 picks a top-level record rather than a split child.
        val record = TestBackend.store.achievements.first { it.employee_id == me && it.parent_id == 0 }
        val detail = host(PerformanceDetailFragment().apply { mPerformanceId = record.id })
        TestBackend.waitUntil { shown<PerformanceEntity>(detail.requireView()).isNotEmpty() }
        // Every PerformanceEntity cell on the detail page must belong to the requested record.
        assertTrue(shown<PerformanceEntity>(detail.requireView()).all { it.id == record.id })
    }

    @Test
    fun splitAtThirtyAndSeventyPercentIsStored() {
        TestBackend.login("E1002")
        val store = TestBackend.store
        val me = store.employee("E1002")!!.id
        // A top-level record with share_type 0; its base is what the split is computed from.
        val record = store.achievements.first { it.employee_id == me && it.parent_id == 0 && it.share_type == 0 }
        val base = record.base
        val split = host(SplitOrderFragment().apply {
            mPerformanceId = record.id; mTotalAmount = record.achievement_total; mCourseName = "course"
        })
        split.mSplitOrderVM.searchText.value = "E1003"
        split.mSplitOrderVM.search()
        TestBackend.waitUntil { cells(split.requireView()).any { it is SplitSearchCell } }
        val cell = cells(split.requireView()).first { it is SplitSearchCell }
        // Simulates the add click with a bare View whose tag wraps the found search cell, since
        // onClick reads the tag.
        split.onClick(View(split.requireContext()).apply { tag = SplitOrderTag(1, data = cell) })
        // single requires that exactly one achievement was added for the split.
        val added = split.mSplitOrderVM.achievementEntities.value!!.single()
        assertEquals("E1003", (added.achievement_employee as SplitEmployeeEntity).job_number)
        // Sets the split reason directly, as the reason dialog would, picking the reason whose
        // rate is 30.
        added.share_order_id = store.splitReasons.first { it.rate.toInt() == 30 }.id  // the reason dialog's choice
        split.mSplitOrderVM.submit()
        TestBackend.waitUntil { store.achievements.any { it.parent_id == record.id } }
        val child = store.achievements.single { it.parent_id == record.id }
        assertEquals(store.employee("E1003")!!.id, child.employee_id)
        // Worked example: a base of 199.99 gives 59.997, which rounds to 60.00 for the child,
        // leaving 139.99 on the record. compareTo ignores scale, so 60.0 equals 60.00.
        val thirty = (base * BigDecimal("0.30")).setScale(2, RoundingMode.HALF_UP)
        assertEquals(0, thirty.compareTo(child.current_achievement))
        assertEquals(0, (base - thirty).compareTo(record.current_achievement))
    }

    @Test
    fun openSeaBindingByHeadTeacherRemovesTheRow() {
        TestBackend.login("E1001")
        // Set after login so that the sea page sees identity_id 4.
        LoginManager.identity = EmployeeInfoEntity(identity_id = 4, list = listOf(IdentityInfoEntity(identity_id = 4)))
        val sea = host(PerformanceSeaFragment())
        TestBackend.waitUntil { shown<PerformanceListEntity>(sea.requireView()).isNotEmpty() }
        val row = shown<PerformanceListEntity>(sea.requireView()).first()
        // Simulates a tap through a bare View carrying the cell tag for this row, since onClick
        // reads the tag.
        sea.onClick(View(sea.requireContext()).apply { tag = PerformanceCell.PerformanceCellTag(1, 2, row) })
        TestBackend.waitUntil { shown<PerformanceListEntity>(sea.requireView()).none { it.id == row.id } }
        // Besides leaving the list, the bound record must now belong to E1001.
        assertEquals(TestBackend.store.employee("E1001")!!.id, TestBackend.store.achievement(row.id)!!.employee_id)
    }

    companion object {
        /** Adds [fragment] to an activity as the router's CommonActivity holds a page. */
        fun <T : Fragment> host(fragment: T): T {
            // Each call builds a new activity. commitNow attaches the fragment before returning,
            // so its view can be read at once.
            val activity = Robolectric.buildActivity(CommonActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commitNow()
            return fragment
        }

        /**
         * Cells of all matching lists on the page, in view-tree order.
         */
        fun cells(root: View) = recyclers(root).flatMap { (it.adapter as BaseRecyclerAdapter).cells }

        /** The records a page's list shows (its cells' data). */
        inline fun <reified T> shown(root: View): List<T> =
            recyclers(root).flatMap { rv -> (rv.adapter as BaseRecyclerAdapter).cells.mapNotNull { it.mData as? T } }

        /**
         * Depth-first. It does not look inside a RecyclerView that already matched, and it returns
         * an empty list when nothing matches.
         */
        fun recyclers(v: View): List<RecyclerView> = when {
            v is RecyclerView && v.adapter is BaseRecyclerAdapter -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

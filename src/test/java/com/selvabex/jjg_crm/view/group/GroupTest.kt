/*
 * Exercises the team pages hosted in CommonActivity: the status tabs of group_home, the actions on
 * a team row, and creating a team on generate_join_group. open logs in as E1002 and returns the
 * first fragment of the activity. For group_home, the GroupListFragment tabs are that fragment's
 * child fragments. Expected values come from TestBackend.store and are compared with the rows the
 * adapters show. The create test reads NewAddGroupVM from the page's own ViewModelProvider, so its
 * edits change the very state the page submits.
 */
package com.selvabex.jjg_crm.view.group

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.base.CommonActivity
import com.alvotec.core.easy.LmAdapter
import com.alvotec.router_link.router.Constants
import com.selvabex.business.dialog.GenerateOrderDialog
import com.selvabex.business.entity.raw.SellerTeamListEntity
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupTest {

    @get:Rule
    val backend = TestBackend.Rule()

    private fun open(page: String): Fragment {
        TestBackend.login("E1002")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java).putExtra("page_name", page)
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
        TestBackend.waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity.supportFragmentManager.fragments.first()
    }

    /**
     * Collects the ids of cells carrying SellerTeamListEntity and skips cells that hold other
     * data.
     */
    private fun teamIdsShown(page: GroupListFragment) =
        (page.requireView().findViewById<RecyclerView>(R.id.base_list_recycle_view).adapter as LmAdapter).cells
            .mapNotNull { (it.mData as? SellerTeamListEntity)?.id }.toSet()

    @Test
    fun groupHomeListsTheTeamsOfEachStatus() {
        val home = open("group_home")
        val me = TestBackend.store.employee("E1002")!!.id
        val pages = home.childFragmentManager.fragments.filterIsInstance<GroupListFragment>()
        // There are four tabs in this order, and the third covers two statuses, 2 and -2.
        assertEquals(listOf(listOf(0), listOf(1), listOf(2, -2), listOf(-1)), pages.map { it.mStatus })
        pages.forEach { page ->
            val statuses = page.mStatus!!
            // A tab whose statuses include 0 expects every team of the employee, while the others
            // filter on status; for example, listOf(2, -2) expects teams with status 2 or -2.
            val expected = TestBackend.store.teams.filter { it.employee_id == me && (0 in statuses || it.status in statuses) }
                .map { it.id }.toSet()
            // This guards against a vacuous pass, where an empty expected set would equal an empty
            // list.
            assertTrue(expected.isNotEmpty())
            // Each tab loads on its own, so each one is waited for separately.
            TestBackend.waitUntil { teamIdsShown(page) == expected }
        }
    }

    @Test
    fun aRowOpensItsDetailAndAddsARobotToItsTeam() {
        val page = open("group_home").childFragmentManager.fragments.filterIsInstance<GroupListFragment>()
            .first { it.mStatus == listOf(1) }
        val team = TestBackend.store.teams.first { it.employee_id == TestBackend.store.employee("E1002")!!.id && it.status == 1 }
        val members = team.team_member.size
        val rv = page.requireView().findViewById<RecyclerView>(R.id.base_list_recycle_view)
        // The row is looked up again on every call. When the team's cell is absent, indexOfFirst
        // gives -1 and findViewHolderForAdapterPosition(-1) gives null, so row() is null until the
        // row is laid out.
        fun row() = (rv.adapter as LmAdapter).cells.indexOfFirst { (it.mData as? SellerTeamListEntity)?.id == team.id }
            .let { rv.findViewHolderForAdapterPosition(it)?.itemView }
        TestBackend.waitUntil { row() != null }

        row()!!.findViewById<View>(R.id.tv_group_details).performClick()
        // The details button starts an activity through the application, and FRAGMENT_NAME carries
        // the name of the page to show.
        assertEquals("group_detail", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(Constants.FRAGMENT_NAME))

        row()!!.findViewById<View>(R.id.tv_add).performClick()
        // This picks the add-randomly option in the dialog that the add button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.view_add_randomly).performClick()
        TestBackend.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // team is the store's own object, so its member list grows in place by exactly one.
        assertEquals(members + 1, team.team_member.size)
        // The row's nested member list must also reach the new count once the list refreshes.
        TestBackend.waitUntil { row()?.findViewById<RecyclerView>(R.id.rv_team)?.adapter?.itemCount == members + 1 }
    }

    /** The create-group page with its first meal chosen as the meal dialogs leave it, but for the course. */
    private fun createGroupWithoutCourse(): Pair<GenerateJoinGroupFragment, NewAddGroupVM> {
        val page = open("generate_join_group") as GenerateJoinGroupFragment
        // The provider is scoped to the fragment, so this returns the same NewAddGroupVM instance
        // the page uses.
        val vm = ViewModelProvider(page)[NewAddGroupVM::class.java]
        val course = TestBackend.store.courses.first()
        vm.firstMeal.subject_ip_id = course.subject_ip_id
        // course.grade is a comma-separated list and the first entry is taken; for example, "1,2"
        // gives "1".
        vm.firstMeal.grade = course.grade.split(",").first()
        // The deal price is typed into the meal view rather than set on the VM, the way a user
        // enters it.
        page.requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice.setText(course.price.toPlainString())
        return page to vm
    }

    private fun submit(page: Fragment) = page.requireView().findViewById<TextView>(R.id.tv_generate_orders).performClick()

    @Test
    fun createGroupIsRefusedWithoutCourseAndSubmittedWhenComplete() {
        val (page, vm) = createGroupWithoutCourse()
        val teams = TestBackend.store.teams.size
        submit(page)
        // The message is please_choose_the_x_meal_course filled with "1", naming the first meal as
        // the one without a course.
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_choose_the_x_meal_course, "1"),
            ShadowToast.getTextOfLatestToast())

        val course = TestBackend.store.courses.first()
        vm.firstMeal.course_id = course.id
        vm.firstMeal.course_name = course.name
        // a second meal of the same course is refused, and nothing is sent
        vm.otherMeals += vm.firstMeal.copy()
        submit(page)
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.has_repeat_course) }
        // With nothing to wait for, a 500 ms pause and an idle let any request that slipped
        // through reach the store before the teams are counted.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(teams, TestBackend.store.teams.size)

        vm.otherMeals.clear()
        submit(page)
        // The order dialog appears only after the team has been stored, so the count can be
        // checked right away.
        TestBackend.waitUntil { ShadowDialog.getLatestDialog() is GenerateOrderDialog }
        assertEquals(teams + 1, TestBackend.store.teams.size)
        val team = TestBackend.store.teams.last()
        // The new team is stored with status 1, the status of the second tab.
        assertEquals(1, team.status)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        assertTrue(share.findViewById<View>(R.id.confirm_button).isShown)
    }
}

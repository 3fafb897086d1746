/*
 * Tests binding customers found in the old CRM to the logged-in employee, on CommonActivity pages
 * chosen by page_name. chooseBothAndConfirm adds a follower to the store, searches for it on
 * new_customer_binding, selects both result cells and opens the confirm dialog. enterPhone then
 * types a phone into that dialog and taps submit. The success test reads the relations written to
 * the store and the rows shown on customer_binding. The failure test checks that a ten-digit phone
 * leaves the dialog open and the store unchanged.
 */
package com.selvabex.jjg_crm.view.customer_binding

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.base.CommonActivity
import com.alvotec.core.easy.LmAdapter
import com.selvabex.business.entity.raw.EmployeeUserSubjectRelationListEntity
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.cell.CostomerAddCell
import com.selvabex.stub.FollowUser
import com.selvabex.stub.Follower
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomerBindingTest {

    @get:Rule
    val backend = TestBackend.Rule()

    private fun open(page: String): Pair<CommonActivity, Fragment> {
        // page_name picks the fragment that CommonActivity hosts. open waits until the fragment
        // manager holds one and returns the first.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java).putExtra("page_name", page)
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
        TestBackend.waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity to activity.supportFragmentManager.fragments.first()
    }

    /**
     * Both pages show their rows in the same RecyclerView id, so this one helper reads either
     * list.
     */
    private fun Fragment.adapter() = requireView().findViewById<RecyclerView>(R.id.base_list_recycle_view).adapter as LmAdapter

    /** A finger tap: a view that isn't clickable ignores it. */
    private fun View.tap() {
        val t = SystemClock.uptimeMillis()
        // Both events share the down time t, and the up event comes 50 ms later to close the
        // gesture.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Searches the old CRM for wx_xiaohua (followed by E1002 in two subjects), selects both and opens the confirm dialog. */
    private fun chooseBothAndConfirm(): CommonActivity {
        // This adds a follow in one subject. The search must still yield two cells, so the other
        // subject has to come from follows already in the store.
        TestBackend.store.followers += Follower("wx_xiaohua", "小华妈妈", System.currentTimeMillis(),
            FollowUser("2", "wx_e1002", "E1002", "小学英语", "E1002"), null)
        val (activity, page) = open("new_customer_binding")
        page.requireView().findViewById<EditText>(R.id.et_search).setText("wx_xiaohua")
        page.requireView().findViewById<View>(R.id.tv_search).performClick()
        TestBackend.waitUntil { page.adapter().cells.count { it is CostomerAddCell } == 2 }
        // Selection goes through the page's own click listener, using a throwaway view tagged with
        // the cell just as the cell's views carry it.
        page.adapter().cells.filterIsInstance<CostomerAddCell>().forEach { cell ->
            (page as View.OnClickListener).onClick(View(activity).apply { tag = cell })
        }
        page.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        TestBackend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity
    }

    private fun enterPhone(phone: String) {
        // The latest dialog is the confirm dialog that chooseBothAndConfirm opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_search).setText(phone)
        // tap is used instead of performClick, so the submit only fires if the view accepts
        // touches as it would on a device.
        dialog.findViewById<TextView>(R.id.tv_generate_orders).tap()
    }

    private fun boundSubjectsOf(wechat: String) =
        TestBackend.store.relations.filter { it.user_wechat == wechat }.map { it.subject_ip_name }.toSet()

    @Test
    fun bindingTwoFollowersShowsThemInMyBoundCustomers() {
        TestBackend.login("E1002")
        val newBinding = chooseBothAndConfirm()
        enterPhone("13912345678")
        // The page finishing marks a completed binding.
        TestBackend.waitUntil { newBinding.isFinishing }
        assertEquals(setOf("小学数学", "小学英语"), boundSubjectsOf("wx_xiaohua"))

        val (_, page) = open("customer_binding")
        // The list loads asynchronously, so the test waits for any row of this follower before
        // collecting all of them.
        TestBackend.waitUntil { page.adapter().cells.any { (it.mData as? EmployeeUserSubjectRelationListEntity)?.user_wechat == "wx_xiaohua" } }
        val shown = page.adapter().cells.mapNotNull { it.mData as? EmployeeUserSubjectRelationListEntity }
            .filter { it.user_wechat == "wx_xiaohua" }
        assertEquals(setOf("小学数学", "小学英语"), shown.map { it.subject_ip_name }.toSet())
        assertTrue(shown.all { it.user_phone == "13912345678" })
    }

    @Test
    fun aTenDigitPhoneIsRefusedAndNothingIsBound() {
        TestBackend.login("E1002")
        val newBinding = chooseBothAndConfirm()
        enterPhone("1391234567")
        // There is nothing to wait on when nothing should happen. The looper is run ten times with
        // 30 ms pauses, about 300 ms in all, so any request sent would have landed.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(newBinding.isFinishing)
        assertTrue(boundSubjectsOf("wx_xiaohua").isEmpty())
    }
}

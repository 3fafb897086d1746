/*
 * Creates orders through the new-order page and checks what the store receives. openNewOrder logs
 * in as E1001, routes through Router, builds the CommonActivity the router started, and waits
 * until the WeChat field is hidden. fillMeal picks the IP, grade and course with choose, which
 * opens each picker and clicks one row. The tests then submit and compare the stored order with
 * prices read off the page. One test places a single full payment; the other adds a second meal
 * and splits payment 60/40, with the second due date a year later.
 */
package com.selvabex.jjg_crm.view.order_manager

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alvotec.core.base.CommonActivity
import com.alvotec.router_link.router.Router
import com.contrarywind.view.WheelView
import com.selvabex.business.dialog.ChooseListDialog
import com.selvabex.business.dialog.GenerateOrderDialog
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class NewOrderTest {
    @get:Rule
    val backend = TestBackend.Rule()

    /** Picks row [index] of the choose dialog that [trigger] opens. */
    private fun choose(trigger: View, index: Int) {
        // The previous dialog is kept so the wait below recognises a new ChooseListDialog rather
        // than the one from the last pick.
        val before = ShadowDialog.getLatestDialog()
        trigger.performClick()
        TestBackend.waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it is ChooseListDialog<*> } }
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_choose)
        // Rows are laid out asynchronously, and childCount must exceed index for getChildAt(index)
        // to exist.
        TestBackend.waitUntil { rv.childCount > index }
        rv.getChildAt(index).performClick()
    }

    /** Chooses IP 小学数学, grade 一年级 and the course at [course]; deals at its list price, which is returned. */
    private fun fillMeal(meal: AddOrderMealView, course: Int): BigDecimal {
        choose(meal.tvSelectCourseIp, 0)
        choose(meal.tvSelectGrade, 0)
        choose(meal.tvSelectCourse, course)
        // The list price is read off the view after the course is chosen, so the test doesn't need
        // to know it in advance.
        val price = BigDecimal(meal.tvCourseAmount.text.toString())
        meal.etDealPrice.setText(price.toPlainString())
        return price
    }

    /** Opens the new-order page through [route], logged in as a head teacher (no customer WeChat asked). */
    private fun openNewOrder(route: String): View {
        TestBackend.login("E1001")
        val app = RuntimeEnvironment.getApplication()
        Router.openActivity(app, route, "APP")
        // nextStartedActivity is the intent the router fired, so building the activity from it
        // reproduces the routed page.
        val root = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get().findViewById<View>(R.id.fl_container)
        // The hidden WeChat field shows that the page has applied the head-teacher login.
        TestBackend.waitUntil { root.findViewById<View>(R.id.cl_wechat).visibility == View.GONE }
        return root
    }

    @Test
    fun customerBindingRouteMakesAFullPaymentOrderAndShowsItsTotal() {
        val root = openNewOrder("customer_binding_home")
        root.findViewById<EditText>(R.id.et_phone_input).setText("13912345679")
        val price = fillMeal(root.findViewById(R.id.amv_first), 0)
        val before = TestBackend.store.orders.size
        root.findViewById<View>(R.id.tv_generate_orders).performClick()
        TestBackend.waitUntil { ShadowDialog.getLatestDialog() is GenerateOrderDialog }

        val order = TestBackend.store.orders.drop(before).single()
        // compareTo ignores scale, so 100 and 100.00 count as equal.
        assertEquals(0, order.price().compareTo(price))
        assertEquals(price.toAmountStr(), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.amount_total).text.toString())
    }

    @Test
    fun twoCoursesInInstalmentsMakeAnOrderWithTheComputedTotals() {
        val root = openNewOrder("add_new_order")

        // Manual staging is switched on before the meals are filled.
        root.findViewById<View>(R.id.view_manual_staging).performClick()
        root.findViewById<EditText>(R.id.et_phone_input).setText("13912345678")
        val first = root.findViewById<AddOrderMealView>(R.id.amv_first)
        val p1 = fillMeal(first, 0)
        first.tvAdd.performClick()
        // The added meal is the first child of ll_add_content. It takes course row 1, so the two
        // courses differ.
        val p2 = fillMeal(root.findViewById<ViewGroup>(R.id.ll_add_content).getChildAt(0) as AddOrderMealView, 1)

        // calculate/calculateSecond each set the other's ratio (a new String) on every binding, so the page rebinds
        // every frame; Robolectric runs frames back to back while idling, so frames stop here and the binding runs
        // once, as the first frame after typing would
        ShadowChoreographer.setPaused(true)
        // 60 goes into the first-phase field, and the stage assertion below expects ratios of 60
        // and 40 from it.
        root.findViewById<EditText>(R.id.phase1_Price_input).setText("60")
        // With frames paused, the pending binding is run once here by hand.
        DataBindingUtil.findBinding<ViewDataBinding>(root.findViewById(R.id.scroll_view))!!.executePendingBindings()
        root.findViewById<View>(R.id.pay_two_time).performClick()
        ShadowDialog.getLatestDialog().run {
            // The year wheel moves one step ahead, so the second instalment falls due a year
            // later.
            findViewById<WheelView>(R.id.year).run { setCurrentItem(currentItem + 1) }
            findViewById<View>(R.id.sure).performClick()
        }
        val before = TestBackend.store.orders.size
        root.findViewById<View>(R.id.tv_generate_orders).performClick()
        TestBackend.waitUntil { ShadowDialog.getLatestDialog() is GenerateOrderDialog }

        val order = TestBackend.store.orders.drop(before).single()
        assertEquals("13912345678", TestBackend.store.student(order.user_id)!!.phone)
        assertEquals(2, order.courses.size)
        val total = p1 + p2
        assertEquals(0, order.price().compareTo(total))
        assertEquals(listOf(60, 40), order.stages.map { it.ratio })
        // The first stage is 60 % of the total at two decimals; for example, a total of 199.00
        // gives 119.40.
        assertEquals(0, order.stages[0].price.compareTo(total.multiply(BigDecimal("0.6")).setScale(2)))
        // The stages add up to the total exactly, so with two stages the second holds the
        // remainder.
        assertEquals(0, order.stages.sumOf { it.price }.compareTo(total))
    }
}

/*
 * Drives the action buttons on the order cards of OrderManagerActivity and checks both the stored
 * order and the refreshed list. The @Before method logs in as E1002 and builds the activity. tab
 * finds a loaded tab fragment by type, and click calls the fragment's listener with a tagged view,
 * as a card cell would. latest casts the newest dialog, and pickTime moves a dialog's date picker
 * by whole years. The three tests cover the payment plan and price, an instalment's due time, and
 * coupons, dialling, link sharing and sending to WeChat.
 */
package com.selvabex.jjg_crm.view.order_manager

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.selvabex.business.dialog.GenerateOrderDialog
import com.selvabex.business.dialog.ModifyPriceDialog
import com.selvabex.business.dialog.ModifyTimeDialog
import com.selvabex.business.dialog.OrderCouponDialog
import com.selvabex.business.dialog.OrderModDialog
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.view.order_manager.OrderManagerTest.Companion.shownOrders
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderInStagingFragment
import com.selvabex.jjg_crm.view.order_manager.fragment.OrderToBePaidFragment
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderInStagingTag
import com.selvabex.jjg_crm.view.order_manager.order_content.OrderToBePaidTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OrderCardActionsTest {
    @get:Rule
    val backend = TestBackend.Rule()

    /**
     * This is set in open, which JUnit runs before every test.
     */
    private lateinit var activity: OrderManagerActivity

    @Before
    fun open() {
        TestBackend.login("E1002")
        activity = Robolectric.buildActivity(OrderManagerActivity::class.java).setup().get()
    }

    /**
     * reified lets the type test run at runtime. The fragment is returned only after its list
     * shows at least one order.
     */
    private inline fun <reified F : Fragment> tab(): F {
        val f = activity.supportFragmentManager.fragments.first { it is F } as F
        TestBackend.waitUntil { shownOrders(f.requireView()).isNotEmpty() }
        return f
    }

    /** Clicks a card button: a view carrying the card's tag, as the cells set it. */
    private fun click(listener: View.OnClickListener, tag: Any) = listener.onClick(View(activity).also { it.tag = tag })

    /**
     * The cast throws if the newest dialog is of another type, so a wrong dialog stops the test at
     * once.
     */
    private inline fun <reified D : Dialog> latest(): D = ShadowDialog.getLatestDialog() as D

    /** Opens the date picker from [from] and picks the current time moved by [years]. */
    private fun pickTime(from: Dialog, years: Int) {
        // pay_data_c opens the picker, which then becomes the latest dialog.
        from.findViewById<View>(R.id.pay_data_c).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // A negative years value moves the wheel into the past.
        picker.findViewById<WheelView>(R.id.year).run { setCurrentItem(currentItem + years) }
        picker.findViewById<View>(R.id.sure).performClick()
    }

    @Test
    fun paymentPlanAndPriceChangeTheStoredOrderAndTheList() {
        val fragment = tab<OrderToBePaidFragment>()
        val order = shownOrders(fragment.requireView()).first()
        // stored is the store's own object, and the checks below watch it change in place.
        val stored = TestBackend.store.order(order.order_no)!!

        // two instalments, 60 % first, the second due next year
        click(fragment, OrderToBePaidTag(OrderToBePaidTag.TAG_MODIFY_PAY_WAY, data = order))
        val plan = latest<OrderModDialog>()
        plan.findViewById<View>(R.id.view_staging_amount).performClick()
        // The field is cleared first so the second share is derived from the first as the
        // remainder of 100; 60 gives 40.
        plan.findViewById<EditText>(R.id.pay_proportion_two).setText("")
        plan.findViewById<EditText>(R.id.pay_proportion).setText("60")
        assertEquals("40", plan.findViewById<EditText>(R.id.pay_proportion_two).text.toString())
        pickTime(plan, 1)
        plan.findViewById<TextView>(R.id.confirm_button).performClick()
        TestBackend.waitUntil { stored.stages.size == 2 }
        assertEquals(listOf(60, 40), stored.stages.map { it.ratio })
        // The list reloads separately from the store, so the shown order is waited on by itself.
        TestBackend.waitUntil { shownOrders(fragment.requireView()).first { it.order_no == order.order_no }.stages?.size == 2 }

        // a new price for the first course
        val course = stored.courses.first()
        val newPrice = course.price.add(BigDecimal.TEN)
        // The card data is read again from the list, because the reload above replaced the earlier
        // object.
        click(fragment, OrderToBePaidTag(OrderToBePaidTag.TAG_MODIFY_PRICE, data = shownOrders(fragment.requireView()).first { it.order_no == order.order_no }))
        val price = latest<ModifyPriceDialog>()
        TestBackend.waitUntil { price.findViewById<EditText>(R.id.input_price) != null }
        price.findViewById<EditText>(R.id.input_price).setText(".")
        price.findViewById<EditText>(R.id.input_price).setText(newPrice.toPlainString())
        val done = activity.getString(R.string.modify_success)
        price.findViewById<TextView>(R.id.confirm_button).performClick()
        // The wait ends on success or on any toast other than the success text, so a refusal stops
        // it and the next assertion reports that message.
        TestBackend.waitUntil { course.price.compareTo(newPrice) == 0 || ShadowToast.getTextOfLatestToast().let { it != null && it != done } }
        // The latest toast text serves as this assertion's failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, course.price.compareTo(newPrice))
        TestBackend.waitUntil {
            shownOrders(fragment.requireView()).first { it.order_no == order.order_no }.courses?.first()?.price?.compareTo(newPrice) == 0
        }
    }

    @Test
    fun dueTimeChangesOnlyToAFutureTime() {
        val fragment = tab<OrderInStagingFragment>()
        val order = shownOrders(fragment.requireView()).first()
        // The stage checked is the first one with status 0.
        val stage = TestBackend.store.order(order.order_no)!!.stages.first { it.status == 0 }
        val before = stage.last_pay_time

        click(fragment, OrderInStagingTag(OrderInStagingTag.TAG_PAY_WAY, data = order))
        val past = latest<ModifyTimeDialog>()
        pickTime(past, -1)
        past.findViewById<TextView>(R.id.confirm_button).performClick()
        // A past time is refused at once with a toast, the stored time stays as it was, and the
        // dialog is then dismissed by hand.
        assertEquals(activity.getString(R.string.time_more_than_the), ShadowToast.getTextOfLatestToast())
        assertEquals(before, stage.last_pay_time)
        past.dismiss()

        click(fragment, OrderInStagingTag(OrderInStagingTag.TAG_PAY_WAY, data = order))
        val future = latest<ModifyTimeDialog>()
        pickTime(future, 1)
        // The picked date is read as displayed. The stored time must start with it, since the
        // stored value may carry a time part after the date.
        val picked = future.findViewById<TextView>(R.id.pay_data).text.toString()
        future.findViewById<TextView>(R.id.confirm_button).performClick()
        TestBackend.waitUntil { stage.last_pay_time.startsWith(picked) }
        TestBackend.waitUntil {
            shownOrders(fragment.requireView()).first { it.order_no == order.order_no }.stages?.any { it.last_pay_time?.startsWith(picked) == true } == true
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun couponsCallShareLinkAndWeChatOfACard() {
        val fragment = tab<OrderToBePaidFragment>()
        // The first order with coupons is used, so the coupon dialog has rows to count.
        val order = shownOrders(fragment.requireView()).first { !it.coupon.isNullOrEmpty() }
        val phone = order.user.phone

        click(fragment, OrderToBePaidTag(OrderToBePaidTag.TAG_VIEW_COUPON, data = order))
        val coupons = latest<OrderCouponDialog>().findViewById<RecyclerView>(R.id.recyclerview_coupon)
        assertEquals(TestBackend.store.order(order.order_no)!!.coupons.size, coupons.adapter!!.itemCount)

        click(fragment, OrderToBePaidTag(OrderToBePaidTag.TAG_DIA_PHONE, data = order))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the customer's phone as a tel: URI.
        assertEquals("tel:$phone", dial.data.toString())

        click(fragment, OrderToBePaidTag(OrderToBePaidTag.TAG_SHARE_ORDER, data = order))
        // Cancel on the share dialog copies the link, whose text must end with the order number
        // and phone as query parameters.
        latest<GenerateOrderDialog>().findViewById<View>(R.id.cancel_button).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(clip.endsWith("order_no=${order.order_no}&phone=$phone"))

        // with WeChat on the phone, sending hands WeChat the page with the share image as its thumbnail
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        click(fragment, OrderToBePaidTag(OrderToBePaidTag.TAG_SHARE_ORDER, data = order))
        latest<GenerateOrderDialog>().findViewById<View>(R.id.confirm_button).performClick()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        // fromBundle reads the request back out of the intent's extras.
        val message = SendMessageToWX.Req().apply { fromBundle(sent.extras) }.message
        assertTrue(message.mediaObject is WXWebpageObject && message.thumbData.isNotEmpty())
    }
}

/*
 * Robolectric test that opens WebActivity through the Router route "web". It checks that the
 * WebView loads the given URL and that the toolbar shows only when web_show_title is true. open
 * lets the router start the activity, then builds the recorded intent with Robolectric, so the
 * extras are exactly the ones the router put.
 */
package com.selvabex.jjg_crm.view.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import org.robolectric.RuntimeEnvironment
import com.alvotec.router_link.router.Router
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @get:Rule
    val backend = TestBackend.Rule()

    private val url = "https://h5.example/h5share/agreement.html?key=user_agreement"

    /** Opens route "web" as the app's screens do and starts the activity the router asked for. */
    private fun open(showTitle: Boolean?): WebActivity {
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric, starting an activity only records the intent on the application's
        // shadow; nextStartedActivity takes that intent.
        Router.get(app, "web", "APP").putString("web_url", url).putBoolean("web_show_title", showTitle).openActivity()
        return Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * single throws unless srf_container has exactly one WebView child.
     */
    private fun WebActivity.web() = findViewById<ViewGroup>(R.id.srf_container).children.filterIsInstance<WebView>().single()

    @Test
    fun loadsTheGivenUrlAndShowsTheTitleOnlyWhenAsked() {
        val titled = open(true)
        assertEquals(url, shadowOf(titled.web()).lastLoadedUrl)
        assertEquals(View.VISIBLE, titled.findViewById<View>(R.id.tb).visibility)

        // Passing null, rather than false, checks the page's behaviour when the title flag is
        // absent.
        val plain = open(null)
        assertEquals(url, shadowOf(plain.web()).lastLoadedUrl)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.tb).visibility)
    }
}

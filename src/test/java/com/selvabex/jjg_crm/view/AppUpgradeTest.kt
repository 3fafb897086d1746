/*
 * Drives MainActivity through the in-app upgrade check against the version record held by the test
 * backend. startMain logs in, builds the activity and waits until ConfigVM has an answer, so each
 * test starts after the check. upgradeDialog then looks among the shown dialogs for an
 * AppUpdateDialog. One test follows a newer version from the dialog to the install intent and the
 * downloaded bytes. The other sets the stored version to the installed one and expects no dialog.
 */
package com.selvabex.jjg_crm.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alvotec.core.util.PackageUtil
import com.selvabex.business.dialog.AppUpdateDialog
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.vm.ConfigVM
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppUpgradeTest {

    @get:Rule
    val backend = TestBackend.Rule()

    /**
     * This is a getter, not a stored value, so each read sees the store as it is now;
     * currentVersionShowsNoDialog edits last_version before the activity starts.
     */
    private val version get() = TestBackend.store.version

    /** MainActivity after its version check has come back. */
    private fun startMain(): MainActivity {
        TestBackend.login("E1002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This waits for any value, not for a positive answer, so the helper also serves the case
        // where no update is offered.
        TestBackend.waitUntil { ConfigVM.configVM().isShowUpgradeDialog.value != null }
        return main
    }

    /**
     * singleOrNull gives null both when no such dialog is shown and when two are, so either case
     * fails the !! in the first test.
     */
    private fun upgradeDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AppUpdateDialog>().singleOrNull()

    @Test
    fun newerVersionOffersTheUpgradeAndInstallsTheDownloadedFile() {
        val main = startMain()
        // Install permission is granted on the shadow package manager before upgrade is tapped.
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        val dialog = upgradeDialog()!!
        assertEquals(version.content, dialog.findViewById<TextView>(R.id.tv_version_info).text.toString())

        dialog.findViewById<View>(R.id.tv_upgrade_now).performClick()
        TestBackend.waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }

        val install = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.selvabex.jjg_crm.fileprovider", install.data?.authority)
        // The content URI's last segment names a file in filesDir, and its bytes must equal the
        // stored version file exactly.
        assertArrayEquals(version.file, File(main.filesDir, install.data!!.lastPathSegment!!).readBytes())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun currentVersionShowsNoDialog() {
        version.last_version = PackageUtil.getVersionName()!!
        startMain()
        // The response itself must say can_update is false; the missing dialog is checked
        // separately below.
        assertEquals(false, ConfigVM.configVM().isShowUpgradeDialog.value!!.content.can_update)
        assertTrue(upgradeDialog() == null)
    }
}

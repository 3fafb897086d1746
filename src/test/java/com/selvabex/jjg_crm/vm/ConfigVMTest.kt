package com.selvabex.jjg_crm.vm

import androidx.lifecycle.lifecycleScope
import com.alvotec.core.base.CommonActivity
import com.alvotec.core.util.InstallUtil
import com.selvabex.business.dialog.AppUpdateDialog
import com.selvabex.business.entity.raw.AppUpgradeEntity
import com.selvabex.jjg_crm.TestBackend
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigVMTest {

    @get:Rule
    val backend = TestBackend.Rule()

    private fun check(): AppUpgradeEntity {
        val vm = ConfigVM()
        vm.checkUpgrade()
        TestBackend.waitUntil { vm.isShowUpgradeDialog.value != null }
        return vm.isShowUpgradeDialog.value!!.content
    }

    @Test
    fun upgradeIsOfferedOnlyWhenTheServerHasANewerVersion() {
        val newer = check()
        assertEquals(true, newer.can_update)
        assertEquals(TestBackend.server.baseUrl + "download/" + TestBackend.store.version.file_name, newer.file_url)

        TestBackend.store.version.last_version = "1.0"
        assertEquals(false, check().can_update)
    }

    @Test
    fun downloadWritesTheServersFileForTheInstaller() {
        val host = Robolectric.buildActivity(CommonActivity::class.java).setup().get()
        val dialog = AppUpdateDialog(context = host, activity = host, content = "", forceUpdate = false)
        dialog.show()
        val vm = ConfigVM()
        vm.downloadApk(TestBackend.server.baseUrl + "download/" + TestBackend.store.version.file_name, dialog, host.lifecycleScope)

        TestBackend.waitUntil { vm.apkDownPath.value != null }
        assertArrayEquals(TestBackend.store.version.file, File(vm.apkDownPath.value!!.content).readBytes())
        assertFalse(dialog.isShowing)

        shadowOf(host.packageManager).setCanRequestPackageInstalls(true)
        InstallUtil.installApk(mFilePath = vm.apkDownPath.value!!.content, activity = host,
            permissionRequestCode = 1, installRequestCode = 2, needTip = true)
        val install = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.selvabex.jjg_crm.fileprovider", install.data?.authority)
        assertArrayEquals(TestBackend.store.version.file, host.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}

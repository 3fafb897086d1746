/*
 * Runs the app-wide upgrade flow: checkUpgrade asks the version endpoint on the IO dispatcher and,
 * when the status is NORMAL and data is present, publishes the result as an Event for observers to
 * show an update dialog. downloadApk then writes the package to one fixed file, drives the
 * dialog's progress bar and posts the file path through apkDownPath when the download is done. The
 * companion returns the instance kept by BaseApp, so callers share both LiveData fields.
 */
package com.selvabex.jjg_crm.vm

import android.os.Build
import android.os.Environment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.AppConfig
import com.selvabex.business.dialog.AppUpdateDialog
import com.selvabex.business.entity.raw.AppUpgradeEntity
import com.selvabex.business.entity.req.CheckUpgradeReq
import com.selvabex.business.getNetResultWithStatusNoTokenJudge
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.R
import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseApp
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.download.DownloadListener
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.DownloadUtil
import com.alvotec.core.util.PackageUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 统一管理软件配置等方法
 */
class ConfigVM : BaseViewModel() {

    /**
     * Set from the main-thread coroutine in checkUpgrade, and only when the request succeeds with
     * non-null data.
     */
    val isShowUpgradeDialog = MutableLiveData<Event<AppUpgradeEntity>>()
    /**
     * Set with postValue, which is valid from whatever thread the download listener runs on.
     */
    val apkDownPath = MutableLiveData<Event<String>>()

    /**
     * 检查软件更新
     */
    fun checkUpgrade(){
        viewModelScope.launch(Dispatchers.Main) {
            val wrapper = getNetResultWithStatusNoTokenJudge(
                "crm-center/v1/version/getLowestVersionList",
                Dispatchers.IO
            ) {
                // Sends the app ID, a constant 1 and the current version name, falling back to
                // "1.0" when PackageUtil returns null.
                ApiManager.configApi.checkUpgrade(CheckUpgradeReq(AppConfig.APP_ID, 1, PackageUtil.getVersionName() ?: "1.0"))
            }

            // Any status other than NORMAL is ignored, so a failed check shows nothing.
            when(wrapper.netStatus){
                NetStatus.NORMAL->{
                    wrapper.data?.let {
                        isShowUpgradeDialog.value = Event(it)
                    }
                }
                else -> {}
            }

        }
    }


    /**
     * 下载安装包，完成后通过apkDownPath发出文件路径
     */
    fun downloadApk(url:String?, dialog:AppUpdateDialog, lifecycleScope:LifecycleCoroutineScope) {
        if (url.isNullOrEmpty()) {
            ToastHelper.show(R.string.apk_download_url_is_empty)
            dialog.dismiss()
            return;
        }
        val path: String

        // Above API 24 the file goes in app-private storage, otherwise in the external storage
        // root; both use the same name, so each download replaces the last one.
        path = if(Build.VERSION.SDK_INT > 24){
            val dir: File = Foundation.appContext.filesDir
            dir.absolutePath + File.separator + "appupdate.apk"
        }else{
            Environment.getExternalStorageDirectory().toString() + File.separator+"appupdate.apk"
        }

        val file = File(path)
        // Deleting and recreating the file leaves it empty before DownloadUtil writes into it.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        DownloadUtil.download(url, file, object : DownloadListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                // Progress is a fraction of the total, for example 512 of 2048 bytes gives 0.25;
                // once done is true it is forced to 1.0.
                dialog.updateProgress(if (!done) bytesRead / contentLength.toFloat() else 1.0f)

                if(done){
                    dialog.dismiss()
                    apkDownPath.postValue(Event(path))
                }
            }
        }, lifecycleScope, { e ->
            ToastHelper.show(R.string.download_error_please_check_net_link)
            dialog.dismiss()
        }
        )
    }

    companion object {
        fun configVM():ConfigVM = BaseApp.getAppViewModel(ConfigVM::class.java)
    }
}

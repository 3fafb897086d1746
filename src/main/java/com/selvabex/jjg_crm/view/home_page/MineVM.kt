/*
 * Backs a user screen: at construction it copies the signed-in user's avatar, name and work number
 * from LoginManager into LiveData, and it exposes Event-wrapped LiveData that the view observes to
 * navigate or to react to logout. Logout runs its network call on the IO dispatcher and publishes
 * the outcome on Main, toggling the inherited loadingStatus around it.
 */
package com.selvabex.jjg_crm.view.home_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.manager.LoginManager
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineVM : BaseViewModel() {
    val headImg = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val userWorkNumber = MutableLiveData<String>()
    val logoutStatus = MutableLiveData<Event<Boolean>>()
    val toQuestionDocument = MutableLiveData<Event<Boolean>>()
    val toAgreement = MutableLiveData<Event<Boolean>>()
    val toPolicy = MutableLiveData<Event<Boolean>>()
    /**
     * These values are read once here and nothing in this class sets them again, so later changes
     * in LoginManager are not reflected.
     */
    init {
        headImg.value = LoginManager.info?.head_img
        userName.value = LoginManager.userName
        userWorkNumber.value = LoginManager.workNumber
    }
    /**
     * 退出登录
     */
    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingStatus.value = true
            getNetResultWithStatus(Dispatchers.IO) {
                // A null token is sent as an empty string rather than skipping the request.
                ApiManager.employeeApi.logout(LoginManager.token.orEmpty())
            }.apply {
                // Only NORMAL fires logoutStatus; every other status shows the returned msg as a
                // toast and leaves logoutStatus unchanged.
                when (this.netStatus) {
                    NetStatus.NORMAL -> {
                        logoutStatus.value = Event(true)
                    }
                    else -> {
                        ToastHelper.show(this.msg)
                    }

                }
            }
            // This runs after either branch, so the loading state is cleared whether logout
            // succeeded or not.
            loadingStatus.value = false
        }
    }
    /**
     * 常见问题单
     */
    fun toRegularQuestionDocument() {
        // A fresh Event is set on each call, so observers are notified even when the wrapped value
        // is the same.
        toQuestionDocument.value = Event(true)
    }
    /**
     * 用户协议
     */
    fun toUserAgreement() {
        toAgreement.value = Event(true)
    }
    /**
     * 隐私政策
     */
    fun toPrivatePolicy() {
        toPolicy.value = Event(true)
    }
}

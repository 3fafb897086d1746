/*
 * Drives the login screen: two text inputs and an agreement checkbox feed a mediator that enables
 * the login button, and the agreement sentence is built once as a spannable whose two bracketed
 * titles fire one-shot navigation events. login() calls the login endpoint and then the
 * employee-info endpoint on IO, stops with a toast at the first failure, and only after both
 * succeed saves the session into LoginManager and publishes the result through loginStatus.
 * loadingStatus is raised at the start and lowered on every exit path.
 */
package com.selvabex.jjg_crm.view.login

import android.text.SpannableStringBuilder
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.jjg_crm.R
import com.selvabex.business.entity.raw.LoginEntity
import com.selvabex.business.entity.req.LoginReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.manager.LoginManager
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.TextSpanUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description 登录
 */
class LoginVM : BaseViewModel() {

    // 工号输入
    val workNumberInput = MutableLiveData<String>()

    // 密码输入
    val passwordInput = MutableLiveData<String>()

    // 登录按钮enabled
    val btnStatus: MediatorLiveData<Boolean> = MediatorLiveData()

    // 登录状态
    val loginStatus = MutableLiveData<Event<LoginEntity>>()

    // 同意登录协议
    val agreementStatus = MutableLiveData(false)

    // 使用者协议
    val toUserAgreementStatus = MutableLiveData<Event<Boolean>>()

    // 隐私政策
    val toPrivacyPolicyStatus = MutableLiveData<Event<Boolean>>()

    // 同意登录协议样式
    val agreementText: SpannableStringBuilder

    init {
        // 确定登录按钮样式
        btnStatus.apply {
            // Each source recomputes the whole rule, taking its own new value from it and reading
            // the other two directly, so the button is enabled only when both inputs are non-empty
            // and the agreement is checked.
            addSource(workNumberInput) { //监听工号的变化
                value = it.isNullOrEmpty().not() && passwordInput.value.isNullOrEmpty().not() && agreementStatus.value == true
            }
            addSource(passwordInput) { // 监听密码的变化
                value = it.isNullOrEmpty().not() && workNumberInput.value.isNullOrEmpty().not() && agreementStatus.value == true
            }
            addSource(agreementStatus) { // 监听协议勾选的变化
                value = it == true && passwordInput.value.isNullOrEmpty().not() && workNumberInput.value.isNullOrEmpty().not()
            }
        }
        val cs = toResString(R.string.check_agreement)
        val spannableString = SpannableStringBuilder(cs)
        val buttonColor = 0xFF235FF5.toInt()

        // The first bracket pair gets the user-agreement span and the last pair the privacy-policy
        // span; with only one pair in the string, both spans cover the same range.
        TextSpanUtil.addClickSpan(cs.indexOf("《"), cs.indexOf("》") + 1, spannableString,
            {
                toUserAgreementStatus.value = Event(true)
            },
            {
                it.color = buttonColor
                it.isUnderlineText = false
            })

        TextSpanUtil.addClickSpan(cs.lastIndexOf("《"), cs.lastIndexOf("》") + 1, spannableString,
            {
                toPrivacyPolicyStatus.value = Event(true)
            },
            {
                it.color = buttonColor
                it.isUnderlineText = false
            })
        agreementText = spannableString
    }

    // 同意协议
    fun check() {
        // A null value counts as true and so toggles to false; since the field starts at false,
        // the first call checks the box.
        agreementStatus.value = !(agreementStatus.value ?: true)
    }

    // 登录操作
    fun login() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingStatus.value = true

            val workNumber = workNumberInput.value
            val password = passwordInput.value
            // This local shadows the loginStatus property, which is why the final emit uses
            // this@LoginVM.
            val loginStatus = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.employeeApi.login(LoginReq(workNumber, password))
            }

            if (loginStatus.netStatus != NetStatus.NORMAL) {
                ToastHelper.show(loginStatus.msg)
                loadingStatus.value = false
                return@launch
            }

            val loginEntity = loginStatus.data

            // A normal status can still carry no body; this path shows the same message and clears
            // loading just like a network failure.
            if (loginEntity == null) {
                ToastHelper.show(loginStatus.msg)
                loadingStatus.value = false
                return@launch
            }

            // The second request needs the token from the first response, so it must come after
            // the null check above.
            val employeeInfoStatus = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.employeeApi.employeeInfo(loginEntity.token.orEmpty())
            }

            if (employeeInfoStatus.netStatus != NetStatus.NORMAL) {
                ToastHelper.show(employeeInfoStatus.msg)
                loadingStatus.value = false
                return@launch
            }


            // The session fields are written only after both requests succeed; identity is stored
            // as the employee-info data exactly as returned.
            withContext(Dispatchers.IO) {
                LoginManager.token = loginEntity.token
                LoginManager.workNumber = loginEntity.user?.job_number
                LoginManager.userName = loginEntity.user?.username
                LoginManager.userId = loginEntity.user?.id
                LoginManager.info = loginEntity.user
                LoginManager.phone = loginEntity.user?.phone
                LoginManager.identity = employeeInfoStatus.data
            }

            // The event is emitted only after LoginManager is filled, so an observer that reacts
            // by navigating already sees the saved session.
            this@LoginVM.loginStatus.value = Event(loginEntity)
            loadingStatus.value = false
        }
    }
}

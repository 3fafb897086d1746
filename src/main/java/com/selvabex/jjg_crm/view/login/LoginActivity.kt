/*
 * Login screen that binds LoginVM to the a_login layout and turns its LiveData events into UI
 * actions. A login event opens the main screen and closes this one, a loading flag shows or hides
 * a dialog, and two agreement events open a web page. initViewModel sets the binding variable
 * before it registers observers, and in debug builds it also fills the input fields.
 */
package com.selvabex.jjg_crm.view.login

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.lifecycle.Observer
import com.selvabex.jjg_crm.AppBaseActivity
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.alvotec.core.Foundation
import com.alvotec.core.util.ProcessUtil
import com.alvotec.router_link.router.Router
import kotlinx.android.synthetic.main.a_login.*

//@Description 登陆页面
class LoginActivity : AppBaseActivity() {

    // Lazy, so the view model is first fetched when initViewModel uses it.
    private val mLoginVM by lazy {
        getActivityViewModel(LoginVM::class.java)
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.a_login
            needImmersion = true
            // initViewModel uses mBinding, so binding must be turned on here.
            useBinding = true
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        // binding variable id of the login view model
        mBinding.setVariable(BR.loginVM, mLoginVM)

        mLoginVM.loginStatus.observe(this, Observer {
            // getContentIfNotHandled yields null once the event is consumed, so a repeated
            // delivery never navigates twice.
            it.getContentIfNotHandled() ?: return@Observer
            Router.openActivity(this, "main", "APP")
            // Finishing after navigation keeps Back from returning to the login screen.
            ProcessUtil.safeFinishActivity(this)
        })

        mLoginVM.loadingStatus.observe(this, Observer { isLoading ->
            if (isLoading) mViewDisplay.showLoadingDialog() else mViewDisplay.dismissLoadingDialog()
        })

        mLoginVM.toUserAgreementStatus.observe(this, Observer {
            // Only an unconsumed true value opens the page; false or an already handled event is
            // ignored.
            if (it.getContentIfNotHandled() != true) return@Observer
            Router.get(this, "web", "APP")
                .putString("web_url", "https://api.company.example/h5share/agreement.html?appid=YOUR_APP_ID&key=user_agreement")
                .putBoolean("web_show_title", true)
                .putBoolean("web_need_immersion", true)
                .putBoolean("use_dark_status_text", true)
                .openActivity()
        })

        mLoginVM.toPrivacyPolicyStatus.observe(this, Observer {
            if (it.getContentIfNotHandled() != true) return@Observer
            Router.get(this, "web", "APP")
                .putString("web_url", "https://api.company.example/h5share/agreement.html?appid=YOUR_APP_ID&key=privacy_policy")
                .putBoolean("web_show_title", true)
                .putBoolean("web_need_immersion", true)
                .putBoolean("use_dark_status_text", true)
                .openActivity()
        })

        // Debug builds start with the work number and password fields filled in.
        if (Foundation.appContext.isDebug) {
            mLoginVM.workNumberInput.value = "EMP00001"
            mLoginVM.passwordInput.value = "YOUR_PASSWORD"
        }

        // Clickable spans in tv_agreement need LinkMovementMethod to react to taps.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        tv_agreement.highlightColor = Color.TRANSPARENT
    }
}

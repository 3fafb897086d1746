/*
 * Shows the account page, binds MineVM to its layout and turns the view model's LiveData into UI
 * actions. A loading flag shows or hides a loading dialog. A logout event clears the stored login
 * on IO, opens the login route and finishes the host activity. Three more events each open the web
 * route with a different page address. Event payloads are read with getContentIfNotHandled, so
 * each action runs once per event.
 */
package com.selvabex.jjg_crm.view.home_page

import androidx.lifecycle.lifecycleScope
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.alvotec.core.util.ProcessUtil
import com.alvotec.router_link.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineFragment : AppBaseFragment() {

    /**
     * Created lazily on first use in initViewModel, through the base class's getFragmentViewModel.
     */
    private val mMineVM: MineVM by lazy {
        getFragmentViewModel(MineVM::class.java)
    }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_mine
            needImmersion = true
            useBinding = true
        }
    }

    override fun initViewModel() {
        // 10 为布局中 MineVM 绑定变量的 id
        mBinding.setVariable(BR.mineVM, mMineVM)

        mMineVM.loadingStatus.observe(this) {
            // true shows the dialog and false dismisses it, so each start of loading needs a
            // matching false to clear it.
            if (it) {
                mViewDisplay.showLoadingDialog()
            } else {
                mViewDisplay.dismissLoadingDialog()
            }
        }

        mMineVM.logoutStatus.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    // 退出成功 清理当前的账户缓存 退出到登录界面
                    lifecycleScope.launch(Dispatchers.Main) {
                        // withContext suspends until clear returns, so the login screen opens only
                        // after the cached account is gone.
                        withContext(Dispatchers.IO) {
                            LoginManager.clear()
                        }
                        Router.openActivity(context, "login", "APP")
                        // The host activity is finished only after the login route has been
                        // started.
                        ProcessUtil.safeFinishActivity(this@MineFragment)
                    }
                }
            }
        }

        mMineVM.toQuestionDocument.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    // 跳转到问题文档页面
                    Router.get(context, "web", "APP")
                        .putString(
                            "web_url", "https://docs.qq.com/doc/YOUR_DOC_ID"
                        )
                        .openActivity()
                }
            }
        }

        mMineVM.toAgreement.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    // 跳转到用户协议
                    Router.get(context, "web", "APP")
                        .putString(
                            "web_url",
                            "https://h5.example/h5share/agreement.html?appid=YOUR_APP_ID&key=user_agreement"
                        )
                        .putBoolean("web_show_title", true)
                        .putBoolean("web_need_immersion", true)
                        .openActivity()
                }
            }
        }

        mMineVM.toPolicy.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    // 跳转到隐私政策
                    Router.get(context, "web", "APP")
                        .putString(
                            "web_url",
                            "https://h5.example/h5share/agreement.html?appid=YOUR_APP_ID&key=privacy_policy"
                        )
                        .putBoolean("web_show_title", true)
                        .putBoolean("web_need_immersion", true)
                        .openActivity()
                }
            }
        }
    }
}

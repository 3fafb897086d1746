/*
 * Runs a fixed setup sequence in onCreate. It applies the hooks, binds the router, reads the
 * subclass's view config, applies window options and sets the layout with or without data binding.
 * It then wires the empty and error displays and calls the subclass hooks. It also tracks whether
 * state has been saved, and drops key and back events after onStop. Registered handlers may claim
 * back presses first, and activity results go to every fragment and nested child fragment.
 */
package com.alvotec.core.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvotec.core.Foundation
import com.alvotec.core.R
import com.alvotec.core.base.interf.DefaultViewConfig
import com.alvotec.core.base.interf.ViewDisplay
import com.alvotec.core.base.interf.ViewDisplayImp
import com.alvotec.core.extension.immersion
import com.alvotec.core.lifecycle.LifecycleLogger
import com.alvotec.core.util.ActivityHook
import com.alvotec.core.util.Android10Fixer
import com.alvotec.router_link.router.Router

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on first use. Each call with the same class returns the instance scoped to this
     * activity.
     */
    private val mActivityProvider: ViewModelProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)
    }

    /**
     * Assigned only when mViewConfig.useBinding is true. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: ViewDataBinding

    /**
     * onStop/onSaveInstanceState 之后为 true，此时拦截按键与返回事件
     */
    private var mStateSaved = false

    open fun getModuleName(): String {
        return ""
    }

    /**
     * 配置 View
     */
    public val mViewConfig = DefaultViewConfig()

    @JvmName("viewConfigForm")
    fun getMViewConfig() = mViewConfig

    @JvmName("bindingForm")
    protected fun getMBinding() = mBinding

    /**
     * 设置中心接管者
     */
    protected lateinit var mViewDisplay: ViewDisplay

    /**
     * 错误展示页面
     */
    protected open fun getErrorDisplay(): View {
        return LayoutInflater.from(this).inflate(R.layout.common_error_cell, null)
    }

    /**
     * 空数据展示页面
     */
    protected open fun getEmptyDisplay(): View {
        return LayoutInflater.from(this).inflate(R.layout.common_empty_cell, null)
    }

    /**
     * 获取与activity 共同绑定的 viewModel
     */
    @NonNull
    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        return mActivityProvider.get(modelClass)
    }

    /**
     * 初始化布局相关的配置
     */
    abstract fun initViewConfig()

    /**
     * 是否需要系统的资源配置(比如PT)
     */
    open fun isNeedSystemResConfig(): Boolean {
        return true
    }

    /**
     * 获取指定View
     */
    protected open fun getAnchorView(): View? {
        return null
    }

    /**
     * When system config is not wanted, the shared Resources configuration is reset to defaults on
     * every call. User settings such as font scale then fall back to their default values.
     */
    override fun getResources(): Resources {
        if (isNeedSystemResConfig()) {
            return super.getResources()
        } else {
            val res = super.getResources()
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
            return res
        }
    }

    /**
     * 初始化 ViewModel
     */
    open fun initViewModel(savedInstanceState: Bundle?) {}

    /**
     * 初始化数据
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    open fun initPage(savedInstanceState: Bundle?) {}

    /**
     * 设置Layout前
     */
    open fun beforeSetLayout() {}

    /**
     * 设置Layout后
     */
    open fun afterSetLayout() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHook.hookOrientation(this)
        Android10Fixer.fix(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        mStateSaved = false

        mViewDisplay = ViewDisplayImp(this)

        Router.bind(getModuleName(), this)

        initViewConfig()
        // -1 means initViewConfig did not set a layout, so creation fails at once.
        if (mViewConfig.layoutId == -1) {
            throw IllegalStateException("ViewConfig not set layoutId")
        }

        if (mViewConfig.hideKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        if (mViewConfig.windowNoTitle) {
            // Window features must be requested before content is set, so window options come
            // before the layout step below.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        if (mViewConfig.needImmersion) {
            immersion(window, mViewConfig.useDarkStatusTextColor)
        }

        // 调试模式下记录生命周期日志
        if (Foundation.appContext.isDebug) {
            // The lambda reads pageName each time the logger asks, not once here.
            lifecycle.addObserver(LifecycleLogger({ mViewConfig.pageName }))
        }

        beforeSetLayout()
        // 集成DataBinding
        if (mViewConfig.useBinding) {
            // DataBindingUtil inflates and sets the content in one step. The lifecycle owner lets
            // LiveData bound in the layout update only while this activity is active.
            mBinding = DataBindingUtil.setContentView(this, mViewConfig.layoutId)
            mBinding.lifecycleOwner = this
        } else {
            setContentView(mViewConfig.layoutId)
        }
        //如果设置了则生效 否则无效即使调用了ViewDisplay对应展示的view不存在而已
        getAnchorView()?.let {
            mViewDisplay.addAnchorView(it)
            mViewDisplay.addErrorDisplay(getErrorDisplay())
            mViewDisplay.addEmptyDisplay(getEmptyDisplay())
        }
        // Registered whether or not an anchor was added.
        lifecycle.addObserver(mViewDisplay)

        // Runs after the layout exists, so view models can be attached to views. initPage runs
        // last.
        initViewModel(savedInstanceState)
        afterSetLayout()

        initPage(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mStateSaved = false
    }

    override fun onResume() {
        super.onResume()
        mStateSaved = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Cleared again in onStart and onResume.
        mStateSaved = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mStateSaved = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @CallSuper
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true reports the key as consumed, so nothing else handles it while state is
        // saved.
        if (mStateSaved) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private val backPressHandlers = mutableListOf<IBackPressHandler>()

    /**
     * The wrapper object is never returned, so a handler added this way cannot be removed.
     */
    fun addBackPressHandler(action: () -> Boolean) {
        backPressHandlers += object : IBackPressHandler {
            override fun handleBackPress(): Boolean {
                return action.invoke()
            }
        }
    }

    fun addBackPressHandler(handler: IBackPressHandler): Boolean {
        return backPressHandlers.add(handler)
    }

    fun removeBackPressHandler(handler: IBackPressHandler): Boolean {
        return backPressHandlers.remove(handler)
    }

    @CallSuper
    override fun onBackPressed() {
        if (mStateSaved) {
            return
        }
        // Handlers are asked in insertion order, and any stops at the first that returns true.
        // With no handlers the default back action runs.
        val intercepted = backPressHandlers.any { it.handleBackPress() }
        if (intercepted) {
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies the top-level fragments, skipping nulls, before dispatching.
        val list = arrayListOf<Fragment>().apply {
            supportFragmentManager.fragments.forEach { f ->
                if (f != null) {
                    add(f)
                }
            }
        }
        list.forEach {
            handleResult(it, requestCode, resultCode, data)
        }
    }

    /**
     * Depth-first: each fragment gets the result before its children, so every fragment in the
     * tree sees it, whichever one started the request.
     */
    private fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
        fragment.childFragmentManager.fragments.apply {
            filterNotNull().forEach {
                handleResult(it, requestCode, resultCode, data)
            }
        }
    }

}

/*
 * Fragment base in which a subclass fills mViewConfig in initViewConfig. onCreateView then
 * inflates that layout, directly or through data binding, and optionally applies immersion.
 * onViewCreated builds a ViewDisplay for error and empty states, records whether state was
 * restored, and then calls initViewModel before initPage. ViewModels come from the host
 * BaseActivity when there is one, otherwise from a fragment-scoped provider.
 */
package com.alvotec.core.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvotec.core.R
import com.alvotec.core.base.interf.DefaultViewConfig
import com.alvotec.core.base.interf.ViewDisplay
import com.alvotec.core.base.interf.ViewDisplayImp
import com.alvotec.core.extension.immersion
import com.alvotec.router_link.router.Router

@SuppressLint("RestrictedApi")
abstract class BaseFragment : Fragment() {

    /**
     * Set in onDestroy and read by doOnNextFrame to drop posted actions.
     */
    private var isDestroyed = false
    /**
     * True when onViewCreated received a non-null saved state bundle.
     */
    var isRecovered = false
    lateinit var mViewDisplay: ViewDisplay
    private val mFragmentProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewModelProvider(this) }
    val mViewConfig = DefaultViewConfig()
    /**
     * Assigned only when useBinding is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: ViewDataBinding

    @JvmName("viewConfigForm")
    fun getMViewConfig() = mViewConfig

    @JvmName("bindingForm")
    protected fun getMBinding() = mBinding

    protected open val errorDisplay: View
        get() {
            // A new view is inflated on every access, without a parent.
            val inflater = LayoutInflater.from(context)
            return inflater.inflate(R.layout.common_error_cell, null)
        }

    protected open val emptyDisplay: View
        get() {
            val inflater = LayoutInflater.from(context)
            return inflater.inflate(R.layout.common_empty_cell, null)
        }

    //占位视图，默认为空，如果需要页面状态的改变则对应视图更改
    protected open val anchorView: View?
        get() = null

    open fun getModuleName(): String {
        return ""
    }

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // Falls back to the fragment's own provider when the fragment is detached or the host is
        // not a BaseActivity.
        return activity?.let { (it as? BaseActivity)?.getActivityViewModel(modelClass) }
            ?: mFragmentProvider.get(modelClass)
    }

    fun <T : ViewModel> getFragmentViewModel(modelClass: java.lang.Class<T>): T {
        return mFragmentProvider.get(modelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Router binding happens before initViewConfig, so it runs even if the config later turns
        // out to be invalid.
        Router.bind(getModuleName(), this)
        initViewConfig()
        // -1 means the subclass never set a layout, which is treated as a programming error.
        if (mViewConfig.layoutId == -1) throw java.lang.IllegalStateException("ViewConfig not set layoutId")
        if (mViewConfig.needImmersion) immersion(activity?.window, mViewConfig.useDarkStatusTextColor)
        val view = if (mViewConfig.useBinding) {
            mBinding = DataBindingUtil.inflate(layoutInflater, mViewConfig.layoutId, container, false)
            // Lets LiveData expressions in the layout follow this fragment's lifecycle.
            mBinding.lifecycleOwner = this
            mBinding.root
        } else {
            layoutInflater.inflate(mViewConfig.layoutId, container, false)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new display is created on each view creation, so it is not reused across view
        // recreation.
        mViewDisplay = ViewDisplayImp(context)
        val anchor = anchorView
        // The error and empty displays are attached only when the subclass supplies an anchor.
        if (anchor != null) {
            mViewDisplay.addAnchorView(anchor)
            mViewDisplay.addErrorDisplay(errorDisplay)
            mViewDisplay.addEmptyDisplay(emptyDisplay)
        }
        // The cast throws ClassCastException if the display does not implement LifecycleObserver.
        lifecycle.addObserver(mViewDisplay as LifecycleObserver)
        isRecovered = savedInstanceState != null
        initViewModel()
        // initViewModel runs before initPage, so the page setup can use ViewModels that are
        // already resolved.
        initPage()
    }

    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    abstract fun initViewConfig()
    open fun initViewModel() {}
    open fun initPage() {}

    fun doOnNextFrame(action: () -> Unit) {
        // Does nothing when there is no view. The posted action is skipped if the fragment was
        // destroyed before it ran.
        view?.post {
            if (isDestroyed) return@post
            action()
        }
    }
}

/*
 * Implements ViewDisplay by putting a registered empty or error view into the anchor view's parent
 * and hiding the anchor. handleNetStatus maps each NetStatus to changeToEmpty, changeToError or
 * resetAnchor. On ON_DESTROY it drops all view references and dismisses the loading dialog. Views
 * must be registered with the add methods before switching, and every switch does nothing while no
 * anchor is set.
 */
package com.alvotec.core.base.interf

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.alvotec.core.ui.dialogs.LoadingDialog
import com.alvotec.core.util.ProcessUtil

class ViewDisplayImp(private val mContext: Context? = null) : ViewDisplay {

    //loading弹窗,未指定时使用默认的LoadingDialog
    private var mLoadingDialog: Dialog? = null
    private var mAnchorView: View? = null
    private var mEmptyView: View? = null
    private var mErrorView: View? = null

    override fun setLoadingDialog(dialog: Dialog) {
        mLoadingDialog = dialog
    }

    /**
     * Returns null when no Context was given, so showLoadingDialog shows nothing unless
     * setLoadingDialog supplied a dialog.
     */
    private fun defaultLoadingDialog(): LoadingDialog? {
        return mContext?.let { LoadingDialog(it, null, true) }
    }

    override fun showLoadingDialog() {
        // Dismisses first; the default dialog is created once and reused on later calls.
        dismissLoadingDialog()
        if (mLoadingDialog == null) {
            mLoadingDialog = defaultLoadingDialog()
        }
        mLoadingDialog?.show()
    }

    override fun dismissLoadingDialog() {
        ProcessUtil.closeDialog(mLoadingDialog)
    }

    override fun handleNetStatus(netStatus: NetStatus): Boolean {
        return when (netStatus) {
            NetStatus.EMPTY -> {
                changeToEmpty()
                true
            }
            NetStatus.EXCEPTION -> {
                changeToError()
                true
            }
            NetStatus.NORMAL -> {
                resetAnchor()
                false
            }
        }
    }

    override fun addAnchorView(anchorView: View) {
        mAnchorView = anchorView
    }

    override fun addEmptyDisplay(emptyView: View) {
        mEmptyView = emptyView
    }

    override fun addErrorDisplay(errorView: View) {
        mErrorView = errorView
    }

    override fun changeToEmpty() {
        if (null == mAnchorView) return
        // An attached empty view means the empty state is already shown, so repeat calls stop
        // here.
        if (mEmptyView?.parent != null) return
        var container = mAnchorView?.parent
        // The anchor is non-null here, so the error view's parent is used only when the anchor is
        // detached.
        if (mAnchorView == null || container == null) {
            container = mErrorView?.parent
        }
        if (container is ViewGroup && null != mEmptyView) {
            // The error view is removed first, so only one of the two views is added at a time;
            // the empty view takes the anchor's layout params.
            container.removeView(mErrorView)
            mEmptyView?.layoutParams = mAnchorView?.layoutParams
            mAnchorView?.visibility = View.INVISIBLE
            container.addView(mEmptyView)
        }
    }

    override fun changeToError() {
        if (null == mAnchorView) return
        if (mErrorView?.parent != null) return
        var container = mAnchorView?.parent
        if (mAnchorView == null || container == null) {
            container = mEmptyView?.parent
        }
        if (container is ViewGroup && null != mErrorView) {
            container.removeView(mEmptyView)
            mErrorView?.layoutParams = mAnchorView?.layoutParams
            mAnchorView?.visibility = View.INVISIBLE
            container.addView(mErrorView)
        }
    }

    override fun resetAnchor() {
        if (null == mAnchorView) return
        // A visible anchor counts as the normal state already, so nothing is removed.
        if (mAnchorView?.visibility == View.VISIBLE) return
        var container = mErrorView?.parent
        if (mErrorView == null || container == null) {
            container = mEmptyView?.parent
        }
        if (container is ViewGroup) {
            container.removeView(mEmptyView)
            container.removeView(mErrorView)
            mAnchorView?.visibility = View.VISIBLE
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        mAnchorView = null
        mEmptyView = null
        mErrorView = null
        dismissLoadingDialog()
    }
}

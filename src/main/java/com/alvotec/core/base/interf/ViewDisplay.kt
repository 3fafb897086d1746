/*
 * Declares a lifecycle-observing controller for page states: it controls a loading dialog,
 * registers anchor, empty and error views, and switches between those views.
 */
package com.alvotec.core.base.interf

import android.app.Dialog
import android.view.View

import androidx.lifecycle.LifecycleObserver

/**
 * @desc 统一处理页面的4种状态:正常、无数据、异常、加载中
 * 如果界面需要单独处理正常状态的逻辑,可以监听[handleNetStatus]根据返回值处理
 */
interface ViewDisplay : LifecycleObserver {
    fun setLoadingDialog(dialog: Dialog)

    fun showLoadingDialog()

    fun dismissLoadingDialog()

    //handleNetStatus返回值true表明是异常和无数据2种状态，false表明是正常状态的数据
    fun handleNetStatus(netStatus: NetStatus): Boolean

    fun addAnchorView(anchorView: View)

    fun addEmptyDisplay(emptyView: View)

    fun addErrorDisplay(errorView: View)

    fun changeToEmpty()

    fun changeToError()

    fun resetAnchor()
}

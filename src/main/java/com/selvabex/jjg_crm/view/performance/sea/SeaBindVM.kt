/*
 * Backs a screen where the user picks a search result, then either hands off to a WeChat choice
 * step or binds the pick to a performance record over the network. Observers get one-shot Event
 * signals for going back, choosing WeChat and a successful bind, and confirm reads the current
 * pick from chooseData.
 */
package com.selvabex.jjg_crm.view.performance.sea

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.entity.req.PerformanceBindSalerReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.vm.SearchVM
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeaBindVM : SearchVM() {
    val backStatus = MutableLiveData<Event<Boolean>>()
    val chooseData = MutableLiveData<SeaSearchEntity?>()
    val chooseWechatStatus = MutableLiveData<Event<Boolean>>()
    val bindStatus = MutableLiveData<Event<Boolean>>()
    /**
     * Sent unchanged in the bind request, even if it is still null.
     */
    var performanceId: Int? = null
    /**
     * When true, confirm only emits chooseWechatStatus and makes no request.
     */
    var isChooseWechat = false

    fun back() {
        backStatus.value = Event(true)
    }

    fun confirm() {
        // With no selection, confirm does nothing.
        chooseData.value?.let {
            if (isChooseWechat) {
                chooseWechatStatus.value = Event(true)
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    // The request is given Dispatchers.IO, while the coroutine itself runs on
                    // Main, so the LiveData values below can be set directly.
                    var result = getNetResultWithStatus(Dispatchers.IO) {
                        ApiManager.performanceApi.performanceBindSaler(PerformanceBindSalerReq(performanceId, it.wechatId, it.wechatRemarks, it.followUser?.wechatNum, it.followUser?.subjectName, it.followUser?.companyCode))
                    }
                    if (result.netStatus == NetStatus.NORMAL) {
                        bindStatus.value = Event(true)
                        ToastHelper.show(com.selvabex.jjg_crm.R.string.bind_success)
                    } else {
                        ToastHelper.show(result.msg)
                    }
                }
            }
        }
    }
}

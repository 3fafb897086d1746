/*
 * Adds a direct bind action for a performance record to the search state inherited from SearchVM,
 * and reports success through headTeacherBindStatus so the list screen can reload.
 */
package com.selvabex.jjg_crm.view.performance.sea

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.entity.req.PerformanceBindSalerReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.vm.SearchVM
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PerformanceSeaVM: SearchVM() {

    /**
     * Receives Event(true) only after a successful bind; a failure sets nothing here and shows a
     * toast instead.
     */
    val headTeacherBindStatus = MutableLiveData<Event<Boolean>>()

    fun headerTeacherBind(performanceId: Int?){
        // Launched on Main because LiveData.value may only be set on the main thread, while the
        // network call itself runs on IO.
        viewModelScope.launch(Dispatchers.Main) {
            val result = getNetResultWithStatus(Dispatchers.IO) {
                // performanceId is passed through even when it is null, and the request is still
                // sent.
                ApiManager.performanceApi.performanceBindSaler(
                    PerformanceBindSalerReq(performanceId)
                )
            }
            if (result.netStatus == NetStatus.NORMAL) {
                headTeacherBindStatus.value = Event(true)
                ToastHelper.show(R.string.bind_success)
            } else {
                ToastHelper.show(result.msg)
            }
        }
    }
}

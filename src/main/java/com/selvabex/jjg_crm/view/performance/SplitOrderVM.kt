/*
 * Holds the state for splitting one achievement among employees: the chosen entries, the
 * achievement id, a search result count and a finish event for the screen to observe. Search rows
 * ask isAdd whether their employee is already chosen. getReasons loads reason options off the main
 * thread and hands them to a callback. submit reads the same list and performanceId, so both must
 * be filled before it runs.
 */
package com.selvabex.jjg_crm.view.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvabex.business.entity.raw.ChildAchievementEntity
import com.selvabex.business.entity.raw.SplitEmployeeEntity
import com.selvabex.business.entity.raw.SplitReasonEntity
import com.selvabex.business.entity.raw.SplitUploadReasonEntity
import com.selvabex.business.entity.req.SplitOrderSubmitReq
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.orZero
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.vm.SearchVM
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplitOrderVM: SearchVM(){

    val searchResultSize = MutableLiveData<Int>(0)
    val achievementEntities = MutableLiveData<MutableList<ChildAchievementEntity>>()
    val performanceId = MutableLiveData<Int>()
    val splitFinishStatus = MutableLiveData<Event<Boolean>>()

    /**
     * An employee counts as added when SplitEmployeeEntity.equalToOther matches it to some entry's
     * achievement_employee; an unset list gives false.
     */
    fun isAdd(entity: SplitEmployeeEntity):Boolean{
        return achievementEntities.value?.find { SplitEmployeeEntity.equalToOther(entity, it.achievement_employee) } != null
    }

    suspend fun getReasons(callback: (MutableList<SplitReasonEntity>?) -> Unit){
        val result = getNetResultWithStatus(Dispatchers.IO){
            ApiManager.splitApi.splitReasonList()
        }
        // A missing data or list reaches the callback as null, not as an empty list.
        callback(result.data?.list?.toMutableList())
    }

    fun submit(){
        val cur = achievementEntities.value
        // Rates are summed with null read as 0, so 60, 40 and null total 100.
        var totalRate = 0
        cur?.forEach {
            totalRate += orZero(it.rate)
        }
        // The check runs on the main thread before any request; a total of 100 or more stops the
        // submission, so only a sum below 100 is sent.
        if(totalRate >= 100){
            ToastHelper.show(R.string.split_amount_beyond_total_amount)
            return
        }
        viewModelScope.launch(Dispatchers.Main){
            val req = SplitOrderSubmitReq()
            req.achievement_id = performanceId.value
            req.share_info = cur?.map {
                SplitUploadReasonEntity(
                    it.achievement_employee?.employee_id ?: it.achievement_employee?.id,
                    it.share_order_id,
                    it.achievement_employee?.employee_wechat,
                    it.achievement_employee?.subject_ip_id_name
                )
            }?.toMutableList()
            val networkResult = getNetResultWithStatus(Dispatchers.IO){
                ApiManager.splitApi.splitOrderSubmit(req)
            }
            // Only a NORMAL status raises the finish event; any other status shows the server
            // message, and the list stays as it was.
            if(networkResult.netStatus == NetStatus.NORMAL){
                splitFinishStatus.value = Event(true)
            }else{
                ToastHelper.show(networkResult.msg)
            }
        }
    }

}

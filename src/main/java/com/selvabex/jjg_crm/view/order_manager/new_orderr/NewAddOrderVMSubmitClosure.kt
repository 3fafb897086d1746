/*
 * Sends the view model's pending order request on an IO dispatcher. On success it broadcasts a
 * refresh signal and publishes the created order through the view model's newOrderEntity. On any
 * other status it only toasts the server message.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

//提交新订单
internal class NewAddOrderVMSubmitClosure(private val vm: NewAddOrderVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result =
            getNetResultWithStatus(Dispatchers.IO){
                ApiManager.studentInfoApi.addNewOrder(vm.req)
            }
        // Only a NORMAL status counts as success, and the data is assigned even when it is null.
        if (result.netStatus==NetStatus.NORMAL){
            //刷新数据
            LiveEventBus.get<Boolean>("order_modify_price").post(true)
            vm.newOrderEntity.value=result.data
        }else{
            ToastHelper.show(result.msg)
        }
    }
}

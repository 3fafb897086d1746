/*
 * Supplies a group home screen: labelList gets four status labels once at construction, and
 * toGroup posts a fresh Event to toGroupF so observers see a navigation request.
 */
package com.selvabex.jjg_crm.view.group

import androidx.lifecycle.MutableLiveData

import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.extension.toResString
import com.alvotec.core.livedata.Event

class GroupHomeVM : BaseViewModel() {

    val labelList = MutableLiveData<List<GLabelItem>>()

    val toGroupF = MutableLiveData<Event<Boolean>>()

    init {
        // The success label matches two codes, 2 and -2; only the first label passes the extra
        // true argument.
        labelList.value = listOf(
            GLabelItem(R.string.group_all.toResString(), listOf(0),true),
            GLabelItem(R.string.group_doing.toResString(), listOf(1)),
            GLabelItem(R.string.group_success.toResString(), listOf(2,-2)),
            GLabelItem(R.string.group_fail.toResString(), listOf(-1)))
    }
    fun toGroup(){
        toGroupF.value = Event(true)
    }

}

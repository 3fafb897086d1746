/*
 * Holds the date filter and audit-status labels for a performance screen, and turns clicks into
 * one-shot Event signals for the view to observe. The begin and end dates are shared LiveData.
 * timeConfirm emits timeStatus only once both dates are set, while clearDate resets both and emits
 * it at once.
 */
package com.selvabex.jjg_crm.view.performance

import androidx.lifecycle.MutableLiveData
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.vm.SearchVM
import com.alvotec.core.extension.toResString
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper

class PerformanceDataVM : SearchVM() {

    val beginDate = MutableLiveData<String?>()
    val endDate = MutableLiveData<String?>()
    val timeStatus = MutableLiveData<Event<Boolean>>()
    val beginStatus = MutableLiveData<Event<Boolean>>()
    val endStatus = MutableLiveData<Event<Boolean>>()
    val labelList = MutableLiveData<List<LabelItem>>()
    val otherChannelStatus = MutableLiveData<Event<Boolean>>()

    init {
        // The first label, "already audited" with code 3, is the only one given true. The others
        // pass no third argument.
        labelList.value = listOf(
            LabelItem(toResString(R.string.already_audit), 3, true),
            LabelItem(toResString(R.string.no_pass), 4),
            LabelItem(toResString(R.string.wait_audit), 1),
            LabelItem(toResString(R.string.already_invalid), 2)
        )
    }

    fun timeConfirm() {
        val begin = beginDate.value
        val end = endDate.value
        // Begin is checked first, so if both dates are empty the toast asks for the begin date.
        if (begin.isNullOrEmpty() || end.isNullOrEmpty()) {
            ToastHelper.show(if (begin.isNullOrEmpty()) R.string.please_choose_begin_date else R.string.please_choose_end_date)
            return
        }
        timeStatus.value = Event(true)
    }

    fun beginClick() {
        beginStatus.value = Event(true)
    }

    fun endClick() {
        endStatus.value = Event(true)
    }

    fun clearDate() {
        beginDate.value = null
        endDate.value = null
        // This emits without validation, so an empty range goes through here, unlike in
        // timeConfirm.
        timeStatus.value = Event(true)
    }

    fun toOtherChannel() {
        otherChannelStatus.value = Event(true)
    }
}

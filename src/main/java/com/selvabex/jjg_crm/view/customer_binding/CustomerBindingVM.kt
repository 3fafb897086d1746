/*
 * Backs the customer binding screen. search() and newBind() post one-shot Events that
 * CustomerBindingFragment observes, and searchText holds the query that the fragment reads when
 * searching.
 */
package com.selvabex.jjg_crm.view.customer_binding

import androidx.lifecycle.MutableLiveData

import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event

class CustomerBindingVM : BaseViewModel() {
    val searchText = MutableLiveData("")
    val searchStatus = MutableLiveData<Event<Boolean>>()

    val newBindCoutomer = MutableLiveData<Event<String>>()

    fun search() {
        searchStatus.value = Event(true)
    }

    fun clearSearchText() {
        searchText.value = ""
    }

    fun newBind() {
        newBindCoutomer.value = Event(NEW_BIND)
    }

    companion object{
        /**
         * Event payload that the fragment matches to open the new binding page.
         */
        const val NEW_BIND = "newBind"
    }
}

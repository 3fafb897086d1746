/*
 * Holds the state of a bind screen in LiveData. search(), back() and confirm() each post a
 * one-shot Event(true) for an observer to act on, and clearSearchText() resets the query to an
 * empty string.
 */
package com.selvabex.jjg_crm.view.customer_binding

import androidx.lifecycle.MutableLiveData

import com.selvabex.business.entity.raw.SeaSearchEntity
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event

class BindVM : BaseViewModel() {

    val searchText = MutableLiveData("")
    /**
     * Wrapped in Event so that an observer can tell a fresh request from one it has already
     * handled.
     */
    val searchStatus = MutableLiveData<Event<Boolean>>()
    val backStatus = MutableLiveData<Event<Boolean>>()
    val chooseData = MutableLiveData<SeaSearchEntity>()
    val confirmBind = MutableLiveData<Event<Boolean>>()

    fun search() {
        searchStatus.value = Event(true)
    }

    fun clearSearchText() {
        searchText.value = ""
    }

    fun back() {
        backStatus.value = Event(true)
    }

    fun confirm() {
        confirmBind.value = Event(true)
    }
}

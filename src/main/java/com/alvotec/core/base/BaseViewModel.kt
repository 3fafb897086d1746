/*
 * Base ViewModel with a loading flag, observable through LiveData, that starts as false.
 */
package com.alvotec.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val loadingStatus = MutableLiveData<Boolean>(false)
}

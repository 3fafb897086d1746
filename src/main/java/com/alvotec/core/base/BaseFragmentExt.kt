/*
 * Lets a BaseFragment obtain a ViewModel of the given class by delegating to
 * BaseApp.getAppViewModel.
 */
package com.alvotec.core.base

import androidx.lifecycle.ViewModel

fun <T: ViewModel> BaseFragment.getAppViewModel(modelClass: Class<T>) = BaseApp.getAppViewModel(modelClass)

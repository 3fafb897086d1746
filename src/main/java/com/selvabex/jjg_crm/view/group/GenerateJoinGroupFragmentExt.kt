/*
 * Exposes a "bindCallback" layout attribute that data binding uses to pass an AddCallback to
 * AddOrderMealView's setAddCallback.
 */
@file:JvmName("GenerateJoinGroupFragmentKt")

package com.selvabex.jjg_crm.view.group

import androidx.databinding.BindingAdapter

import com.selvabex.business.widget.AddOrderMealView

@BindingAdapter("bindCallback")
fun AddOrderMealView.bindCallback(callback: AddOrderMealView.AddCallback) {
    this.setAddCallback(callback)
}

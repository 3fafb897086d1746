package com.selvabex.jjg_crm.view.performance

import androidx.databinding.BindingAdapter
import com.selvabex.business.widget.AddMealView

@BindingAdapter("bindCallback")
fun AddMealView.bindCallback(callback: AddMealView.Callback) {
    setCallback(callback)
}

package com.selvabex.jjg_crm.view.order_manager.new_orderr

import androidx.databinding.BindingAdapter
import com.selvabex.business.widget.AddOrderMealView

@BindingAdapter("bindCallback")
fun AddOrderMealView.bindCallback(callback: AddOrderMealView.AddCallback) {
    addCallback = callback
}

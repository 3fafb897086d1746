/*
 * Shows a layout as a dialog whose transparent window is sized to nearly the screen width, closes
 * on an outside touch, and is passed with the lifecycle owner to autoDismiss.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import androidx.lifecycle.LifecycleOwner

import com.selvabex.business.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil

class OrderModifyPayWay(private val activity: BaseActivity, private val lifecycleOwner: LifecycleOwner) : Dialog(activity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.o_modify_pay_way_full)
        setCanceledOnTouchOutside(true)
        autoDismiss(this, lifecycleOwner)
        val window: Window? = window
        // Colour 0 is fully transparent, so only the layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        val params = window?.attributes
        // Width is the screen width less 48 run through toDp; a 1080 screen with toDp giving 144
        // yields 936.
        params?.width = DisplayUtil.getScreenWidth(activity) - 48.toDp()

    }

}

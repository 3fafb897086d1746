/*
 * Click listener that finishes the given activity unless it is null or already finishing.
 */
package com.alvotec.core.ui

import android.app.Activity
import android.view.View

/**
 * 点击后关闭页面
 */
class FinishActivityListener(private val activity: Activity?) : View.OnClickListener {

    override fun onClick(v: View) {
        activity?.takeIf { !it.isFinishing }?.finish()
    }
}

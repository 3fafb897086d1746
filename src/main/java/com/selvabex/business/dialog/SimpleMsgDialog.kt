/*
 * Shows a title, a message and one button. Pressing the button calls callback and then dismisses.
 * Its width is tied to the screen width, and it closes itself through autoDismiss with the
 * activity as lifecycle owner.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selvabex.business.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil

class SimpleMsgDialog internal constructor(private val activity: BaseActivity, private val title: String?, private val content: String?, private val btnMsg: String?, private val callback: (() -> Unit)?, context: Context) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_no_pass)
        autoDismiss(this, activity as LifecycleOwner)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 使背景透明
            window.attributes?.let {
                // The width is the screen width less 40dp.
                it.width = DisplayUtil.getScreenWidth(activity) - 40.toDp()
            }
        }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // A null title is shown as empty text.
        tvTitle.text = title ?: ""
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        val tvGoToModify = findViewById<TextView>(R.id.tv_go_to_modify)
        // A null btnMsg keeps the button text given in the layout.
        if (btnMsg != null) {
            tvGoToModify.text = btnMsg
        }
        tvGoToModify.setOnClickListener {
            // The callback runs before dismiss.
            callback?.invoke()
            dismiss()
        }
    }
}

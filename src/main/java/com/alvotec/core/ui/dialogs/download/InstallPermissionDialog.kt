/*
 * A fixed-layout dialog with one confirm button that passes the dialog to an optional listener,
 * which decides what happens next; neither outside taps nor back presses close it.
 */
package com.alvotec.core.ui.dialogs.download

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.alvotec.core.R
import com.alvotec.core.extension.toDp
import com.alvotec.core.util.DisplayUtil

/**
 * 安装权限弹窗
 */
class InstallPermissionDialog(
    private val activty: Activity,
    private var confirmListener: ((InstallPermissionDialog) -> Unit)? = null
) : Dialog(activty) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_download)
        setCanceledOnTouchOutside(false)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.run {
                // The width is the screen width less 48 passed through toDp, which leaves space
                // beside the dialog.
                width = DisplayUtil.getScreenWidth(activty) - 48.toDp()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmListener?.let { it(this) }
        }
    }


    /**
     * Left empty so that back presses neither cancel nor close the dialog.
     */
    override fun onBackPressed() {

    }
}

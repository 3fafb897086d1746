/*
 * An update prompt that shows optional version notes with upgrade and skip buttons, then turns
 * into a progress bar as the caller reports download progress. A forced update hides the skip
 * button, ignores Back and never cancels on outside touches. The confirm callback gets the dialog
 * but nothing dismisses it, so the caller decides what happens next and feeds progress back
 * through updateProgress, which needs the views inflated in onCreate.
 */
package com.selvabex.business.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selvabex.business.R
import com.selvabex.business.widget.UpdateProgress
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import android.app.Dialog
import android.content.Context

class AppUpdateDialog(
    context: Context,
    private val activity: BaseActivity,
    private val content: String?,
    forceUpdate: Boolean?,
    confirm: ((dialog: AppUpdateDialog) -> Unit)? = null,
    cancel: ((dialog: AppUpdateDialog) -> Unit)? = null,
) : Dialog(context) {
    private val lifecycleOwner: LifecycleOwner = activity
    /**
     * Every check compares with true, so a null forceUpdate acts like false.
     */
    private val isDisableBack = forceUpdate
    private var confirmListener = confirm
    private var cancelListener = cancel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_app_update)

        setCanceledOnTouchOutside(false)
        autoDismiss(this, lifecycleOwner)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.apply {
                width = DisplayUtil.getScreenWidth(activity) - (24 + 24).toDp()
            }
        }
        // Null or empty content hides the notes view entirely instead of showing an empty block.
        if (!content.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_version_info).apply {
                visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_version_info).text = content
            }
        } else {
            findViewById<TextView>(R.id.tv_version_info).visibility = View.GONE
        }
        // When the update is optional, a given cancel listener replaces the default dismiss, so
        // that listener must close the dialog itself.
        if (isDisableBack != true) findViewById<TextView>(R.id.tv_not_upgrade).setOnClickListener {
            if (cancelListener != null) {
                cancelListener?.invoke(this)
            } else {
                dismiss()
            }
        }
        else findViewById<TextView>(R.id.tv_not_upgrade).visibility = View.INVISIBLE
        // Confirm does not dismiss, which keeps the dialog on screen to show progress.
        findViewById<TextView>(R.id.tv_upgrade_now).setOnClickListener {
            confirmListener?.invoke(this)
        }
    }

    //进度
    fun updateProgress(percent: Float) {
        // The upgrade button is only visible before the first call, so the buttons are swapped for
        // the progress view once and later calls just pass the percent on.
        if (findViewById<TextView>(R.id.tv_upgrade_now).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_upgrade_now).visibility = View.GONE
            findViewById<TextView>(R.id.tv_not_upgrade).visibility = View.GONE
            findViewById<UpdateProgress>(R.id.up_progress).visibility = View.VISIBLE
        }
        findViewById<UpdateProgress>(R.id.up_progress).updateProgress(percent)
    }

    override fun onBackPressed() {
        // A forced update swallows Back so the dialog cannot be left without upgrading.
        if (isDisableBack == true) {
            return
        } else {
            super.onBackPressed()
        }
    }
}

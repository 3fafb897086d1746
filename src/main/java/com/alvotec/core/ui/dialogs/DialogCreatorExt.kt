/*
 * Builds MaterialDialog instances that share this module's negative button colour. When the
 * dialog's activity is alive and a lifecycle owner is given, the dialog is also set to dismiss
 * automatically with that owner. newDialogInput builds on newDialog: it adds an input field, then
 * fills the explanatory text view below the input.
 */
package com.alvotec.core.ui.dialogs

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.alvotec.core.R
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.ui.dialogs.input.input
import com.alvotec.core.ui.dialogs.util.Util

/**
 * 创建dialog
 */
fun Context.newDialog(lifecycleOwner: LifecycleOwner?): MaterialDialog {
    val dialog = MaterialDialog(this)
    dialog.negativeButtonColor()
    // Auto-dismiss is attached only when both hold, so passing a null owner gives a dialog that
    // stays open until dismissed some other way.
    if (Util.checkActivityIsAlive(dialog.context) && lifecycleOwner != null) {
        dialog.autoDismiss(lifecycleOwner)
    }
    return dialog
}

fun newDialogInput(
    ctx: Context,
    lifecycleOwner: LifecycleOwner?,
    hint: String? = null,
    @StringRes hintRes: Int? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    waitForPositiveButton: Boolean = true,
    callback: ((MaterialDialog, CharSequence) -> Unit)? = null,
    filters: Array<InputFilter>? = null,
    //bottomTvStr : 底部文本内部的文字，bottomTvRes 优先级最高，之后依次是 bottomTvStr，bottomTvSpan
    bottomTvStr: String? = null,
    @StringRes bottomTvRes: Int? = null,
    bottomTvSpan: Spannable? = null,

    // 默认输入的字符串
    prefill: String? = null,
    @StringRes prefillRes: Int? = null
): MaterialDialog {
    val dialog = ctx.newDialog(lifecycleOwner)
    // Every input option is forwarded unchanged to the input extension.
    dialog.input(hint = hint, hintRes = hintRes, inputType = inputType, waitForPositiveButton = waitForPositiveButton, callback = callback, filters = filters, prefill = prefill, prefillRes = prefillRes)
    // The bottom text is set after input() has run.
    dialog.setBottomTv(bottomTvRes, bottomTvStr, bottomTvSpan)
    return dialog
}

/**
 * Priority is resource id, then plain string, then spannable. For example, with bottomTvRes null
 * and both the string and the spannable given, the string is shown.
 */
private fun MaterialDialog.setBottomTv(@StringRes bottomTvRes: Int?, bottomTvStr: String?, bottomTvSpan: Spannable?) {
    // If the layout has no tv_explain view, nothing happens.
    findViewById<TextView>(R.id.tv_explain)?.let {
        it.visibility = View.VISIBLE
        if (bottomTvRes != null) {
            it.setText(bottomTvRes)
        } else if (bottomTvStr != null) {
            it.text = bottomTvStr
        } else if (bottomTvSpan != null) {
            it.text = bottomTvSpan
        } else {
            // With no text source, the view becomes INVISIBLE rather than GONE, so it still takes
            // up layout space.
            it.visibility = View.INVISIBLE
        }
    }
}

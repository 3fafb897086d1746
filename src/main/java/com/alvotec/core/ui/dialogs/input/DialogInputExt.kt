package com.alvotec.core.ui.dialogs.input

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 * 带输入框的对话框: [waitForPositiveButton] 为 true 时点击确定回调输入内容, 否则输入变化时回调
 */
fun MaterialDialog.input(
    hint: String? = null,
    @StringRes hintRes: Int? = null,
    prefill: CharSequence? = null,
    @StringRes prefillRes: Int? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    filters: Array<InputFilter>? = null,
    waitForPositiveButton: Boolean = true,
    callback: ((MaterialDialog, CharSequence) -> Unit)? = null
): MaterialDialog {
    val editText = EditText(windowContext)
    editText.inputType = inputType
    editText.hint = hint ?: hintRes?.let { windowContext.getString(it) }
    val text = prefill ?: prefillRes?.let { windowContext.getString(it) }
    if (text != null) {
        editText.setText(text)
        editText.setSelection(text.length)
    }
    if (filters != null) {
        editText.filters = filters
    }
    customView(view = editText, horizontalPadding = true)
    if (callback != null) {
        if (waitForPositiveButton) {
            positiveButton(click = { callback.invoke(it, editText.text) })
        } else {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    callback.invoke(this@input, s ?: "")
                }
            })
        }
    }
    return this
}


/*
 * Gives MaterialDialog an input field that takes the library's input options plus an optional
 * InputFilter array.
 */
package com.alvotec.core.ui.dialogs.input

import android.text.InputFilter
import android.text.InputType
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input as mdInput

/**
 * material-dialogs 的输入框，另可设置输入过滤器 [filters]
 */
fun MaterialDialog.input(
    hint: String? = null,
    @StringRes hintRes: Int? = null,
    prefill: CharSequence? = null,
    @StringRes prefillRes: Int? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    maxLength: Int? = null,
    waitForPositiveButton: Boolean = true,
    allowEmpty: Boolean = false,
    filters: Array<InputFilter>? = null,
    callback: ((MaterialDialog, CharSequence) -> Unit)? = null
): MaterialDialog {
    // The library function, imported as mdInput, sets up the field and callback first, so the
    // filters below land on that field.
    mdInput(hint, hintRes, prefill, prefillRes, inputType, maxLength, waitForPositiveButton, allowEmpty, callback)
    if (filters != null) {
        // Assigning filters replaces the field's whole filter array, and null filters leave the
        // field untouched; the dialog is returned for chaining.
        getInputField().filters = filters
    }
    return this
}

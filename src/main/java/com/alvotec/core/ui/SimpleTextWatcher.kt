/*
 * All three TextWatcher callbacks are empty, so attaching it unchanged has no effect on the edited
 * text.
 */
package com.alvotec.core.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * 空实现的 TextWatcher，只需覆写关心的回调
 */
open class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

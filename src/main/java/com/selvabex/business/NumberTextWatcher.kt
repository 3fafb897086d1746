/*
 * Feeds each finished edit of one EditText to a shared NumberWatcher as an integer; only
 * afterTextChanged does work.
 */
package com.selvabex.business

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.alvotec.core.util.NumberUtil

/**
 * 数字输入框监听
 *
 * @property watcher NumberWatcher
 * @property et EditText
 */
@ClientUse("多个文本框输入数字，组合成的1个TextView统计的总和")
class NumberTextWatcher(
    private val watcher: NumberWatcher,
    private val et: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s?.run {
            runCatching {
                // Empty text counts as 0; otherwise the text goes through formatDoubleStr2Int with
                // 100, and any thrown error is swallowed, so the previous value stays.
                watcher.afterTextChanged(et, if (toString().isEmpty()) 0 else NumberUtil.formatDoubleStr2Int(toString(), 100))
            }
        }
    }
}

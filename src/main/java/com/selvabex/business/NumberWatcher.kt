/*
 * Keeps, for each TextView, the integer values of the EditTexts feeding it and shows their sum
 * divided by 100. NumberTextWatcher supplies values through afterTextChanged; addTextView must
 * register a pair before its edits count.
 */
package com.selvabex.business

import android.widget.EditText
import android.widget.TextView

@ClientUse("多个文本框输入数字，组合成的1个TextView统计的总和")
class NumberWatcher {

    private val valueMap = mutableMapOf<TextView, MutableMap<EditText, Int>>()

    fun addTextView(tv: TextView, et: EditText) {
        if (!valueMap.containsKey(tv)) {
            valueMap[tv] = mutableMapOf()
        }
        valueMap[tv]?.put(et, 0)
        // Sets et to 0 in every TextView it feeds, not only tv, and refreshes their totals.
        afterTextChanged(et, 0)
    }

    fun reset() {
        for (map in valueMap.values) {
            map.clear()
        }
        valueMap.clear()
    }

    fun removeTextView(tv: TextView) {
        if (valueMap.containsKey(tv)) {
            valueMap.remove(tv)
        }
    }

    fun removeEditText(et: EditText) {
        runCatching {
            for (tv in valueMap.keys) {
                val map = valueMap[tv]
                if (map?.containsKey(et) == true) {
                    map.remove(et)

                    tv.post {
                        tv.text = "${map.values.sum().toFloat().div(100)}"
                    }
                }
            }
        }
    }

    fun afterTextChanged(et: EditText, res: Int) {
        runCatching {
            for (tv in valueMap.keys) {
                val map = valueMap[tv]
                if (map?.containsKey(et) == true) {
                    map[et] = res
                    // Posted to the view's queue; the lambda reads the map when it runs, so values
                    // 150 and 275 show as "4.25".
                    tv.post {
                        tv.text = "${map.values.sum().toFloat().div(100)}"
                    }
                }
            }
        }
    }
}

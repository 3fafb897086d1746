/*
 * Formats floats to fixed decimal places through one shared DecimalFormat whose pattern each call
 * resets first, and converts decimal strings to scaled integers.
 */
package com.alvotec.core.util

import java.math.BigDecimal
import java.text.DecimalFormat

object NumberUtil {

    private val mFormat = DecimalFormat()

    fun format0(value: Float): String {
        mFormat.applyPattern("0")
        return mFormat.format(value)
    }

    fun format0_0(value: Float): String {
        mFormat.applyPattern("0.0")
        return mFormat.format(value)
    }

    fun format0_00(value: Float): String {
        mFormat.applyPattern("0.00")
        return mFormat.format(value)
    }

    fun format0_000(value: Float): String {
        mFormat.applyPattern("0.000")
        return mFormat.format(value)
    }

    /**
     * 转化小数,根据进制,取两位小数
     */
    fun formatDoubleStr2Int(doubleStr: String, scale: Int): Int {
        val big = BigDecimal(doubleStr)
        // Rounds to two places half-up before multiplying, so "1.005" with scale 100 gives 1.01 ×
        // 100 = 101; toInt drops any remaining fraction.
        val result = big.setScale(2, BigDecimal.ROUND_HALF_UP)
        return result.multiply(BigDecimal(scale)).toInt()
    }
}

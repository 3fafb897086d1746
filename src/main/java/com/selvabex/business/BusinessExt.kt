/*
 * Formatting helpers for status labels, masked phone numbers and money amounts, plus
 * null-defaulting Int helpers, each also offered as a plain function.
 */
package com.selvabex.business

import com.alvotec.core.extension.toResString
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Only 1, 2 and 3 have their own labels; null and any other value give no_pass.
 */
fun Int?.statusStr(): String = when (this) {
    1 -> R.string.wait_audit.toResString()
    2 -> R.string.already_invalid.toResString()
    3 -> R.string.already_audit.toResString()
    else -> R.string.no_pass.toResString()
}

/**
 * Returns empty unless isMobilePhone passes, which guarantees 10 or 11 characters; "13812345678"
 * becomes "138****5678".
 */
fun String?.hidePhone(): String {
    if (isNullOrEmpty()) return ""
    return if (!isMobilePhone()) {
        ""
    } else this.substring(0, 3)
        .plus("****")
        .plus(this.substring(this.length - 4))
}

fun String?.isMobilePhone(): Boolean = if (this == null) {
    false
} else {
    val regex = "((1)\\d{10})|((09)\\d{8})$"
    val pattern = Pattern.compile(regex)
    pattern.matcher(this).matches()
}

fun BigDecimal?.toAmountStr(): String {
    // Rounds half up to two places, then drops trailing zeros: 12.345 gives "12.35" and 10.50
    // gives "10.5"; null gives "0.00".
    return this?.setScale(2, BigDecimal.ROUND_HALF_UP)?.stripTrailingZeros()?.toPlainString() ?: "0.00"
}

fun Int?.orZero() = this ?: 0

fun Int?.orZeroStr() = (this ?: 0).toString()

fun Int?.orEmpty() = this?.toString().orEmpty()

// the plain-function form of the extensions above, as the screens call them
@JvmName("statusStrOf")
fun statusStr(status: Int?) = status.statusStr()

/**
 * JvmName is needed because each wrapper has the same JVM signature as the extension it calls.
 */
@JvmName("hidePhoneOf")
fun hidePhone(phone: String?) = phone.hidePhone()

@JvmName("isMobilePhoneOf")
fun isMobilePhone(phone: String?) = phone.isMobilePhone()

@JvmName("toAmountStrOf")
fun toAmountStr(amount: BigDecimal?) = amount.toAmountStr()

@JvmName("orZeroOf")
fun orZero(value: Int?) = value.orZero()

@JvmName("orEmptyOf")
fun orEmpty(value: Int?) = value.orEmpty()

/*
 * Length and pattern checks for phone numbers, codes and passwords. Each returns a Boolean, and
 * none trims or normalises its input.
 */
package com.alvotec.core.util

object VerifyUtil {
    private const val NUMBER_ELEVEN = 11
    private const val NUMBER_EIGHT = 8
    private const val NUMBER_SIX = 6

    fun isPhoneNum(phone: String): Boolean {
        return (isLength11(phone)
                && phone.startsWith("1"))
    }

    fun isCorrectPhoneNum(phone: String): Boolean {
        // matches needs the whole string to fit: either "1" plus ten digits, or "09" plus eight
        // digits, so "0912345678" passes.
        return phone.matches("((1)\\d{10})|((09)\\d{8})\$".toRegex())
    }

    private fun isLength11(phone: String): Boolean {
        return phone.length == NUMBER_ELEVEN
    }

    fun isLength6(phone: String): Boolean {
        return phone.length == NUMBER_SIX
    }

    fun isLengthMoreThan7(pwd: String): Boolean {
        return pwd.length >= NUMBER_EIGHT
    }

    // 至少包含大写字母、小写字母、数字、符号中的三种，无空白字符，长度不少于 8 位
    // ^(?![A-Za-z]+$)(?![A-Z\d]+$)(?![A-Z\W]+$)(?![a-z\d]+$)(?![a-z\W]+$)(?![\d\W]+$)\S{8,}$
    fun isCorrectPwd(pwd: String): Boolean {
        // For example, "abcdEFGH" fails the letters-only lookahead, while "abcdEF12" passes.
        return pwd.matches("^(?![A-Za-z]+$)(?![A-Z\\d]+$)(?![A-Z\\W]+$)(?![a-z\\d]+$)(?![a-z\\W]+$)(?![\\d\\W]+$)\\S{8,}$".toRegex())
    }
}

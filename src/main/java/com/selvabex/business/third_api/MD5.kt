/*
 * Hashes a byte array with MD5 and formats the digest as lowercase hex, two characters per byte.
 */
package com.selvabex.business.third_api

import java.security.MessageDigest

object MD5 {
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /**
     * [buffer] 的 MD5 摘要，32 位小写十六进制
     */
    fun getMessageDigest(buffer: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5").digest(buffer)
        val str = CharArray(digest.size * 2)
        for (i in digest.indices) {
            // High nibble first, then low nibble. For example, byte 0xA5 (-91 as an Int) gives a,
            // then 5. The and 0xf removes the sign bits that ushr leaves in place.
            str[2 * i] = HEX_DIGITS[digest[i].toInt() ushr 4 and 0xf]
            str[2 * i + 1] = HEX_DIGITS[digest[i].toInt() and 0xf]
        }
        return String(str)
    }
}

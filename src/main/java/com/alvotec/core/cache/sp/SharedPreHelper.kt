/*
 * Process-wide singleton reading and writing boolean, string and int values in the private core_sp
 * preferences file. Each write is committed synchronously or applied in the background, chosen by
 * its commit flag.
 */
package com.alvotec.core.cache.sp

import android.content.Context
import android.content.SharedPreferences
import com.alvotec.core.Foundation

/**
 * SharedPreferences 读写
 */
class SharedPreHelper private constructor() {

    /**
     * Fetched from the application context on each access, so the singleton holds no preferences
     * reference of its own.
     */
    private val sp: SharedPreferences
        get() = Foundation.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val SP_NAME = "core_sp"

        @Volatile
        private var instance: SharedPreHelper? = null

        @JvmStatic
        fun getInstance(): SharedPreHelper {
            // Double-checked locking on the volatile field creates a single instance across
            // threads.
            return instance ?: synchronized(this) {
                instance ?: SharedPreHelper().also { instance = it }
            }
        }
    }

    fun getBooleanValue(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun setBooleanValue(key: String, value: Boolean, commit: Boolean = false) {
        sp.edit().putBoolean(key, value).save(commit)
    }

    fun getStringValue(key: String, defValue: String): String {
        // A stored null string falls back to defValue.
        return sp.getString(key, defValue) ?: defValue
    }

    fun setStringValue(key: String, value: String, commit: Boolean = false) {
        sp.edit().putString(key, value).save(commit)
    }

    fun getIntValue(key: String, defValue: Int): Int {
        return sp.getInt(key, defValue)
    }

    fun setIntValue(key: String, value: Int, commit: Boolean = false) {
        sp.edit().putInt(key, value).save(commit)
    }

    fun removeKey(key: String, commit: Boolean = false) {
        sp.edit().remove(key).save(commit)
    }

    private fun SharedPreferences.Editor.save(commit: Boolean) {
        // commit blocks and its success result is dropped; apply returns at once.
        if (commit) commit() else apply()
    }
}

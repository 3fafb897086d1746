/*
 * Keeps two app-wide boolean flags in shared preferences, reading and writing them on every access
 * with no in-memory copy.
 */
package com.selvabex.business.manager

import com.alvotec.core.cache.sp.SharedPreHelper

object AppManager {

    private const val IS_FIRST_OPEN = "is_first_open"

    private const val AGREE_POLICY = "agree_policy"

    /**
     * Reads true until something stores a value, so a fresh install counts as a first open.
     */
    var isFirstOpen: Boolean
        get() = SharedPreHelper.getInstance().getBooleanValue(IS_FIRST_OPEN, true)
        set(value) {
            SharedPreHelper.getInstance().setBooleanValue(IS_FIRST_OPEN, value)
        }


    fun getAgreePolicy() =
        SharedPreHelper.getInstance().getBooleanValue(AGREE_POLICY, false)

    fun setAgreePolicy(value: Boolean) {
        SharedPreHelper.getInstance().setBooleanValue(AGREE_POLICY, value)
    }

}

/*
 * Callback contract for reporting a network status change as an integer.
 */
package com.alvotec.core.util

interface NetStatusChangeListener {
    fun onNetStatusChange(net: Int)
}

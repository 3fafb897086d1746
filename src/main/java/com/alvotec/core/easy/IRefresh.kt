/*
 * Has a single callback for signalling that a refresh has finished.
 */
package com.alvotec.core.easy

interface IRefresh {
    fun onRefreshComplete()
}

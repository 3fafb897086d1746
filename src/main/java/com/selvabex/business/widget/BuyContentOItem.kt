/*
 * Holds a named buyable content entry with its type code and a chosen flag that starts as true.
 */
package com.selvabex.business.widget

class BuyContentOItem(val name: String, val type: Int, var isChoose: Boolean = true) {
    companion object {
        const val TYPE_LIVE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_SERVICE = 3
    }
}

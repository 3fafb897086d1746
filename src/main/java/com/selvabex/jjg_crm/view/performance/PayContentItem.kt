/*
 * Pairs a display name with an integer payment kind taken from the five constants, numbered 1 to
 * 5.
 */
package com.selvabex.jjg_crm.view.performance

class PayContentItem(val name: String, val type: Int) {

    companion object {
        const val THE_DEPOSIT = 1
        const val FIRST_PAYMENT = 2
        const val BALANCE_PAYMENT = 3
        const val FULL_BUY_COURSE = 4
        const val UPGRADE = 5
    }
}

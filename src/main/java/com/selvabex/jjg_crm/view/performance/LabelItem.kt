/*
 * Holds a label's name, its examine status and a mutable chosen flag.
 */
package com.selvabex.jjg_crm.view.performance

class LabelItem(val name: String, val examineStatus: Int, var isChoose: Boolean = false)

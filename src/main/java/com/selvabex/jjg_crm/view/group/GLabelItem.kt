/*
 * Holds a label name, a list of status codes, and a mutable selection flag that starts unset.
 */
package com.selvabex.jjg_crm.view.group

class GLabelItem(
    val name: String,
    val examineStatus: List<Int>,
    var isChoose: Boolean = false
)

/*
 * Serializable base for list items, whose index sets their order in MultiTypeAdapter.
 */
package com.alvotec.core.ui

import java.io.Serializable

open class MultiData(
        val index: Int    //位置
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -354865378229L
    }
}

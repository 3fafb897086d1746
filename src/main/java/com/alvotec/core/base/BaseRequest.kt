/*
 * Empty serializable base type for request objects to extend.
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseRequest : Serializable {
    companion object {
        private const val serialVersionUID = -98L
    }
}

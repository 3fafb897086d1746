/*
 * Serializable score record; every field, including the String id, is nullable and defaults to
 * null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class ScoreEntity(var id: String? = null,
                       var point: String? = null,
                       var name: String? = null,
                       var score: String? = null) : Serializable {

    companion object {
        private const val serialVersionUID = -692L
    }
}

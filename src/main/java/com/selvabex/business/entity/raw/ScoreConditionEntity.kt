/*
 * Serializable score condition record with nullable fields.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class ScoreConditionEntity(
    var id: Int? = null,
    var name: String? = null,
    var point: String? = null,
    var score: String? = null) : Serializable {
    /**
     * Overrides the data-class default; null fields print as "null", e.g. "null-5-10".
     */
    override fun toString(): String {
        return "$name-$point-$score"
    }

    companion object {
        private const val serialVersionUID = -86L
    }
}

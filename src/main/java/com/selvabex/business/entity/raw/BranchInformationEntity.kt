/*
 * Serializable record of nullable id, grade mark id and name; null defaults allow no-argument
 * construction.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class BranchInformationEntity(
    var id: Int? = null,
    var grade_mark_id: Int? = null,
    var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -3255721L
    }
}

/*
 * Serializable record pairing nullable identity and teacher ids with employee and identity info,
 * all defaulting to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class AdminEmployeeMyEntity(
    var identity_id: Int? = null,
    var teacher_id: Int? = null,
    var employee: EmployeeEntity? = null,
    var list: IdentityInfoEntity? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -5954761L
    }
}

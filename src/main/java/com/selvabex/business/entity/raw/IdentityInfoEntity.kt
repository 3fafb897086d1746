/*
 * A serializable record linking an employee id to an identity id and name, each nullable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/*
 *
 *老师相关信息
 * */
data class IdentityInfoEntity(
    var employee_id: Int? = null,
    var identity_id: Int? = null,
    var identity_name: String? = null
) : Serializable{
    companion object {
        /**
         * Must stay unchanged to read serialized forms written earlier.
         */
        private const val serialVersionUID = -66833481580026L
    }
}

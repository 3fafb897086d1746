/*
 * Serializable class with no fields; only its serialVersionUID is declared.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

class SellerCreateTeamEntity : Serializable {
    companion object {
        private const val serialVersionUID = -73L
    }
}

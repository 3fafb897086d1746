/*
 * Serializable upgrade descriptor holding update flags, latest and lowest version strings, a file
 * URL and content, all nullable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class AppUpgradeEntity(
    var can_update: Boolean? = null,
    var force_update: Boolean? = null,
    var last_version: String? = null,
    var lowest_version: String? = null,
    var file_url: String? = null,
    var content: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -116L
    }
}

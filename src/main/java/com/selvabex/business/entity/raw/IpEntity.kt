/*
 * Holds one record whose fields all default to null, which gives it a no-argument constructor.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class IpEntity(
    var id: Int? = null,
    var subject_id: Int? = null,
    var name: String? = null,
    var sort: Int? = null,
    var show: Int? = null,
    var wechat_qrcode_img: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
) : Serializable {
    companion object {
        /**
         * Fixed, so that edits to the class don't change its serialization version.
         */
        private const val serialVersionUID = -131419655102352L
    }
}

/*
 * Carries an employee id, an integer share_reason and two wechat strings as one Serializable
 * value; each field is nullable and defaults to null.
 */
package com.selvabex.business.entity.raw

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SplitUploadReasonEntity (
    var employee_id: Int? = null,
    var share_reason: Int? = null,
    var employee_wechat: String? = null,
    var employee_wechat_ip_name: String? = null
): Serializable {
        companion object {
            private const val serialVersionUID = -1454019327L
        }
}

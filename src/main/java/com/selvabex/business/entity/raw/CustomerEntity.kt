/*
 * Holds one customer's profile as a mutable data class whose fields all default to null, so any
 * subset can be filled; score conditions and the address nest other entities, and Serializable
 * lets the record travel through Java serialization.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class CustomerEntity(
        var id: Int? = null,
        var phone: String? = null,
        var nickname: String? = null,
        var real_name: String? = null,
        var wechat: String? = null,
        var city: String? = null,
        var gender: Int? = null,
        var parent_phone: String? = null,
        var parent_name: String? = null,
        var zhudu_way: String? = null,
        var grade: Int? = null,
        var birthday: String? = null,
        var join_other: Int? = null,
        var score_condition: List<ScoreConditionEntity>? = null,
        var section_id: Int? = null,
        var section_name: String? = null,
        var grade_mark_id: Int? = null,
        var grade_mark_name: String? = null,
        var address_info: AddressEntity? = null
) : Serializable {
    companion object {
        /**
         * Changing this id makes previously serialized customer instances fail to deserialize.
         */
        private const val serialVersionUID = 5045560343447893053L
    }
}

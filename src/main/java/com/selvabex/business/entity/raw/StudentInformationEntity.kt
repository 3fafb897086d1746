/*
 * Holds a student's profile, grade, section, region, scores and parent contact as mutable nullable
 * properties, each defaulting to null, so an empty instance can be built and filled later.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * Java serialization of an instance fails unless any non-null score_obj elements and address are
 * themselves serializable.
 */
class StudentInformationEntity(
    var id: Int? = null,
    var nick_name: String? = null,
    var phone: String? = null,
    var avatar: String? = null,
    var real_name: String? = null,
    var gender: Int? = null,
    var grade_mark_id: Int? = null,
    var grade_mark_name: String? = null,
    var birth_day: String? = null,
    var grade: Int? = null,
    var section_id: Int? = null,
    var section_name: String? = null,
    var province: Int? = null,
    var city: Int? = null,
    var area_name: String? = null,
    var join_other: Int? = null,
    var score_condition: String? = null,
    var score_obj: List<ScoreEntity>? = null,
    var way: String? = null,
    var parent_phone: String? = null,
    var parent_name: String? = null,
    var address: AddressEntity? = null
) : Serializable {
    companion object {
        /**
         * Fixed stream version; changing it makes previously serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID = -93L
    }
}

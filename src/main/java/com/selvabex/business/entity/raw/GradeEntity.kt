/*
 * A serializable grade with an id, a name and a badge id, each nullable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/*
 * Title:GradeEntity
 * Description:年级实体
 */
data class GradeEntity(
    var id: Int?=null,
    var name :String?=null,//年级名称
    var grade_mark_id :Int?=null//角标id
):Serializable{
    companion object {
        /**
         * A fixed serialization version, as in the other entities.
         */
        private const val serialVersionUID = -72L
    }
}

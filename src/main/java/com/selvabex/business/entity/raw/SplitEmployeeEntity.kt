/*
 * Holds one employee record as a mutable, Serializable value. A companion helper compares two
 * records on only some of their fields.
 */
package com.selvabex.business.entity.raw

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SplitEmployeeEntity(
    var id: Int?=null,
    var job_number: String?=null,
    var user_name: String?=null,
    var real_name: String?=null,
    var phone: String?=null,
    var subject_ip_id_name: String?=null,
    var employee_id: Int?=null,
    var employee_wechat: String?=null,
    var isAdd: Boolean = false
): Serializable{

    companion object {
        private const val serialVersionUID = -3318212L
        /**
         * Returns false for null or for any object that is not a SplitEmployeeEntity. Otherwise it
         * compares id, job_number, real_name, phone, employee_id and employee_wechat. It ignores
         * user_name, subject_ip_id_name and isAdd, so two records that differ only in isAdd count
         * as equal.
         */
        fun equalToOther(entity: SplitEmployeeEntity, other: Any?): Boolean = with(entity) {
            other?.let {
                when(it){
                    is SplitEmployeeEntity-> it.let{
                            it.id == id
                                    &&it.job_number == job_number
                                    &&it.real_name == real_name
                                    &&it.phone == phone
                                    &&it.employee_id == employee_id
                                    &&it.employee_wechat == employee_wechat
                    }
                    else-> false
                }
            }?: false
        }
    }
}

/*
 * Wraps an EmployeeEntity with identity and teacher ids and an identity list; serializing it also
 * needs the list and its elements to be serializable at runtime.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 员工信息
 */
data class EmployeeInfoEntity(
        //员工基本信息
        var employee: EmployeeEntity? = null,
        //身份id
        var identity_id: Int? = null,
        //老师ID
        var teacher_id: Int? = null,
        //身份列表
        var list: List<IdentityInfoEntity>? = null
) : Serializable{

  companion object {
    /**
     * Keep unchanged so stored copies still deserialize.
     */
    private const val serialVersionUID = -20L
  }
}

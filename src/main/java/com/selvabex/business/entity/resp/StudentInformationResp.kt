/*
 * Response binding BaseResponse's type argument to StudentInformationEntity; it declares no
 * members.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.StudentInformationEntity
import com.alvotec.core.base.BaseResponse

class StudentInformationResp : BaseResponse<StudentInformationEntity>()

/*
 * Response type binding BaseResponse's type argument to a list of BranchInformationEntity, with a
 * fixed serialVersionUID for Java serialization.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.BranchInformationEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class BranchInformationResp : BaseResponse<List<BranchInformationEntity>>(), Serializable {

    companion object {
        private const val serialVersionUID = -26590L
    }
}

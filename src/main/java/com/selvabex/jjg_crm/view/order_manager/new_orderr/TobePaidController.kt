/*
 * Serves as the fragment's list controller but supplies nothing to load: it gives an empty
 * request, the Any type, a placeholder URL, and null for both created and appended cells.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.view.View
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController

class TobePaidController(private val clickListener: View.OnClickListener) : EasyController() {


    override fun getParam(): BaseListRequest {
        return BaseListRequest()
    }


    override fun getType(): Class<Any> {
        return Any::class.java
    }

    override fun getUrl(): String {
        return "this fragment not use this"
    }

    override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>? {
        return null
    }




    /**
     * Null means the controller adds no rows; the fragment's initData fills the list instead.
     */
    override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>? {
        return null
    }


}

/*
 * A base for controllers that parse server responses themselves. It sets settleResponseByOwn and
 * sends ownSettleResponse to the subclass's handler.
 */
package com.alvotec.core.easy

import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse

/**
 * @description: 用于适配适配器层需要自己独立封装一层对后台接口数据验证的处理时，只需要处理其中的流程，专心处理数据的加载操作
 *
 *               具体功能封装在各自的实现类中独立完成
 **/
abstract class OwnHandleEasyController: EasyController() {

    // 由适配器层自行解析并生成对应的数据结构
    override val settleResponseByOwn: Boolean = true

    override fun ownSettleResponse(adapter: LmAdapter, response: BaseResponse<*>) {
        handleOwnSettleResponse(adapter, response)
    }

    // 在这里处理从后台获取到原始数据
    abstract fun handleOwnSettleResponse(adapter: LmAdapter, response: BaseResponse<*>)

    /**
     * Returning null means no cells are built from list data here, and neither does appendCells.
     */
    override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>? {
        return null
    }

    override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>? {
        return null
    }
}

package com.selvabex.jjg_crm.view.group

import android.view.View

import com.selvabex.business.entity.raw.SellerTeamListEntity
import com.selvabex.business.entity.req.SellerTeamListReq
import com.selvabex.business.entity.resp.SellerTeamListResp
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.GroupListCell
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController

/**
 * 拼团记录列表
 */

class GroupListFragment : AppListFragment(), View.OnClickListener {

    var mStatus : List<Int>? = null

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.g_group_list
        mViewConfig.needImmersion = true
        mViewConfig.useBinding = true
    }

    override fun initPage() {
        super.initPage()
        mAdapter.emptyCell.setBgColorRes(R.color.text_color_F6F6F6)
        mAdapter.errorCell.setBgColorRes(R.color.text_color_F6F6F6)
    }

    override fun initViewModel() {

    }

    override fun getEasyController(): EasyController {
        return Controller()
    }

    override fun onClick(v: View?) {
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    inner class Controller:EasyController(){
        private val url = "team-buying/seller/team/list"
        private val type = SellerTeamListResp::class.java
        override fun getUrl(): String {
            return url
        }
        override fun getType(): Class<SellerTeamListResp> {
            return type
        }

        override fun getParam(): BaseListRequest {
            return SellerTeamListReq(mStatus)
        }

        override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val arr = ArrayList<BaseRecyclerCell>()
            if (listData != null) {
                val list = listData.data?.list 
                list?.forEach { resultObj ->
                    if(resultObj !is SellerTeamListEntity)
                        return@forEach
                    arr.add(GroupListCell(context,this@GroupListFragment,resultObj))
                }
            }
            return arr
        }

        override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val arr = ArrayList<BaseRecyclerCell>()
            if (listData != null) {
                val list = listData.data?.list
                list?.forEach { resultObj ->
                    if(resultObj !is SellerTeamListEntity)
                        return@forEach
                    arr.add(GroupListCell(context,this@GroupListFragment,resultObj))
                }
            }
            return arr
        }

    }


}

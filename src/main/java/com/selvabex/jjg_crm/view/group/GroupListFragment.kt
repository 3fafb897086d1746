/*
 * Lists seller team records for the AppListFragment base, which gets its URL, response class,
 * request body and cells from the inner Controller via getEasyController. Controller wraps each
 * SellerTeamListEntity in a GroupListCell with this fragment as click listener, so taps return to
 * onClick, which acts on the view's GroupListTag. mStatus is read each time the request body is
 * built.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import androidx.lifecycle.lifecycleScope

import com.selvabex.business.dialog.AddRobotDialog
import com.selvabex.business.entity.raw.SellerTeamListEntity
import com.selvabex.business.entity.req.SellerTeamListReq
import com.selvabex.business.entity.resp.SellerTeamListResp
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.GroupListCell
import com.selvabex.jjg_crm.cell.GroupListTag
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.router_link.router.Router

/**
 * 拼团记录列表
 */

class GroupListFragment : AppListFragment(), View.OnClickListener {

    /**
     * Status filter that getParam puts into every request; it stays null unless set from outside.
     */
    var mStatus : List<Int>? = null

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.g_group_list
        mViewConfig.needImmersion = true
        mViewConfig.useBinding = true
    }

    override fun initPage() {
        super.initPage()
        // super.initPage runs first; the empty and error cells then get the same light background.
        mAdapter.emptyCell.setBgColorRes(R.color.text_color_F6F6F6)
        mAdapter.errorCell.setBgColorRes(R.color.text_color_F6F6F6)
    }

    override fun initViewModel() {

    }

    override fun getEasyController(): EasyController {
        return Controller()
    }

    override fun onClick(v: View?) {
        // Clicks without a GroupListTag, or whose tag data is not a SellerTeamListEntity, are
        // ignored.
        val tag = v?.tag as? GroupListTag ?: return
        val entity = tag.data as? SellerTeamListEntity ?: return
        when (tag.type) {
            // Opens the detail route without passing the clicked entity.
            GroupListTag.TAG_TEAM_DETAIL -> Router.openActivity(context, "group_detail", "APP")
            // The host activity must be a BaseActivity or the cast throws; any dismissal of the
            // dialog calls triggerRefresh.
            GroupListTag.TAG_ADD_ROBOT -> AddRobotDialog(activity as BaseActivity, lifecycleScope, entity.id).apply {
                setOnDismissListener { triggerRefresh() }
            }.show()
        }
    }

    /**
     * Returns true for the base fragment's request-method choice.
     */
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

        /**
         * A null response, null data or null list yields an empty cell list; items of any other
         * type are skipped.
         */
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

        /**
         * Same filtering and cell building as createCells, under the append hook.
         */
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

/*
 * Searches student records by a text query and lets the user choose or bind one of the results.
 * The query lives in SeaBindVM's searchText; a search event copies it into mWechatId, which
 * getParam sends with the login work number, and Controller turns the response list into
 * SeaSearchCell rows. Row taps reach onClick, which leaves at most one row checked and mirrors it
 * into chooseData. Status events from the view model close the screen. mWechatId, mPerformanceId
 * and mIsChooseWechat must be set before initViewModel runs, because it copies them into the view
 * model.
 */
package com.selvabex.jjg_crm.view.performance.sea

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.entity.req.SeaSearchReq
import com.selvabex.business.entity.resp.SeaSearchResp
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.cell.SeaSearchCell
import com.selvabex.jjg_crm.BR
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.core.extension.adapterViewStatusBar
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil

import java.io.Serializable

class SeaBindFragment : AppListFragment(), View.OnClickListener {

    private val mSeaBindVM: SeaBindVM by lazy { getFragmentViewModel(SeaBindVM::class.java) }

    var mWechatId: String? = null
    var mPerformanceId: Int? = null
    var mIsChooseWechat: Boolean? = null

    override fun initViewConfig() {
        mViewConfig.layoutId = com.selvabex.jjg_crm.R.layout.f_sea_bind
        mViewConfig.needImmersion = true
        mViewConfig.useBinding = true
    }

    /**
     * The list does not load on its own; the first request comes from a search event or a refresh
     * with text present.
     */
    override fun needFirstAutoRefresh(): Boolean {
        return false
    }

    override fun onRefresh() {
        // With no query the spinner is stopped and no request is sent, so pulling to refresh on an
        // empty search box does nothing.
        if (mSeaBindVM.searchText.value.isNullOrEmpty()) {
            mRefreshLayout.isRefreshing = false
            return
        }
        super.onRefresh()
    }

    override fun initViewModel() {
        val clContainer = requireView().findViewById<ConstraintLayout>(com.selvabex.jjg_crm.R.id.cl_search)
        clContainer.adapterViewStatusBar()

        mBinding.setVariable(BR.seaBindVM, mSeaBindVM)

        // A preset mWechatId only fills the search box; it does not start a request.
        mWechatId?.let { mSeaBindVM.searchText.value = it }

        mSeaBindVM.performanceId = mPerformanceId
        // A null flag counts as false.
        mSeaBindVM.isChooseWechat = mIsChooseWechat == true
        mSeaBindVM.backStatus.observe(this, Observer {
            if (it.getContentIfNotHandled() == true) {
                ProcessUtil.safeFinishActivity(this)
            }
        })
        mSeaBindVM.chooseWechatStatus.observe(this, Observer {
            if (it.getContentIfNotHandled() == true) {
                // With no row selected a please_choose toast is shown and the screen stays open.
                mSeaBindVM.chooseData.value?.let { data ->
                    activity?.let {
                        val intent = Intent()
                        // The selected entity goes back to the caller under the "wechat" extra,
                        // with RESULT_OK.
                        intent.putExtra("wechat", data as Serializable)
                        it.setResult(Activity.RESULT_OK, intent)
                    }
                    ProcessUtil.safeFinishActivity(this)
                } ?: ToastHelper.show(com.selvabex.jjg_crm.R.string.please_choose)
            }
        })
        mSeaBindVM.searchStatus.observe(this, Observer {
            if (it.getContentIfNotHandled() == true) {
                mSeaBindVM.searchText.value?.let { text ->
                    if (text.isNotEmpty()) {
                        // getParam reads mWechatId, not the view model text, so it must be updated
                        // before the refresh.
                        mWechatId = text
                        triggerRefresh()
                    }
                }
            }
        })
        mSeaBindVM.bindStatus.observe(this, Observer {
            if (it.getContentIfNotHandled() == true) {
                // Other screens listening on this key are told to reload before this one closes.
                LiveEventBus.get<Boolean>("refresh_performance_sea").post(true)
                ProcessUtil.safeFinishActivity(this)
            }
        })
    }

    override fun getEasyController(): EasyController {
        return Controller()
    }

    inner class Controller : EasyController() {
        private val url = "crm/student/getStudentsForNewCRM.json"
        private val type = SeaSearchResp::class.java
        /**
         * Entries that are not SeaSearchEntity are dropped, and a null response gives an empty
         * list; appendCells applies the same mapping for later pages.
         */
        override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val cells = mutableListOf<BaseRecyclerCell>()
            listData?.data?.list?.forEach { any ->
                if (any is SeaSearchEntity) {
                    cells.add(SeaSearchCell(any, this@SeaBindFragment))
                }
            }
            return cells
        }

        override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val cells = mutableListOf<BaseRecyclerCell>()
            listData?.data?.list?.forEach { any ->
                if (any is SeaSearchEntity) {
                    cells.add(SeaSearchCell(any, this@SeaBindFragment))
                }
            }
            return cells
        }

        override fun getParam(): BaseListRequest {
            // The request pairs the logged-in work number with the last submitted query.
            return SeaSearchReq(LoginManager.workNumber, mWechatId)
        }

        override fun getUrl(): String {
            return url
        }

        override fun getType(): Class<SeaSearchResp> {
            return type
        }
    }

    /**
     * Only views whose tag is a SeaSearchCell holding a SeaSearchEntity are handled; other taps
     * are ignored.
     */
    override fun onClick(v: View?) {
        v?.tag?.let { tag ->
            (tag as? SeaSearchCell)?.let { cell ->
                (cell.mData as? SeaSearchEntity)?.let { entity ->
                    if (entity.isCheck) {
                        // Tapping the checked row clears the selection, and only that row is
                        // redrawn.
                        mSeaBindVM.chooseData.value = null
                        entity.isCheck = !entity.isCheck
                        val index = mAdapter.indexOf(cell)
                        if (index != -1) {
                            mAdapter.notifyItemChanged(index)
                        }

                    } else {
                        mSeaBindVM.chooseData.value = entity
                        // Selecting a new row first clears every other row's flag, so the whole
                        // list is redrawn to drop the old check mark.
                        mAdapter.cells.forEach { any ->
                            (any.mData as? SeaSearchEntity)?.isCheck = false
                        }
                        entity.isCheck = true
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}

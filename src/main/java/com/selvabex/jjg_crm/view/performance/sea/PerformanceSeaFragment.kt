/*
 * Shows a paged list of open-sea performance records fetched from
 * "crm-center/v1/achievement/common", and lets the user bind a record from a cell click. The
 * Controller builds each request from mPhone. It turns every PerformanceListEntity in the response
 * into a PerformanceCell. A confirmed search in PerformanceSeaVM copies searchText into mPhone and
 * reloads the list. A successful direct bind, or a true value posted on the
 * "refresh_performance_sea" event bus key, also reloads it. Clicks are routed by the identity ids
 * held in LoginManager.
 */
package com.selvabex.jjg_crm.view.performance.sea

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.entity.raw.PerformanceListEntity
import com.selvabex.business.entity.req.PerformanceSeaListReq
import com.selvabex.business.entity.resp.PerformanceSeaListResp
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.PerformanceCell
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.toast.ToastHelper
import com.alvotec.router_link.router.Router

class PerformanceSeaFragment : AppListFragment(), View.OnClickListener {

    private val mPerformanceSeaVM by lazy {
        getFragmentViewModel(PerformanceSeaVM::class.java)
    }

    /**
     * Phone filter sent with every list request; it is null until a search runs. Because it is
     * public, it can be set before initViewModel, and then it also prefills the search field.
     */
    var mPhone: String? = null

    override fun getEasyController(): EasyController {
        return Controller()
    }

    override fun initViewConfig() {
        mViewConfig.let {
            it.isNeedImmersion = true
            it.layoutId = R.layout.f_performance_sea
            it.pageName = R.string.performance_open_sea.toResString()
            it.isUseBinding = true
        }
    }

    override fun initViewModel() {
        mBinding.setVariable(BR.performanceSeaVM, mPerformanceSeaVM)
        // Copies a preset phone into the view model so that the search field and the first request
        // use the same value.
        mPhone?.let {
            mPerformanceSeaVM.searchText.value = it
        }
        // Only a true search status reloads; a false one leaves both the list and mPhone
        // unchanged.
        mPerformanceSeaVM.searchStatus.observe(this){
            it.getContentIfNotHandled()?.let {
                if (it) {
                    // mPhone must be updated before triggerRefresh, because Controller.getParam
                    // reads it when the request is built; without this step the reload would use
                    // the old filter.
                    mPhone = mPerformanceSeaVM.searchText.value

                    triggerRefresh()
                }
            }
        }

        // Set only after PerformanceSeaVM.headerTeacherBind succeeds, so the list is fetched again
        // with the record's new state.
        mPerformanceSeaVM.headTeacherBindStatus.observe(this) {
            it.getContentIfNotHandled()?.let {
                if (it) {
                    triggerRefresh()
                }
            }
        }
    }

    override fun initPage() {
        toolbarSetting(
            toolbarColor = R.color.blue_1,
            titleColor = R.color.white
        )
        super.initPage()

        // Any sender posting true on this key reloads the list, and false posts are ignored.
        // Observing with this fragment as owner ties the subscription to its lifecycle.
        LiveEventBus.get("refresh_performance_sea", Boolean::class.java).observe(this) {
            if (it) {
                triggerRefresh()
            }
        }
    }

    inner class Controller : EasyController() {
        override fun getUrl(): String {
            return "crm-center/v1/achievement/common"
        }

        /**
         * A new request is built on each load, so it always carries the current mPhone, or null
         * when there is no filter.
         */
        override fun getParam(): BaseListRequest? {
            return PerformanceSeaListReq(
                mPhone
            )
        }

        override fun getType(): Class<PerformanceSeaListResp> {
            return PerformanceSeaListResp::class.java
        }

        /**
         * Items that are not PerformanceListEntity are skipped silently. A null response, data or
         * list gives an empty list rather than null.
         */
        override fun createCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            return ArrayList<BaseRecyclerCell>().also {
                listData?.data?.list?.forEach { data ->
                    if (data is PerformanceListEntity)
                        it.add(PerformanceCell(data, this@PerformanceSeaFragment,
                            1
                        ))
                }
            }
        }

        /**
         * Builds cells exactly as createCells does, so appended pages look and behave like the
         * first one.
         */
        override fun appendCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell>? {
            return ArrayList<BaseRecyclerCell>().also {
                listData?.data?.list?.forEach { data ->
                    if (data is PerformanceListEntity)
                        it.add(PerformanceCell(data, this@PerformanceSeaFragment,
                            1
                        ))
                }
            }
        }
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // The click does nothing when any check in this chain fails: the view tag is not a
        // PerformanceCellTag, the data is not a PerformanceListEntity, or the host activity is not
        // a BaseActivity.
        v?.let {
            it.tag.let {
                if (it is PerformanceCell.PerformanceCellTag) {
                    it.data?.let { data ->
                        if (data is PerformanceListEntity) {
                            (activity as? BaseActivity)?.let { activity ->
                                when(it.type) {
                                    // Only tag type 1 with childType 2 is acted on; every other
                                    // combination falls through without effect.
                                    1 -> {
                                        when (it.childType) {
                                            2 -> {  // 绑定老师
                                                val curIdentity = LoginManager.identity
                                                val curIds = curIdentity?.list?.map { identify ->
                                                    identify.identity_id
                                                }
                                                // Identity id 4 wins over 5. With ids [5, 4] the
                                                // record is bound directly through the view model.
                                                // With [5] the sea_bind screen opens with the record
                                                // id. With [3], or with no identity at all, the
                                                // not-supported toast is shown.
                                                if (!curIds.isNullOrEmpty() && (curIds.contains(4) || curIds.contains(5))) {
                                                    if (curIds.contains(4)) {     // header_teacher 班主任
                                                        mPerformanceSeaVM.headerTeacherBind(
                                                            data.id
                                                        )
                                                    } else {      // 教育顾问
                                                        // Opens the sea_bind route in the APP group and
                                                        // passes the record id under arg_performance_id;
                                                        // unlike the direct bind, nothing here triggers a
                                                        // refresh.
                                                        Router.get(context,"sea_bind","APP")
                                                            .putInt("arg_performance_id", data.id)
                                                            .openActivity()
                                                    }
                                                } else {
                                                    ToastHelper.show(R.string.cur_identity_not_support_bind)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

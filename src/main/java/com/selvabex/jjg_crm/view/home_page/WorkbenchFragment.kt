/*
 * Shows a workbench screen with two lists: a four-column grid of shortcut items fed by the view
 * model's benchList, and a paged list of performance records that the list base class loads
 * through the inner Controller. A refresh first asks the view model for its totals and then lets
 * the base class reload the paged list. The first load is started by hand from initPage, since
 * automatic first refresh is turned off. Clicks from both lists reach the single onClick, which
 * tells them apart by the type of the view's tag and then opens another screen, shows a dialog or
 * fetches details.
 */
package com.selvabex.jjg_crm.view.home_page

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.dialog.simpleMsgDialog
import com.selvabex.business.entity.raw.PerformanceListEntity
import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.entity.req.WorkbenchListReq
import com.selvabex.business.entity.resp.WorkbenchListResp
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.PerformanceCell
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.router_link.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkbenchFragment : AppListFragment(), View.OnClickListener {

    /**
     * Lazy, so the view model is only obtained when it is first used, after the fragment can
     * supply it.
     */
    private val mWorkBenchVM by lazy { getFragmentViewModel(WorkBenchVM::class.java) }
    private val mBenchAdapter by lazy { LmAdapter() }

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_workbench
            isNeedImmersion = true
            setUseBinding(true)
        }
    }

    override fun initViewModel() {
        // 26: binding variable id of the view model
        mBinding.setVariable(BR.workBenchVM, mWorkBenchVM)
        // The layout must already be inflated here, because getView() is asserted non-null and
        // would throw otherwise.
        val rvBench = getView()!!.findViewById<RecyclerView>(R.id.rv_bench)
        // Four columns, so for example eight bench items fill exactly two rows.
        val layoutManager = GridLayoutManager(rvBench.context, 4)
        rvBench.layoutManager = layoutManager
        rvBench.adapter = mBenchAdapter
        // Each emission rebuilds the grid from scratch between beginChange and endChange, so the
        // adapter sees one batch; a null or empty list leaves the grid empty.
        mWorkBenchVM.benchList.observe(this, Observer {
            mBenchAdapter.beginChange()
            mBenchAdapter.clearAll()
            it?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach { bench ->
                        mBenchAdapter.add(BenchCell(bench, this@WorkbenchFragment))
                    }
                }
            }
            mBenchAdapter.endChange(true)
        })
    }

    override fun initPage() {
        super.initPage()
        // needFirstAutoRefresh returns false, so this call is what starts the first load of the
        // page.
        triggerRefresh()
    }

    override fun onDataRefresh() {
        // Totals are requested before super so that both loads start on the same refresh.
        mWorkBenchVM.getWorkbenchTotalData()
        super.onDataRefresh()
    }



    /**
     * A bench tag returns early so it is not also checked as a performance tag; bench names with
     * no branch below do nothing.
     */
    override fun onClick(v: View?) {
        (v?.tag as? BenchItem)?.let {
            when(it.nameResId) {
                R.string.performance_data -> Router.openActivity(activity, "performance_data", "APP")
                R.string.order_manage -> Router.openActivity(activity, "order_manager_home", "APP")
                R.string.customer_bind -> Router.openActivity(activity, "customer_binding", "APP")
                R.string.performance_open_sea -> Router.openActivity(activity, "performance_sea", "APP")
                else -> {}
            }
            return
        }
        (v?.tag as? PerformanceCell.PerformanceCellTag)?.let { tag ->
            val performanceListItem = tag.data as? PerformanceListEntity
            activity?.let { a ->
                val baseActivity = a as? BaseActivity
                performanceListItem?.let { item ->
                    if (baseActivity != null && tag.type == 0) {
                        if (tag.childType == 1) {
                            Router.get(context, "performance_detail", "APP")
                                .putInt("arg_performance_id", item.id)
                                .openActivity()
                        } else if (tag.childType == 2) {
                            baseActivity.simpleMsgDialog(
                                R.string.no_pass_reason.toResString(), item.examine_remarks
                            ) {
                                Router.get(context, "other_order_report", "APP")
                                    .putInt("arg_performance_id", item.id)
                                    .putBoolean("arg_is_modify", true)
                                    .openActivity()
                            }.show()
                        } else if (tag.childType == 3) {
                            // Tied to lifecycleScope, so the request is cancelled with the
                            // fragment's lifecycle; the call runs on IO and the result is handled
                            // on Main.
                            lifecycleScope.launch(Dispatchers.Main) {
                                val wrapper = getNetResultWithStatus(Dispatchers.IO) {
                                    ApiManager.performanceApi.performanceDetail(
                                        PerformanceDetailReq(item.id)
                                    )
                                }
                                val info = wrapper.data
                                // A normal status and non-null data are both required; any other
                                // result shows the response message instead.
                                if (wrapper.netStatus == NetStatus.NORMAL && info != null) {
                                    Router.get(context, "split_order", "APP")
                                        .putString("arg_wechat_id", info.course_info?.wechat)
                                        .putString("arg_course_name", info.course_info?.course_name)
                                        .putSerializable("arg_performance_amount", info.achievement_total)
                                        .putInt("arg_performance_id", info.id)
                                        .openActivity()
                                } else {
                                    ToastHelper.show(wrapper.msg)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * One instance is kept, so getEasyController hands back the same controller on every call.
     */
    private val easyController = Controller()

    override fun getEasyController(): Controller  = easyController

    inner class Controller: EasyController() {

        private val url = "crm-center/v1/front/list"
        private val type = WorkbenchListResp::class.java

        /**
         * A null response gives no cells, and items that are not PerformanceListEntity are
         * skipped. Cells get type 0, which is the type onClick acts on.
         */
        override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val cells = arrayListOf<BaseRecyclerCell>()
            if (listData != null) {
                for (item in listData.data?.list?: emptyList()) {
                    if (item is PerformanceListEntity) {
                        cells.add(PerformanceCell(item, this@WorkbenchFragment, 0))
                    }
                }
            }
            return cells
        }

        /**
         * Later pages use the same filtering and cell type as the first page.
         */
        override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell> {
            val cells = arrayListOf<BaseRecyclerCell>()
            if (listData != null) {
                for (item in listData.data?.list?: emptyList()) {
                    if (item is PerformanceListEntity) {
                        cells.add(PerformanceCell(item, this@WorkbenchFragment, 0))
                    }
                }
            }
            return cells
        }

        /**
         * A new request object is built on each call.
         */
        override fun getParam(): BaseListRequest {
            return WorkbenchListReq()
        }

        override fun getUrl(): String {
            return url
        }

        override fun getType(): Class<WorkbenchListResp> {
            return type
        }

    }

    /**
     * The list request is sent as POST rather than GET.
     */
    override fun usePostMethod(): Boolean {
        return true
    }

    override fun needFirstAutoRefresh(): Boolean = false

}

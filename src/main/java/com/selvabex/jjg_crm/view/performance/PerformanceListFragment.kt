/*
 * Shows a paged list of performance records filtered by name, date range and status, and opens a
 * follow-up screen when a cell is clicked. Filter changes arrive from a view model obtained
 * through the activity, from two observed status streams and from the "refresh_performance_list"
 * event bus key. Each of these calls userNeedRefresh, which copies the view model's search text
 * and dates into the mName, mBeginTime and mEndTime fields before triggering a refresh.
 * onDataRefresh first fetches a total for the same filters to fill a header text view, then calls
 * the superclass refresh. The inner Controller's getParam builds the list request from those same
 * fields, and the fragment is handed to every cell as its click listener, so clicks come back to
 * onClick.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.toAmountStr
import com.selvabex.business.dialog.simpleMsgDialog
import com.selvabex.business.entity.raw.PerformanceListEntity
import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.entity.req.PerformanceListReq
import com.selvabex.business.entity.req.PerformanceTotalReq
import com.selvabex.business.entity.resp.PerformanceListResp
import com.selvabex.business.manager.ApiManager
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.PerformanceCell
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.router_link.router.Router
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PerformanceListFragment : AppListFragment(), View.OnClickListener {

    /**
     * Filter fields shared by the total request and the list request; userNeedRefresh rewrites the
     * first three, while mStatus is only read, in getParam.
     */
    var mName: String? = null
    var mBeginTime: String? = null
    var mEndTime: String? = null
    var mStatus: Int? = null

    /**
     * Created on first use through getActivityViewModel; it supplies the search text, the date
     * range and the two refresh signals read below.
     */
    private val mPerformanceDataVM by lazy {
        getActivityViewModel(PerformanceDataVM::class.java)
    }

    override fun getEasyController(): EasyController {
        return Controller()
    }

    override fun initViewModel() {
        // Only a true content value triggers a reload and false is ignored; both streams react the
        // same way.
        mPerformanceDataVM.searchStatus.observe(this, Observer {
            if (it.content) {
                userNeedRefresh()
            }
        })
        mPerformanceDataVM.timeStatus.observe(this, Observer {
            if (it.content) {
                userNeedRefresh()
            }
        })
    }

    override fun initViewConfig() {
        mViewConfig.run {
            setLayoutId(R.layout.f_performance_list)
            setNeedImmersion(true)
            setUseBinding(true)
        }
    }

    // Loads the approved performance total, then refreshes the list
    override fun onDataRefresh() {
        // Runs on Main so the header can be changed on the UI thread, while the network call is
        // moved to IO; super.onDataRefresh runs in every outcome, so the list still loads when the
        // total request fails.
        lifecycleScope.launch(Dispatchers.Main) {
            val result = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.performanceApi.performanceTotal(
                    PerformanceTotalReq(mName, mBeginTime, mEndTime)
                )
            }
            val data = result.data
            // The header is hidden when the status is not NORMAL or the response has no data, so a
            // total from earlier filters is not left showing.
            if (result.netStatus == NetStatus.NORMAL && data != null) {
                // view is null if the fragment's view is gone when the response returns, and the
                // safe call then skips the update.
                view?.findViewById<TextView>(R.id.tv_receive_total)?.run {
                    text = toResString(
                        R.string.receive_amount_dollor_x,
                        data.pass_achievement.toAmountStr()
                    )
                    visibility = View.VISIBLE
                }
            } else {
                view?.findViewById<TextView>(R.id.tv_receive_total)?.visibility = View.GONE
            }
            super.onDataRefresh()
        }
    }

    override fun initPage() {
        super.initPage()
        mAdapter.run {
            this.emptyCell.setBgColorRes(R.color.text_color_F6F6F6)
            this.errorCell.setBgColorRes(R.color.text_color_F6F6F6)
        }
        // Any sender posting true under this key reloads the list with the current filters; false
        // does nothing.
        LiveEventBus.get("refresh_performance_list", Boolean::class.java).observe(
            this,
            {
                if (it) {
                    userNeedRefresh()
                }
            })
        // This is the first load started in this class; needFirstAutoRefresh below returns false.
        userNeedRefresh()
    }

    private fun userNeedRefresh() {
        mName = mPerformanceDataVM.searchText.value
        val sta = mPerformanceDataVM.beginDate.value
        val end = mPerformanceDataVM.endDate.value
        // Sets a date range only when both ends are present. A begin value X becomes "X 00:00:00"
        // and an end value Y becomes "Y 23:59:59", so the whole end day is included. If either end
        // is null or empty, both bounds are cleared, so a half-set range sends no date filter.
        if (!sta.isNullOrEmpty() && !end.isNullOrEmpty()) {
            mBeginTime = sta + " 00:00:00"
            mEndTime = end + " 23:59:59"

        } else {
            mEndTime = null
            mBeginTime = null
        }
        triggerRefresh()
    }

    /**
     * Acts only when the tag is a PerformanceCellTag holding a PerformanceListEntity, the activity
     * is a BaseActivity and type equals 0. childType 1 opens the detail screen, 2 shows the
     * remarks dialog, 3 fetches the detail and then opens the split screen, and any other value
     * does nothing.
     */
    override fun onClick(v: View?) {
        v?.run {
            (tag as? PerformanceCell.PerformanceCellTag)?.run {
                val data = data
                if (data is PerformanceListEntity) {
                    (activity as? BaseActivity)?.run {
                        if (type == 0) {
                            when (childType) {
                                1 -> {
                                    Router.get(this@PerformanceListFragment.context, "performance_detail", "APP")
                                        .putInt("arg_performance_id", data.id)
                                        .openActivity()
                                }

                                2 -> {
                                    // Shows examine_remarks under the no-pass-reason title; the
                                    // trailing lambda passed to the dialog opens the report screen
                                    // for the same id with arg_is_modify set to true.
                                    simpleMsgDialog(
                                        this,
                                        toResString(R.string.no_pass_reason),
                                        data.examine_remarks
                                    ) {
                                        Router.get(
                                            this@PerformanceListFragment.context,
                                            "other_order_report",
                                            "APP"
                                        )
                                            .putInt("arg_performance_id", data.id)
                                            .putBoolean("arg_is_modify", true)
                                            .openActivity()
                                    }.show()
                                }

                                3 -> {
                                    // Launched in the fragment's lifecycleScope, so it is
                                    // cancelled with the fragment; the split screen's arguments
                                    // come from the detail response, not from the list entity.
                                    this@PerformanceListFragment.lifecycleScope.launch(Dispatchers.Main) {
                                        val result = getNetResultWithStatus(Dispatchers.IO) {
                                            ApiManager.performanceApi.performanceDetail(PerformanceDetailReq(data.id))
                                        }
                                        val detail = result.data
                                        if (result.netStatus == NetStatus.NORMAL && detail != null) {
                                            // Wechat id and course name may be null when
                                            // course_info is null; achievement_total is passed
                                            // through a Serializable cast.
                                            Router.get(
                                                this@PerformanceListFragment.context,
                                                "split_order",
                                                "APP"
                                            ).putString(
                                                "arg_wechat_id",
                                                detail.course_info?.wechat
                                            )
                                                .putString(
                                                    "arg_course_name",
                                                    detail.course_info?.course_name
                                                )
                                                .putSerializable(
                                                    "arg_performance_amount",
                                                    detail.achievement_total as Serializable?
                                                )
                                                .putInt(
                                                    "arg_performance_id",
                                                    detail.id
                                                )
                                                .openActivity()
                                        } else {
                                            // On a failed status or missing data, the server
                                            // message is shown and no screen opens.
                                            ToastHelper.show(result.msg)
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

    override fun needFirstAutoRefresh(): Boolean {
        return false
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    /**
     * Supplies the endpoint, response class, cell builders and request parameters to the list base
     * class.
     */
    inner class Controller : EasyController() {
        override fun getUrl() = "crm-center/v1/achievement/list"

        override fun getType() = PerformanceListResp::class.java

        /**
         * Items that are not PerformanceListEntity are skipped, and a null response, data or list
         * gives an empty list; every cell receives this fragment as listener and 0.
         */
        override fun createCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            val cells = mutableListOf<BaseRecyclerCell>()
            listData?.run {
                data?.run {
                    list?.forEach {
                        (it as? PerformanceListEntity)?.run {
                            cells.add(PerformanceCell(this, this@PerformanceListFragment, 0))
                        }
                    }
                }
            }
            return cells
        }

        /**
         * Builds cells for a further page exactly as createCells does for the first.
         */
        override fun appendCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            val cells = mutableListOf<BaseRecyclerCell>()
            listData?.run {
                data?.run {
                    list?.forEach {
                        (it as? PerformanceListEntity)?.run {
                            cells.add(PerformanceCell(this, this@PerformanceListFragment, 0))
                        }
                    }
                }
            }
            return cells
        }

        /**
         * Read at request time, so it carries the values set by the most recent userNeedRefresh.
         */
        override fun getParam(): BaseListRequest {
            return PerformanceListReq(
                mName,
                mBeginTime,
                mEndTime,
                mStatus
            )
        }
    }

}

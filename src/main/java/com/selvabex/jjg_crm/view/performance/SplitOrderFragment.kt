/*
 * Shows a screen for sharing one performance record among employees: the user searches employees,
 * picks results, removes picks and fills in a reason for each pick. A search event copies the view
 * model's search text into mKeywords and triggers a refresh. Controller then sends mKeywords and
 * mClientWechat to the share-employee endpoint and fills the adapter with SplitSearchCell rows.
 * Picks and removals replace the view model's achievementEntities list, whose observer rebuilds
 * both item sections. A finish event from the view model closes the screen and posts a refresh
 * event for the performance detail.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.SplitReasonDialog
import com.selvabex.business.entity.raw.ChildAchievementEntity
import com.selvabex.business.entity.raw.SplitEmployeeEntity
import com.selvabex.business.entity.req.SplitEmployeeSearchReq
import com.selvabex.business.entity.resp.SplitEmployeeSearchResp
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.split.SplitComplexItemView
import com.selvabex.business.widget.split.SplitSimpleItemView
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.OwnHandleEasyController
import com.alvotec.core.extension.toDp
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分单
 */
class SplitOrderFragment : AppListFragment(), View.OnClickListener {

    /**
     * Written only by the search observer and sent as the first request parameter, so it must be
     * set before triggerRefresh.
     */
    var mKeywords: String? = null

    /**
     * Sent as the second request parameter and never assigned in this class, so the caller must
     * set it before the first search.
     */
    var mClientWechat: String? = null

    /**
     * Shown as the title of every detailed item.
     */
    var mCourseName: String? = null

    var mTotalAmount: BigDecimal? = null

    // 绩效ID
    var mPerformanceId: Int? = null

    /**
     * Sets the layout, turns on data binding and immersion, and takes the page title from a string
     * resource.
     */
    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_split_order
            useBinding = true
            needImmersion = true
            pageName = toResString(R.string.split_order)
        }
    }

    /**
     * Kept in a field so getEasyController hands out the same instance on every call.
     */
    private val easyController = Controller()
    override fun getEasyController() = easyController

    /**
     * Created on first access, which is the first statement block of initViewModel.
     */
    val mSplitOrderVM by lazy {
        getFragmentViewModel(SplitOrderVM::class.java)
    }

    /**
     * The observers are registered before the performance ID is stored and the detail load is
     * launched, so results from that load reach them.
     */
    override fun initViewModel() {
        toolbarSetting(toolbarColor = R.color.blue_1, titleColor = R.color.white)
        mBinding.setVariable(BR.splitOrderVM, mSplitOrderVM)
        mSplitOrderVM.let {
            // The branch runs only when the unwrapped value is exactly true; null and false are
            // ignored.
            it.searchStatus.observe(this) { consumer ->
                if (consumer.contentIfNotHandled == true) {
                    val searchText = mSplitOrderVM.searchText.value
                    // With blank search text no request is sent; the result count drops to 0 and
                    // the list already shown stays.
                    if (!searchText.isNullOrEmpty()) {
                        mKeywords = searchText
                        triggerRefresh()
                    } else {
                        mSplitOrderVM.searchResultSize.value = 0
                    }
                }
            }
            // Each new value of the selection list rebuilds both sections from scratch; a null or
            // empty list clears both.
            it.achievementEntities.observe(this) { data ->
                if (!data.isNullOrEmpty()) {
                    bindSimpleViews(data)
                    bindComplexViews(data)
                } else {
                    clearSimpleViews()
                    clearComplexViews()
                }
            }
            // On finish the activity is closed first, then other screens are told to refresh, then
            // a success toast is shown.
            it.splitFinishStatus.observe(this) { consumer ->
                if (consumer.contentIfNotHandled == true) {
                    // 关闭界面
                    ProcessUtil.safeFinishActivity(this)
                    // 触发刷新:绩效详情
                    LiveEventBus.get<Boolean>("refresh_performance_detail").post(true)
                    ToastHelper.show(R.string.split_success)
                }
            }
        }
        // 绩效ID
        mSplitOrderVM.performanceId.value = mPerformanceId

        // 加载绩效详情
        lifecycleScope.launch(Dispatchers.Main, block = SplitOrderFragmentLoadDetailClosure(this))
    }

    /**
     * 清空 简要展示部分视图
     */
    private fun clearSimpleViews() {
        // Removes every selected-employee row from the summary section.
        requireView().findViewById<LinearLayout>(R.id.ll_split_simple_info).removeAllViews()
    }

    /**
     * 清空 详细展示部分视图
     */
    private fun clearComplexViews() {
        // Removes every detailed item from the detail section.
        requireView().findViewById<LinearLayout>(R.id.ll_split_complex_info).removeAllViews()
    }

    /**
     * 根据条数 填充简要数据
     */
    private fun bindSimpleViews(data: List<ChildAchievementEntity>) {
        // Each entry gets one row with a 24dp top margin, and only the last row also gets a 24dp
        // bottom margin; with 3 entries, rows 0 and 1 get top margins only and row 2 gets both.
        val linearLayout = requireView().findViewById<LinearLayout>(R.id.ll_split_simple_info)
        linearLayout.removeAllViews()
        data.forEachIndexed { index, achievementEntity ->
            val itemView = SplitSimpleItemView(linearLayout.context).apply {
                // 【工号-姓名】
                tvNumAndName.text = toResString(R.string.number_and_name,
                    achievementEntity.achievement_employee?.job_number ?: "",
                    achievementEntity.achievement_employee?.real_name ?: ""
                )
                // 【ip名-课程名】
                val ipName = achievementEntity.achievement_employee?.employee_wechat ?: ""
                val courseName = achievementEntity.achievement_employee?.subject_ip_id_name ?: ""
                // The second line is filled only when both parts are non-empty; otherwise the row
                // keeps the view's default text.
                if (ipName.isNotEmpty() && courseName.isNotEmpty()) {
                    tvIpAndCourseName.text = toResString(R.string.number_and_name, ipName, courseName)
                }

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = toDp(24)
                if (index == data.size - 1) {
                    layoutParams.bottomMargin = toDp(24)
                }
                this.layoutParams = layoutParams

                // 事件处理
                tvDelete.tag = SplitOrderTag(
                    type = 0,
                    data = achievementEntity,
                )
                // The delete tag has type 0 and carries the entity, which onClick uses to remove
                // that employee from the selection.
                tvDelete.setOnClickListener(this@SplitOrderFragment)
            }
            linearLayout.addView(itemView)
        }
    }

    /**
     * 根据条数 填充详细数据
     */
    private fun bindComplexViews(data: List<ChildAchievementEntity>) {
        // Same row text as the summary section, plus the title, amount and reason; every item gets
        // a 10dp top margin and no bottom margin.
        val linearLayout = requireView().findViewById<LinearLayout>(R.id.ll_split_complex_info)
        linearLayout.removeAllViews()
        data.forEachIndexed { index, achievementEntity ->
            val itemView = SplitComplexItemView(linearLayout.context).apply {
                // 【工号-姓名】
                tvNumAndName.text = toResString(R.string.number_and_name,
                    achievementEntity.achievement_employee?.job_number ?: "",
                    achievementEntity.achievement_employee?.real_name ?: ""
                )
                // 【ip名-课程名】
                val ipName = achievementEntity.achievement_employee?.employee_wechat ?: ""
                val courseName = achievementEntity.achievement_employee?.subject_ip_id_name ?: ""
                if (ipName.isNotEmpty() && courseName.isNotEmpty()) {
                    tvIpAndCourseName.text = toResString(R.string.number_and_name, ipName, courseName)
                }

                // 标题
                tvTitle.text = mCourseName
                // 金额
                tvAmount.text = toAmountStr(achievementEntity.current_achievement)
                // 原因
                tvReason.text = achievementEntity.share_order_reason

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = toDp(10)
                this.layoutParams = layoutParams

                // 事件处理
                clReason.tag = SplitOrderTag(
                    type = 2,
                    data = Pair(this, achievementEntity),
                )
                // The tag has type 2 and carries both this item view and the entity, so the reason
                // flow can reach the view that shows the reason.
                clReason.setOnClickListener(this@SplitOrderFragment)
            }
            linearLayout.addView(itemView)
        }
    }

    /**
     * Views without a SplitOrderTag are ignored, and a tag whose data has the wrong type does
     * nothing.
     */
    override fun onClick(v: View?) {
        val splitTag = (v?.tag as? SplitOrderTag) ?: return
        when (splitTag.type) {
            // 移除 【简要信息】
            0 -> {
                (splitTag.data as? ChildAchievementEntity)?.let { data ->
                    mSplitOrderVM.achievementEntities.value?.let { value ->
                        if (value.isNotEmpty()) {
                            // Keeps only the entries for which SplitEmployeeEntity.equalToOther
                            // returns false against the removed employee; assigning a new list
                            // makes the observer redraw both sections.
                            mSplitOrderVM.achievementEntities.value = value.filter {
                                data.achievement_employee?.let { employee ->
                                    SplitEmployeeEntity.equalToOther(employee, it.achievement_employee)
                                } == false
                            }.toMutableList()
                        }
                    }
                }
            }
            // 添加 【简要信息】
            1 -> {
                (splitTag.data as? SplitSearchCell)?.let { cell ->
                    (cell.mData as? SplitEmployeeEntity)?.let { employeeEntity ->
                        val adapterIndex = mAdapter.indexOf(cell)
                        // An index of -1 means the cell is no longer in the adapter, so nothing is
                        // added or redrawn.
                        if (adapterIndex != -1) {
                            // 添加
                            employeeEntity.isAdd = true
                            // 刷新
                            val chooseList = mSplitOrderVM.achievementEntities.value
                            // A new list is built instead of changing the current one, so
                            // assigning it makes the observer fire; the picked employee goes at
                            // the end.
                            mSplitOrderVM.achievementEntities.value = mutableListOf<ChildAchievementEntity>().apply {
                                chooseList?.let {
                                    addAll(it)
                                }
                                // The new entity carries only the employee; amount and reason are
                                // left at their defaults.
                                add(ChildAchievementEntity(achievement_employee = employeeEntity))
                            }
                            // UI更新
                            mAdapter.notifyItemChanged(adapterIndex)
                        }
                    }
                }
            }
            // 点击 【填写原因】
            2 -> {
                (splitTag.data as? Pair<*, *>)?.let { pair ->
                    lifecycleScope.launch(Dispatchers.Main, block = SplitOrderFragmentChooseReasonClosure(pair, this))
                }
            }
        }
    }

    /**
     * Cached after its first creation.
     */
    private var mReasonDialog: SplitReasonDialog? = null

    /**
     * The dialog is built once, only when the hosting activity is a BaseActivity; otherwise this
     * returns null.
     */
    fun reasonDialog(): SplitReasonDialog? {
        if (mReasonDialog == null && activity != null) {
            (activity as? BaseActivity)?.let {
                mReasonDialog = SplitReasonDialog(it)
            }
        }
        return mReasonDialog
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    /**
     * Supplies the base list logic with the endpoint, the response class, the request body and
     * custom handling of the result.
     */
    inner class Controller : OwnHandleEasyController() {
        override fun getUrl(): String = "crm-center/v1/achievement/share/employee"
        override fun getType(): Class<SplitEmployeeSearchResp> = SplitEmployeeSearchResp::class.java

        override fun handleOwnSettleResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // Responses of any other type are dropped without touching the adapter.
            if (response !is SplitEmployeeSearchResp) return
            val total = response.data
            val list = total?.list
            // A null data or list counts as 0 results.
            val size = list?.size ?: 0
            // 填写搜索结果数量
            mSplitOrderVM.searchResultSize.value = size
            // 刷新
            adapter.beginChange()
            // The adapter is cleared inside beginChange/endChange, so each search replaces the
            // previous results.
            adapter.clearAll()
            if (size == 0) {
                adapter.showEmpty()
            } else {
                adapter.hideEmpty()
                list?.forEach { data ->
                    // 判断是否已经被选择
                    data.isAdd = mSplitOrderVM.isAdd(data)
                    adapter.add(SplitSearchCell(data, this@SplitOrderFragment))
                }
            }
            adapter.endChange(true)
        }

        /**
         * A new request is built on each call, so it reflects the current mKeywords and
         * mClientWechat.
         */
        override fun getParam(): BaseListRequest {
            return SplitEmployeeSearchReq(
                mKeywords,
                mClientWechat,
            )
        }
    }
}

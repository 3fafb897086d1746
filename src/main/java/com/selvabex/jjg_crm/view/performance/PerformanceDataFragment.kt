/*
 * Builds the performance-data screen: a horizontal row of status labels over a ViewPager holding
 * one PerformanceListFragment per label, both made from the VM's labelList in the same order, so a
 * label's index is its page index. Clicking a label sets the pager to that index, and a page
 * change marks only that label chosen and redraws the row. The VM's begin and end events open a
 * date picker whose choice is formatted by yearMD and written to beginDate or endDate; a third
 * event opens the other_order_report route.
 */
package com.selvabex.jjg_crm.view.performance

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selvabex.business.dialog.showPickerView
import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.extension.toDp
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.ui.CommonPagerAdapter
import com.alvotec.core.util.yearMD
import com.alvotec.router_link.router.Router

/**
 * 业绩数据：姓名搜索、时间区间、按审核状态分页的业绩列表
 */
class PerformanceDataFragment : AppBaseFragment() {

    private val mPerformanceDataVM by lazy {
        getActivityViewModel(PerformanceDataVM::class.java)
    }

    private val mLabelAdapter by lazy { LmAdapter() }

    /**
     * Read once and cached by lazy, so a later change to labelList rebuilds neither labels nor
     * pages.
     */
    private val mLabels: List<LabelItem> by lazy { mPerformanceDataVM.labelList.value.orEmpty() }

    private val mLabelClickListener = View.OnClickListener {
        val cell = it.tag as? LabelCell ?: return@OnClickListener
        val index = mLabelAdapter.cells.indexOf(cell)
        if (index != -1) {
            mBinding.root.findViewById<ViewPager>(R.id.vp_content).currentItem = index
        }
    }

    private val mPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectLabel(position)
        }
    }

    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.f_performance_data
            needImmersion = true
            useBinding = true
            pageName = R.string.performance_data.toResString()
        }
    }

    override fun initViewModel() {
        toolbarSetting(
            toolbarColor = R.color.blue_1,
            titleColor = R.color.white
        )
        // 每个审核状态一页
        val fragments = mLabels.map { label ->
            PerformanceListFragment().apply { mStatus = label.examineStatus }
        }
        mLabelAdapter.beginChange()
        mLabels.forEach { mLabelAdapter.add(LabelCell(it, mLabelClickListener)) }
        mLabelAdapter.endChange(true)

        mBinding.setVariable(BR.performanceDataVM, mPerformanceDataVM)
        mBinding.setVariable(BR.adapter, mLabelAdapter)
        mBinding.setVariable(BR.layoutManager, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        mBinding.setVariable(BR.itemDecoration, object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds 8 dp of space to the right of every label item, the last one included.
                outRect.right = 8.toDp()
            }
        })
        mBinding.setVariable(BR.pageAdapter, CommonPagerAdapter(childFragmentManager, fragments))
        mBinding.setVariable(BR.changeListener, mPageChangeListener)

        mPerformanceDataVM.beginStatus.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                // The picker hands back a Date; pickDate formats its millis with yearMD before the
                // VM stores the string.
                pickDate { date -> mPerformanceDataVM.beginDate.value = date }
            }
        }
        mPerformanceDataVM.endStatus.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                pickDate { date -> mPerformanceDataVM.endDate.value = date }
            }
        }
        mPerformanceDataVM.otherChannelStatus.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                Router.get(context, "other_order_report", "APP").openActivity()
            }
        }
    }

    /**
     * Does nothing when there is no activity or it is not a BaseActivity, so the callback is then
     * never called.
     */
    private fun pickDate(callback: (String) -> Unit) {
        (activity as? BaseActivity)?.let { activity ->
            showPickerView(activity) { date -> callback(yearMD(date.time)) }
        }
    }

    private fun selectLabel(position: Int) {
        // Clears isChoose on every label but the one at position; with three labels and position
        // 2, only the third ends up chosen.
        mLabels.forEachIndexed { index, item -> item.isChoose = index == position }
        mLabelAdapter.notifyDataSetChanged()
    }
}

/*
 * Sets up a group screen with a grid row of status labels above a ViewPager of GroupListFragment
 * pages, one page per label from the VM's labelList, built in the same loop so a label's index is
 * its page index. Tapping a label moves the pager to that index; a page change marks only that
 * label chosen and redraws the grid. A true event from toGroupF opens the generate_join_group
 * route.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.databinding.GHomeBinding
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.ui.CommonPagerAdapter
import com.alvotec.router_link.router.Router

/**
 * 拼团管理：按状态分页的团列表
 */
class GroupHomeFragment : AppBaseFragment(), View.OnClickListener {

    private val mGroupHomeVM: GroupHomeVM by lazy { getFragmentViewModel(GroupHomeVM::class.java) }

    private val mLabelAdapter = LmAdapter()

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.g_home
        mViewConfig.needImmersion = true
        mViewConfig.useBinding = true
    }

    override fun initViewModel() {
        // orEmpty turns a null list into an empty one, so no labels and no pages are built instead
        // of a crash.
        val labels = mGroupHomeVM.labelList.value.orEmpty()
        val fragments = mutableListOf<Fragment>()
        labels.forEach { label ->
            mLabelAdapter.add(TopLabelCell(label, this))
            fragments.add(GroupListFragment().apply { mStatus = label.examineStatus })
        }
        mBinding.setVariable(BR.groupHomeVM, mGroupHomeVM)
        mBinding.setVariable(BR.adapter, mLabelAdapter)
        // One column per label puts all labels in one row; coerceAtLeast(1) keeps an empty list
        // from giving GridLayoutManager a span count of 0, which it rejects.
        mBinding.setVariable(BR.layoutManager, GridLayoutManager(context, labels.size.coerceAtLeast(1)))
        mBinding.setVariable(BR.itemDecoration, object : RecyclerView.ItemDecoration() {})
        mBinding.setVariable(BR.pageAdapter, CommonPagerAdapter(childFragmentManager, fragments))
        mBinding.setVariable(BR.changeListener, object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                labels.forEachIndexed { index, label -> label.isChoose = index == position }
                mLabelAdapter.notifyDataSetChanged()
            }
        })
        (mBinding as GHomeBinding).vpOrderManager.offscreenPageLimit = labels.size

        mGroupHomeVM.toGroupF.observe(this) {
            if (it.contentIfNotHandled == true) {
                Router.openActivity(context, "generate_join_group", "APP")
            }
        }
    }

    override fun onClick(v: View?) {
        // A click is handled only when the view's tag is a TopLabelCell; otherwise the function
        // returns at once.
        val cell = v?.tag as? TopLabelCell ?: return
        val index = mLabelAdapter.cells.indexOf(cell)
        if (index != -1) {
            (mBinding as GHomeBinding).vpOrderManager.currentItem = index
        }
    }
}

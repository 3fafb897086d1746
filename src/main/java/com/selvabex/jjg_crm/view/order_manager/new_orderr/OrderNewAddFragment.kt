/*
 * Runs the new-order screen as a list that starts with an order cell above a course cell and does
 * not refresh or page. initPage disables pull-to-refresh, fills the list and tags the two footer
 * text views. Clicks from those views and from the list cells all arrive in onClick, which
 * switches on the AddNewOrderTag type. Adding or deleting a course is passed to OrderNewAddCourse
 * or OrderDeleteCourse, together with this fragment's adapter, lifecycle scope and recycler view.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.order_manager.order_content.AddNewCourseCell
import com.selvabex.jjg_crm.view.order_manager.order_content.AddNewOrderCell
import com.selvabex.jjg_crm.view.order_manager.order_content.AddNewOrderTag
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting

class OrderNewAddFragment : EasyerListFragment(), View.OnClickListener {

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.o_new_order
        mViewConfig.needImmersion = true
        mViewConfig.pageName = toResString(R.string.new_order)
        mViewConfig.useDarkStatusTextColor = true
    }

    override fun getModuleName(): String {
        return "APP"
    }

    /**
     * Returns the one controller held in easyController, so every call gets the same object for
     * this fragment.
     */
    override fun getEasyController(): TobePaidController {
        return easyController
    }

    private val easyController = TobePaidController(this)

    override fun initPage() {
        super.initPage()

        // With needFirstAutoRefresh and canLoadMore also false, the list is filled only by
        // initData and by click handling, never by a refresh or load-more.
        mRefreshLayout.isEnabled = false
        initData()

        toolbarSetting(toolbarColor = R.color.white)

        // view!! needs initPage to run after the fragment's view exists. The tags let onClick tell
        // the preview action from the generate-order action.
        view!!.findViewById<TextView>(R.id.tv_should_pay_amount).apply {
            setOnClickListener(this@OrderNewAddFragment)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_ORDER_PREVIEW)
        }

        view!!.findViewById<TextView>(R.id.tv_generate_orders).apply {
            setOnClickListener(this@OrderNewAddFragment)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_GENERATE_ORDER)
        }
    }


    private fun initData() {
        // The two adds are grouped between beginChange and endChange, with the order cell first
        // and the course cell second.
        mAdapter.beginChange()
        mAdapter.add(AddNewOrderCell(this))
        mAdapter.add(AddNewCourseCell(this))
        mAdapter.endChange(true)
    }

    override fun needFirstAutoRefresh() = false
    override fun canLoadMore() = false



    /**
     * A click does nothing unless the host is a BaseActivity and the view carries an
     * AddNewOrderTag. Tag types with no branch below, such as TAG_GENERATE_ORDER, fall through
     * without effect.
     */
    override fun onClick(v: View?) {
        activity?.let { act ->
            if (act is BaseActivity) {
                v ?: return
                v.tag ?: return
                v.tag as? AddNewOrderTag ?: return

                when ((v.tag as AddNewOrderTag).type) {
                    AddNewOrderTag.TAG_FULL_BUTTON -> {
                        //每次点击选择课程时，都默认选择添加全款课程
                        mAdapter.beginChange()
                        // Removes and then re-adds the two cells in the same order, so the order
                        // cell stays above the course cell.
                        mAdapter.cells.remove(AddNewOrderCell(this))
                        mAdapter.cells.remove(AddNewCourseCell(this))
                        mAdapter.add(AddNewOrderCell(this))
                        mAdapter.add(AddNewCourseCell(this))
                        mAdapter.endChange(true)
                    }

                    AddNewOrderTag.TAG_MANUAL_STAGING -> {

                        mAdapter.beginChange()
                        mAdapter.cells.remove(AddNewOrderCell(this))
                        mAdapter.cells.remove(AddNewCourseCell(this))
                        mAdapter.add(AddNewOrderCell(this))
                        mAdapter.add(AddNewCourseCell(this))
                        mAdapter.endChange(true)
                    }

                    AddNewOrderTag.TAG_ADD_NEW_COURSE -> {
                        (v.tag as AddNewOrderTag).data?.let {
                            (it as? AddNewCourseCell)?.apply {
                                //注意，这里添加的课程，都默认是全款或者另外分期模式
                                mViewHolder?.getView<TextView>(R.id.button_two)?.visibility = View.GONE
                                OrderNewAddCourse(this, this@OrderNewAddFragment.mAdapter, lifecycleScope, this@OrderNewAddFragment, this@OrderNewAddFragment.mRecyclerView)
                            }
                        }
                    }

                    AddNewOrderTag.TAG_DELETE_COURSE -> {
                        (v.tag as AddNewOrderTag).data?.let {
                            (it as? AddNewCourseCell)?.apply {
                                OrderDeleteCourse(this, this@OrderNewAddFragment.mAdapter, lifecycleScope, this@OrderNewAddFragment, this@OrderNewAddFragment.mRecyclerView)
                            }
                        }
                    }

                    AddNewOrderTag.TAG_ORDER_PREVIEW -> {

                    }

                    AddNewOrderTag.TAG_CHOOSE_COURSE -> {

                    }
                }

            }
        }
    }



}

/*
 * Shows a paged list of customer relations for the logged-in employee, filtered by a WeChat id.
 * The inner Controller builds each list request from LoginManager.workNumber and wechatId, and it
 * turns every EmployeeUserSubjectRelationListEntity in a response into a CustomerBindingCell with
 * this fragment as click listener. initViewModel binds CustomerBindingVM and copies wechatId into
 * its searchText. A search event with non-empty text then stores that text and refreshes the list,
 * and a new-bind event opens another page through Router. A true "finish_bind" bus event also
 * refreshes the list, and tapping a cell's phone tag opens the dialer.
 */
package com.selvabex.jjg_crm.view.customer_binding

import android.content.Intent
import android.net.Uri
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.entity.raw.EmployeeUserSubjectRelationListEntity
import com.selvabex.business.entity.req.EmployeeUserSubjectRelationListReq
import com.selvabex.business.entity.resp.EmployeeUserSubjectRelationListResp
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.CustomerBindingCell
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.router_link.router.Router

class CustomerBindingFragment : AppListFragment(), View.OnClickListener {

    var mPhone: String? = null

    /**
     * Filter sent with every list request. It starts empty and is replaced by the search text only
     * when a search runs with non-empty text. A value set before initViewModel runs is copied into
     * the search box.
     */
    var wechatId: String? = ""

    /**
     * Created on first access, which happens in initViewModel.
     */
    private val mCustomerBindingVM by lazy { getFragmentViewModel(CustomerBindingVM::class.java) }

    inner class Controller : EasyController() {
        /**
         * Keeps only EmployeeUserSubjectRelationListEntity items and skips any other type. A null
         * response, data or list yields an empty cell list.
         */
        override fun createCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            val result: MutableList<BaseRecyclerCell> = mutableListOf()
            listData?.let {
                it.data?.list?.forEach {
                    if (it is EmployeeUserSubjectRelationListEntity) {
                        result.add(CustomerBindingCell(it, this@CustomerBindingFragment))
                    }
                }
            }
            return result
        }

        /**
         * Same mapping as createCells, applied to the items of a further page.
         */
        override fun appendCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            val result: MutableList<BaseRecyclerCell> = mutableListOf()
            listData?.let {
                it.data?.list?.forEach {
                    if (it is EmployeeUserSubjectRelationListEntity) {
                        result.add(CustomerBindingCell(it, this@CustomerBindingFragment))
                    }
                }
            }
            return result
        }

        /**
         * Built again for each request, so a new wechatId set by a search is used by the refresh
         * that follows it.
         */
        override fun getParam(): BaseListRequest {
            return EmployeeUserSubjectRelationListReq(
                LoginManager.workNumber,
                wechatId
            )
        }

        override fun getType(): Class<EmployeeUserSubjectRelationListResp> {
            return EmployeeUserSubjectRelationListResp::class.java
        }

        override fun getUrl(): String {
            return "crm-center/v1/employeeUserSubjectRelation/list"
        }

    }

    override fun getEasyController(): EasyController = Controller()

    override fun initViewConfig() {
        mViewConfig.apply {
            this.needImmersion = true
            this.layoutId = R.layout.c_binding
            this.pageName = R.string.customer_bind.toResString()
            this.useBinding = true
        }
    }

    override fun initViewModel() {
        mBinding.setVariable(BR.customerBindingVM, mCustomerBindingVM)
        // A null wechatId leaves the ViewModel's initial empty text in place.
        wechatId?.let {
            mCustomerBindingVM.searchText.value = wechatId
        }
        mCustomerBindingVM.searchStatus.observe(this) {
            // Only true content counts. Empty or null search text leaves both wechatId and the
            // list unchanged, so searching with "" does nothing.
            if (it.contentIfNotHandled == true) {
                if (!mCustomerBindingVM.searchText.value.isNullOrEmpty()) {
                    wechatId = mCustomerBindingVM.searchText.value
                    triggerRefresh()
                }
            }
        }
        mCustomerBindingVM.newBindCoutomer.observe(this) {
            // Only the NEW_BIND value opens the new binding page, and any other string is ignored.
            when (it.content) {
                CustomerBindingVM.NEW_BIND -> {
                    Router.openActivity(
                        getActivity(),
                        "new_customer_binding",
                        "APP"
                    )
                }
            }
        }
    }

    override fun initPage() {
        toolbarSetting(
            toolbarColor = R.color.blue_1,
            titleColor = R.color.white
        )
        // Bus events posted from elsewhere on "finish_bind" reload the list when they carry true,
        // and false is ignored.
        LiveEventBus.get("finish_bind", Boolean::class.java).observe(this) {
            if (it) {
                triggerRefresh()
            }
        }
        super.initPage()
    }

    override fun usePostMethod(): Boolean {
        return true
    }

    /**
     * Acts only when the host is a BaseActivity and the view carries a CustomerBindingCellTag. Tag
     * type 4 dials the entity's user_phone, and every other type does nothing.
     */
    override fun onClick(v: View?) {
        getActivity()?.let { activity ->
            if (activity is BaseActivity && v != null) {
                (v.tag as? CustomerBindingCell.CustomerBindingCellTag)?.let {
                    when (it.type) {
                        // phone tag: dial the customer
                        4 -> {
                            (it.data as? EmployeeUserSubjectRelationListEntity)?.let {
                                // ACTION_DIAL opens the dialer with the number filled in rather
                                // than placing the call.
                                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.user_phone)))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

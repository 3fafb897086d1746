/*
 * Searches customers by a text key and lists them as selectable rows, collecting the tapped rows
 * into one batch-bind request that a confirm dialog receives. A search event from BindVM copies
 * its non-empty searchText into mWechatId and refreshes the list. Controller then sends mWechatId
 * with the login work number and wraps each SeaSearchEntity in a CostomerAddCell. onClick toggles
 * a row: selecting writes that entity into batchBindReq and appends its subject name, and
 * unselecting removes the name. A confirm event opens ConfirmBindDialog with that request, and a
 * back event or a true "finish_bind" bus event closes the activity.
 */
package com.selvabex.jjg_crm.view.customer_binding

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.ConfirmBindDialog
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.entity.req.BatchBindReq
import com.selvabex.business.entity.req.SeaSearchReq
import com.selvabex.business.entity.resp.SeaSearchResp
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.cell.CostomerAddCell
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import com.alvotec.core.extension.adapterViewStatusBar
import com.alvotec.core.util.ProcessUtil
import com.alvotec.core.util.yearMDHM

class NewCustomerBindingFragment :  AppListFragment(), View.OnClickListener {

    private val mBindVM: BindVM by lazy { getFragmentViewModel(BindVM::class.java) }
    /**
     * Search key read by getParam; a value set before initViewModel runs is copied into the view
     * model's searchText.
     */
    var mWechatId = ""
    /**
     * Created in initPage; the non-null assertion in the confirm observer depends on initPage
     * having run first.
     */
    var batchBindReq: BatchBindReq? = null

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.c_customer_bind
        mViewConfig.needImmersion = true
        mViewConfig.useBinding = true
    }

    override fun getEasyController(): EasyController = Controller()

    /**
     * Nothing loads until a search event with non-empty text calls triggerRefresh.
     */
    override fun needFirstAutoRefresh(): Boolean = false

    override fun initPage() {
        super.initPage()
        batchBindReq = BatchBindReq()
        // Bound to this fragment's lifecycle, so a true value posted while it is active finishes
        // the host activity.
        LiveEventBus.get("finish_bind", Boolean::class.java).observe(this, {
            if (it) {
                ProcessUtil.safeFinishActivity(this)
            } })
    }

    override fun initViewModel() {
        // 适配状态栏
        var constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.cl_search)
        constraintLayout.adapterViewStatusBar()
        mBinding.setVariable(BR.bindVM, mBindVM)
        mWechatId?.let { mBindVM.searchText.value = it }

        mBindVM.backStatus.observe(this, {
            // A null content makes the observer return without acting, so only unhandled events
            // get through.
            val value = it.contentIfNotHandled ?: return@observe
            if (value) {
                ProcessUtil.safeFinishActivity(this)
            }
        })
        mBindVM.searchStatus.observe(this, {
            val value = it.contentIfNotHandled ?: return@observe
            if (value) {
                val text = mBindVM.searchText.value
                // Blank text leaves the previous mWechatId and list unchanged.
                if (text.isNullOrEmpty()) {
                    return@observe
                } else {
                    mWechatId = text
                    triggerRefresh()
                }
            }
        })
        mBindVM.confirmBind.observe(this, {
            val value = it.contentIfNotHandled ?: return@observe
            if (value) {
                ConfirmBindDialog(
                    activity,
                    viewLifecycleOwner,
                    lifecycleScope,
                    batchBindReq!!
                ).show()
            }
        })
    }

    inner class Controller : EasyController() {

        override fun getType(): Class<*>
            = SeaSearchResp::class.java
        override fun getUrl(): String? = "crm/student/getStudentsForNewCRM.json"

        override fun createCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            val arrayList = ArrayList<BaseRecyclerCell>()
            // A null list yields no cells, and items of other types are skipped.
            listData?.data?.list?.forEach {
                if (it is SeaSearchEntity) {
                    arrayList.add(CostomerAddCell(it, this@NewCustomerBindingFragment))
                }
            }
            return arrayList
        }

        /**
         * Pages after the first are mapped the same way as the first.
         */
        override fun appendCells(listData: BaseListResponse<Any>?): MutableList<BaseRecyclerCell> {
            val arrayList = ArrayList<BaseRecyclerCell>()
            listData?.data?.list?.forEach {
                if (it is SeaSearchEntity) {
                    arrayList.add(CostomerAddCell(it, this@NewCustomerBindingFragment))
                }
            }
            return arrayList
        }

        override fun getParam(): BaseListRequest? {
            // Built per request, so refreshes and later pages use the current mWechatId.
            return SeaSearchReq(LoginManager.workNumber, mWechatId)
        }

    }

    override fun onClick(v: View?) {
        v?.let {
            // Clicks are only handled when the view's tag holds a CostomerAddCell.
            val cell = v.tag as? CostomerAddCell
            cell?.let {
                val entity = cell.mData as? SeaSearchEntity
                entity?.let {
                    if (entity.isCheck) {
                        // isCheck is true here, so this clears the selection.
                        entity.isCheck = !entity.isCheck
                        batchBindReq?.old_crm_subject_name?.remove(entity.followUser?.subjectName)
                        // Once the last name is gone the view model's selection is cleared; e.g.
                        // select two rows, unselect both, size reaches 0, chooseData becomes null.
                        if (batchBindReq?.old_crm_subject_name?.size == 0) {
                            mBindVM.chooseData.value = null
                        }
                        // Only the tapped row is redrawn, and only when the adapter still contains
                        // its cell.
                        val indexOf = mAdapter.indexOf(cell)
                        if (indexOf != -1) {
                            mAdapter.notifyItemChanged(indexOf)
                        }
                    } else {
                        // These single fields are overwritten by each newly selected row, so they
                        // describe the last selection while subject names accumulate.
                        mBindVM.chooseData.value = entity
                        batchBindReq?.user_wechat = entity.wechatId
                        batchBindReq?.user_wechat_remark = entity.wechatRemarks
                        batchBindReq?.user_register_time = entity.createTime.yearMDHM()
                        batchBindReq?.employee_wechat_num = entity.followUser?.wechatNum
                        batchBindReq?.employee_job_number  = entity.followUser?.companyCode
                        // The list is created lazily on the first selection; a null subjectName is
                        // stored as its string form.
                        if (batchBindReq?.old_crm_subject_name == null) {
                            batchBindReq?.old_crm_subject_name = ArrayList()
                            batchBindReq?.old_crm_subject_name.also {
                                it?.add(entity.followUser?.subjectName.toString())
                            }
                        } else {
                            batchBindReq?.old_crm_subject_name!!.add(entity.followUser?.subjectName.toString())

                        }
                        entity.isCheck = true
                        // Redraws every row after a selection, unlike the single-row update when
                        // unselecting.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

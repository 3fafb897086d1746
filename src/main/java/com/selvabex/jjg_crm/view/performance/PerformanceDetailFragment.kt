/*
 * Shows one performance record as a list page. The inner Controller posts a PerformanceDetailReq
 * built from mPerformanceId, turns the PerformanceDetailResp into a fixed sequence of cells, and
 * stores the body in the view model's performanceData. An observer on performanceData recomputes
 * the modify, share and split status from each new body. Those status streams then open the
 * order-report screen, a share dialog or the split-order screen, using the data last stored. Cells
 * route taps back through onClick via a PerformanceDetailTag set as the view's tag, and a true
 * "refresh_performance_detail" bus event reloads the list.
 */
package com.selvabex.jjg_crm.view.performance

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.shareDialog
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.entity.resp.PerformanceDetailResp
import com.selvabex.business.getUserInfoUrl
import com.selvabex.business.orZero
import com.selvabex.jjg_crm.AppListFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.OwnHandleEasyController
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil
import com.alvotec.router_link.router.Router
import java.io.Serializable

class PerformanceDetailFragment : AppListFragment(), View.OnClickListener {

    /**
     * Read by getParam on each load, so it must be set before the first request; otherwise the
     * request is built with null.
     */
    var mPerformanceId: Int? = null

    /**
     * Created on first access, which happens in initViewModel when it is bound to the layout.
     */
    private val mPerformanceDetailVM: PerformanceDetailVM by lazy {
        getFragmentViewModel(PerformanceDetailVM::class.java)
    }

    /**
     * One instance for the fragment's life, returned by getEasyController so the list base class
     * and this fragment share it.
     */
    private val easyController = Controller()

    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.f_performance_detail
            needImmersion = true
            useBinding = true
            pageName = toResString(R.string.performance_detail)
        }
    }

    override fun initPage() {
        toolbarSetting(toolbarColor = R.color.blue_1, titleColor = R.color.white)
        super.initPage()
        // Only a true payload triggers a reload; false is ignored. The observer is tied to this
        // fragment's lifecycle.
        LiveEventBus.get("refresh_performance_detail", Boolean::class.java).observe(this, Observer {
            if (it) {
                triggerRefresh()
            }
        })
    }

    override fun initViewModel() {
        mBinding.setVariable(BR.performanceDetailVM, mPerformanceDetailVM)
        // Each new detail body recomputes both status values, which feed the three observers
        // below.
        mPerformanceDetailVM.performanceData.observe(this) {
            mPerformanceDetailVM.calculateModifyStatus(it)
            mPerformanceDetailVM.calculateShareAndSplitStatus(it)
        }
        mPerformanceDetailVM.toModifyStatus.observe(this) {
            // Acts only on true, and only once a body has been loaded; with no performanceData
            // nothing opens.
            it.contentIfNotHandled?.let { newStatus ->
                if (newStatus) {
                    mPerformanceDetailVM.performanceData.value?.let { data ->
                        Router.get(context, "other_order_report", module = "APP")
                            .putInt("arg_performance_id", data.id)
                            .putBoolean("arg_is_modify", true)
                            .openActivity()
                    }
                }
            }
        }
        mPerformanceDetailVM.toShareStatus.observe(this) {
            it.contentIfNotHandled?.let { newStatus ->
                if (newStatus) {
                    // The dialog needs a BaseActivity host; with any other host, or none, the
                    // request is dropped silently. The share link uses the student's user id,
                    // passed through orZero when it is missing.
                    mPerformanceDetailVM.performanceData.value?.let { data ->
                        activity?.let { ct ->
                            (ct as? BaseActivity)?.let { baseActivity ->
                                shareDialog(
                                    baseActivity,
                                    toResString(R.string.stu_info),
                                    toResString(R.string.order_share_desc),
                                    getUserInfoUrl(data.user_info?.id.orZero())
                                ).show()
                            }
                        }
                    }

                }
            }
        }
        mPerformanceDetailVM.toSplitStatus.observe(this) {
            it.contentIfNotHandled?.let { newStatus ->
                if (newStatus) {
                    // Missing course_info fields are passed as null extras, and the total amount
                    // travels as a Serializable.
                    mPerformanceDetailVM.performanceData.value?.let { data ->
                        Router.get(context, "split_order", module = "APP")
                            .putString(
                                "arg_wechat_id", data.course_info?.wechat
                            )
                            .putString("arg_course_name", data.course_info?.course_name)
                            .putSerializable("arg_performance_amount", data.achievement_total as Serializable?)
                            .putInt("arg_performance_id", data.id)
                            .openActivity()
                    }
                }
            }
        }
    }

    override fun getEasyController(): Controller {
        return easyController
    }

    /**
     * Tells the list base class to send the request as POST.
     */
    override fun usePostMethod(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        v?.tag?.let {
            // Taps on views without a PerformanceDetailTag are ignored. The tag's data must be a
            // String for copy and call, or a PerformanceEntity for modify; any other type does
            // nothing.
            val multiTag = it as? PerformanceDetailTag ?: return@let
            val type = multiTag.type

            when {
                type == PerformanceDetailTag.TYPE_COPY -> {
                    multiTag.data?.let { data ->
                        (data as? String)?.let { phone1 ->
                            ProcessUtil.copyToClipBoard(phone1)
                            ToastHelper.show(R.string.copy_success)
                        }
                    }
                }
                type == PerformanceDetailTag.TYPE_CALL -> {
                    multiTag.data?.let { data ->
                        (data as? String)?.let { phone1 ->
                            try {
                                // ACTION_CALL needs the CALL_PHONE permission. Without it a
                                // SecurityException is thrown, and the fallback ACTION_DIAL opens
                                // the dialer with the number filled in but not called.
                                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone1")))
                            } catch (e: SecurityException) {
                                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone1")))
                            }
                        }
                    }
                }
                type == PerformanceDetailTag.TYPE_MODIFY -> {
                    // Opens the split-order screen with the same extras as the split status, but
                    // taken from the tagged entity rather than performanceData.
                    multiTag.data?.let { data ->
                        (data as? PerformanceEntity)?.let { entity ->
                            Router.get(context, "split_order", module = "APP")
                                .putString("arg_wechat_id", entity.course_info?.wechat)
                                .putString("arg_course_name", entity.course_info?.course_name)
                                .putSerializable("arg_performance_amount", entity.achievement_total as Serializable?)
                                .putInt("arg_performance_id", entity.id)
                                .openActivity()
                        }
                    }
                }
            }
        }
    }

    inner class Controller : OwnHandleEasyController() {

        private val url = "crm-center/v1/achievement/detail"
        private val type = PerformanceDetailResp::class.java

        override fun handleOwnSettleResponse(adapter: LmAdapter, response: BaseResponse<*>) {
            // Other response types leave the list untouched.
            if (response is PerformanceDetailResp) {
                // The list is cleared and rebuilt between beginChange and endChange, so a refresh
                // replaces the rows instead of appending to them.
                adapter.beginChange()
                adapter.clearAll()
                val body = response.data
                // A null body shows the empty state and keeps the previous performanceData, so the
                // status actions still act on the older record.
                if (body == null) {
                    adapter.showEmpty()
                } else {
                    // Setting this triggers the status recalculation for the new record.
                    mPerformanceDetailVM.performanceData.value = body
                    adapter.hideEmpty()
                    adapter.add(PNumberCell(body))
                    adapter.add(PLabelCell(toResString(R.string.performance_info)))
                    adapter.add(PInfoSplitCell(body, this@PerformanceDetailFragment))
                    adapter.add(PInfoOrderCell(body, this@PerformanceDetailFragment))
                    // Fixed row order: number, label, split, order, one saler row per course that
                    // is not a gift, label, student.
                    body.order_info?.child_course?.let {
                        // Gift courses are skipped. For example, three child courses with one gift
                        // give two saler rows, and a null child_course list gives none.
                        val filter = it.filter {n ->
                            !n.isGift
                        }
                        filter.forEach {sale ->
                            adapter.add(PInfoSalerCell(sale, this@PerformanceDetailFragment))
                        }
                    }
                    adapter.add(PLabelCell(toResString(R.string.student_info)))
                    adapter.add(PInfoStudentCell(body))
                }
                adapter.endChange(true)
            }
        }

        override fun getUrl(): String {
            return url
        }

        override fun getType(): Class<PerformanceDetailResp> {
            return type
        }

        override fun getParam(): BaseListRequest? {
            // Rebuilt on every load from the current mPerformanceId.
            return PerformanceDetailReq(mPerformanceId)
        }
    }
}

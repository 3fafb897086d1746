/*
 * Drives a form for reporting a new order or editing an existing one. It sets up the layout, then
 * binds a view model, two three-column grids with their adapters and a meal callback into the data
 * binding. Each observer reads one-shot Event values through getContentIfNotHandled, so a value is
 * acted on once even if it is delivered again. Extra course rows live in ll_meal_content and must
 * stay index-aligned with otherMeals in the view model, which the add, remove and clear methods
 * keep in step. A wechat pick returns through onActivityResult.
 */
package com.selvabex.jjg_crm.view.performance

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.dialog.simpleMsgDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.FillLastOrderEntity
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.widget.AddMealView
import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil
import com.alvotec.router_link.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtherOrderReportFragment : AppBaseFragment() {

    /**
     * Lazy, so the view model is first fetched when the fragment first touches it, not when the
     * fragment is constructed.
     */
    internal val mOtherOrderReportVM by lazy {
        getFragmentViewModel(OtherOrderReportVM::class.java)
    }

    /**
     * The initializer receives this fragment and builds the adapter on first access; the same
     * instance is bound to the layout and used by resetPayContent.
     */
    internal val mOORPayContentAdapter: OORPayContentAdapter by lazy(OtherOrderReportFragmentPayContentAdapterInitializer(this))

    internal val mPayTypeAdapter: OORPaymentTypeAdapter by lazy(OtherOrderReportFragmentPayTypeAdapterInitializer(this))

    /** 外部传参，是否编辑操作*/
    var mIsModify: Boolean? = null

    /** 外部传参，业绩id*/
    var mPerformanceId: Int? = null

    /**
     * A null mIsModify counts as false, so a fragment with no argument set runs in creation mode.
     */
    internal fun isModify() = mIsModify == true

    /**
     * One callback instance serves every meal row: it is bound into the layout and set on each row
     * added in doAddLogic.
     */
    private val mAMVCallback = OtherOrderReportFragmentMealCallback(this)

    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.f_other_order_report
            needImmersion = true
            useBinding = true
            pageName = R.string.other_channel_report.toResString()
        }
    }

    /**
     * Binding variables must be set before the observers fire, because the observers act on the
     * adapters and views those variables feed.
     */
    override fun initViewModel() {
        toolbarSetting(
            toolbarColor = R.color.blue_1,
            titleColor = R.color.white
        )

        mBinding.setVariable(BR.otherOrderReportVM, mOtherOrderReportVM)
        mBinding.setVariable(BR.amvCallback, mAMVCallback)

        mBinding.setVariable(BR.payContentItemDecoration, OtherOrderReportFragmentPayContentItemDecoration())
        // Each grid gets its own GridLayoutManager, because a layout manager can be attached to
        // only one RecyclerView at a time.
        mBinding.setVariable(BR.payContentLayoutManager, GridLayoutManager(context, 3))
        mBinding.setVariable(BR.payContentAdapter, mOORPayContentAdapter)

        mBinding.setVariable(BR.payTypeItemDecoration, OtherOrderReportFragmentPayTypeItemDecoration())
        mBinding.setVariable(BR.payTypeLayoutManager, GridLayoutManager(context, 3))
        mBinding.setVariable(BR.payTypeAdapter, mPayTypeAdapter)

        // 选择微信回调
        mOtherOrderReportVM.chooseWechatStatus.observe(this) {
            // A false value or an already handled event does nothing; only a fresh true opens the
            // picker.
            it.getContentIfNotHandled()?.let { b ->
                if (b) {
                    // The request code is the one onActivityResult checks before it reads the
                    // picked wechat.
                    Router.get(context, "sea_bind", "APP", REQUEST_WECHAT)
                        .putBoolean("arg_is_choose_wechat", true)
                        .openActivity()
                }
            }
        }
        // 选择日期事件观察
        mOtherOrderReportVM.chooseDateStatus.observe(this, OtherOrderReportFragmentChooseDateObserver(this))

        // 业绩类型数据观察
        mOtherOrderReportVM.paymentTypeItems.observe(this) { paymentTypeLiveData ->
            paymentTypeLiveData.getContentIfNotHandled()?.let {
                // Runs only on a fresh event, so the list is not reattached when the observer is
                // registered again.
                mPayTypeAdapter.attachDatas(it)
            }
        }
        // 提交订单观察
        mOtherOrderReportVM.submitStatus.observe(this, OtherOrderReportFragmentSubmitStatusObserver(this))
        // A successful edit refreshes both the detail and the list screens before closing, while a
        // fill-last below refreshes only the list.
        mOtherOrderReportVM.updateStatus.observe(this) {
            it.getContentIfNotHandled()?.let { b ->
                if (b) {
                    ToastHelper.show(R.string.modify_success)
                    LiveEventBus.get<Boolean>("refresh_performance_detail").post(true)
                    LiveEventBus.get<Boolean>("refresh_performance_list").post(true)
                    ProcessUtil.safeFinishActivity(this)
                }
            }
        }
        mOtherOrderReportVM.fillLastStatus.observe(this) {
            it.getContentIfNotHandled()?.let { b ->
                if (b) {
                    ToastHelper.show(R.string.fill_last_success)
                    LiveEventBus.get<Boolean>("refresh_performance_list").post(true)
                     ProcessUtil.safeFinishActivity(this)
                }
            }
        }
        // An empty message means no conflict. The dialog is shown only when the host activity is a
        // BaseActivity; otherwise the message is dropped.
        mOtherOrderReportVM.submitUserExist.observe(this) {
            it.getContentIfNotHandled()?.let { s ->
                if (s.isNotEmpty()) {
                    activity?.run {
                        this as? BaseActivity
                    }?.run {
                        simpleMsgDialog(
                            this,
                            null,
                            content = s,
                            confirmTv = R.string.i_know.toResString()
                        ).show()
                    }
                }
            }
        }
        mOtherOrderReportVM.headerTeacherStatus.observe(this) {
            it.getContentIfNotHandled()?.let { b ->
                if (b) {
                    // True hides the wechat row. v_anchor_1 becomes INVISIBLE rather than GONE, so
                    // it still takes up space in the layout.
                    requireView().findViewById<View>(R.id.v_wechat).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_wechat).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.et_wechat).visibility = View.GONE
                    requireView().findViewById<View>(R.id.v_anchor_1).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<View>(R.id.v_wechat).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_wechat).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.et_wechat).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.v_anchor_1).visibility = View.VISIBLE
                }
            }
        }
        // Modify mode loads the stored record by id; creation mode loads the header teacher status
        // first and then the payment types, in that order, inside the fragment's lifecycle scope.
        if (isModify()) {
            attachModifyData(mPerformanceId)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                mOtherOrderReportVM.getHeaderTeacherStatus_2()
                mOtherOrderReportVM.initPaymentTypes()
            }
        }
    }

    /**
     * Selects the pay content item whose type matches preValue. When preValue is null or no item
     * matches, find is null and indexOf returns -1, so selectData(-1) is called.
     */
    internal fun resetPayContent(preValue: PayContentItem?) {
        val datas = mOORPayContentAdapter.datas
        val find = datas.find { preValue != null && it.type == preValue.type }
        mOORPayContentAdapter.selectData(datas.indexOf(find))
    }

    /**
     * Runs the closure on the main dispatcher, tied to the fragment lifecycle so it is cancelled
     * with it.
     */
    internal fun attachFillLastData(entity: FillLastOrderEntity, preValue: PayContentItem?) {
        lifecycleScope.launch(
            Dispatchers.Main,
            block = OtherOrderReportFragmentFillLastDataClosure(this, entity, preValue)
        )
    }

    private fun attachModifyData(performanceId: Int?) {
        // Setting this before the load hides the wechat views in modify mode. A direct value
        // assignment must happen on the main thread.
        mOtherOrderReportVM.headerTeacherStatus.value = Event(true)
        lifecycleScope.launch(
            Dispatchers.Main,
            block = OtherOrderReportFragmentModifyDataClosure(this, performanceId)
        )
    }

    /** 清除所有的数据*/
    internal fun clearAllMeals() {
        // 清除第一个选择的课程数据
        requireView().findViewById<AddMealView>(R.id.amv_first)?.run {
            // 清空课程
            tvSelectCourseIp.text = ""
            // 清空学段
            tvSelectGrade.text = ""
            // 清空课程科目
            tvSelectCourse.text = ""
            // 清空课耗量
            tvCourseAmount.text = ""
            // 清空类别
            selectType(null)
            // 清空客户成交价
            etDealPrice.setText("")
            // 清空原始数据
            mOtherOrderReportVM.firstMeal.run {
                // The existing firstMeal object is reset in place, so anything holding a reference
                // to it sees the cleared fields.
                subject_ip_id = null
                grade = null
                course_id = null
                id = null
                sub_type = null
                price = null
            }
        }
        // 清除其他选择的课程数据
        requireView().findViewById<LinearLayout>(R.id.ll_meal_content)?.run {
            // Goes together with otherMeals.clear() below, so that rows and data both end up
            // empty.
            removeAllViews()
        }
        // 重置其他课程选择数据源
        mOtherOrderReportVM.otherMeals.clear()
        // 重置业绩类型
        if (!mPayTypeAdapter.datas.isNullOrEmpty()) {
            // Resets to the first payment type only when the types have already loaded; otherwise
            // there is nothing to select.
            mPayTypeAdapter.selectData(0)
        }
        // 重置合同金额
        mOtherOrderReportVM.amount.value = ""
        // 重置成交日期
        mOtherOrderReportVM.date.value = ""
        // 重置订单号
        mOtherOrderReportVM.orderNum.value = ""
        // 重置备注
        mOtherOrderReportVM.note.value = ""
    }


    /**
     * Removes one extra course row and its data at the same index, then renumbers the rows after
     * it.
     */
    internal fun doRemoveLogic(addMealView: AddMealView) {
        requireView().findViewById<LinearLayout>(R.id.ll_meal_content)?.run {
            // Returns -1 when the view is not a child of this container.
            val index = indexOfChild(addMealView)
            // 清除界面元素以及数据
            var size = childCount
            // Both the view and its data entry must exist; a missing view or a shorter otherMeals
            // list leaves everything unchanged.
            if (index != -1 && index < mOtherOrderReportVM.otherMeals.size) {
                mOtherOrderReportVM.otherMeals.removeAt(index)
                removeView(addMealView)
                size--
                if (index < size) {
                    // Rows 0, 1 and 2 with row 1 removed leave two children. The loop runs for i =
                    // 1 only and sets the former row 2's mealIndex to 1.
                    for (i in index until childCount) {
                        (getChildAt(i) as? AddMealView)?.run {
                            mealIndex = i
                        }
                    }
                }
            }
        }
    }

    /**
     * 新增课程逻辑
     */
    internal fun doAddLogic() {
        // The new row's mealIndex is set to the child count before the view is added, which
        // matches the position of the CourseEntity appended to otherMeals. With two rows, the new
        // row gets index 2 and otherMeals gains its entry at index 2.
        requireView().findViewById<LinearLayout>(R.id.ll_meal_content)?.run {
            // 获取当前条数
            var childCount = this.childCount
            // 初始化一个额外的课程
            mOtherOrderReportVM.otherMeals.add(CourseEntity())
            val context = this.context
            val addMealView = AddMealView(context)
            // Rows added here get a delete control, which routes through the shared callback to
            // doRemoveLogic.
            addMealView.showDelete()
            addMealView.mealIndex = childCount
            addMealView.setCallback(mAMVCallback)
            addView(addMealView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_WECHAT && resultCode == RESULT_OK) {
            // Only a SeaSearchEntity stored under "wechat" is accepted; a missing extra or another
            // type is ignored.
            data?.extras?.getSerializable("wechat")?.run {
                (this as? SeaSearchEntity)?.let {
                    mOtherOrderReportVM.wechat.value = it
                }
            }
        }
    }

    companion object {
        private const val REQUEST_WECHAT = 999
    }
}

/**
 * Lets a layout hand an AddMealView its callback through the bindCallback attribute.
 */
@BindingAdapter("bindCallback")
fun AddMealView.bindCallback(callback: AddMealView.Callback) {
    setCallback(callback)
}

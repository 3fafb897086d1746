/*
 * Runs a form for creating an order that holds one fixed meal view and any number of added meal
 * views. The fixed view maps to the view model's firstMeal, and each added view's position in the
 * container maps to the same index in otherMeals. A NumberWatcher sums every meal's deal price
 * into the total label, and that total is copied into the view model for the instalment amounts.
 * One-shot view-model events switch between full and staged payment, pick a time, open the preview
 * or the WeChat picker. An employee-info request at startup may hide the WeChat section.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope

import com.selvabex.business.NumberTextWatcher
import com.selvabex.business.NumberWatcher
import com.selvabex.business.dialog.GenerateOrderDialog
import com.selvabex.business.dialog.showPickerSecondView
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.entity.raw.EmployeeInfoEntity
import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.entity.raw.SeaSearchEntity
import com.selvabex.business.orEmpty
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.login.LoginVM
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toDrawable
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.yearMDHMS
import com.alvotec.router_link.router.Router

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderAddNewFragment : AppBaseFragment() {


    /**
     * Scoped to this fragment and created on first access, so it must not be touched before the
     * fragment can supply view models.
     */
    internal val mNewAddOrderVM: NewAddOrderVM by lazy {
        getFragmentViewModel(NewAddOrderVM::class.java)
    }

    /**
     * Taken from the activity scope, so it is shared with other fragments of the same activity.
     */
    private val mLoginVM: LoginVM by lazy {
        getActivityViewModel(LoginVM::class.java)
    }

    companion object {
        /**
         * Request code shared by the launch in chooseDateStatus and the check in onActivityResult.
         */
        private const val REQUEST_WECHAT = 999
    }

    /**
     * Tracks the price fields of every meal and writes their sum into tv_price_total.
     */
    val numberWatcher = NumberWatcher()

    /**
     * A single callback instance shared by the first meal view (through binding) and every added
     * meal view.
     */
    private val mAMVAddCallback = OrderAddNewFragmentMealCallback(this)

    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = R.layout.o_new_order
            isNeedImmersion = true
            useBinding = true
            pageName = toResString(R.string.new_order)
        }
    }

    /**
     * The view's child index doubles as its index in otherMeals, so both are removed at the same
     * position. The shown count adds 1 for the first meal, which is not in the list.
     */
    internal fun doRemoveLogic(addMealView: AddOrderMealView) {
        val ll = requireView().findViewById<LinearLayout>(R.id.ll_add_content)
        ll?.let {
            val index = ll.indexOfChild(addMealView)
            val childCount = ll.childCount
            // Stops an unknown view or a list shorter than the container from removing a
            // mismatched entry.
            if (index == -1 || index >= mNewAddOrderVM.otherMeals.size) {
                return
            }

            mNewAddOrderVM.otherMeals.removeAt(index)

            ll.removeView(addMealView)
            numberWatcher.removeEditText(addMealView.etDealPrice)
            requireView().findViewById<TextView>(R.id.tv_course_count).text =
                toResString(R.string.course_count, orEmpty(mNewAddOrderVM.otherMeals.size + 1))

            // Renumber the meal views that moved up after the removal
            if (index < childCount - 1) {
                // childCount was read before removal, so this loop runs only when a later view
                // moved up. For example, with three added views, removing index 1 shifts the old
                // index 2 down, and its mealIndex becomes 1.
                for (i in index until ll.childCount) {
                    val child = ll.getChildAt(i)
                    if (child is AddOrderMealView) {
                        child.mealIndex = i
                    }
                }
            }
        }

    }

    /**
     * Used when the payment mode changes: blanks the first meal's fields in both the UI and
     * firstMeal, then drops every added meal.
     */
    private fun clearAllMeals() {
        val mealView1 = requireView().findViewById<AddOrderMealView>(R.id.amv_first)
        mealView1?.let {
            it.tvSelectCourseIp.text = ""
            it.tvSelectGrade.text = ""
            it.tvSelectCourse.text = ""
            it.tvCourseAmount.text = ""
            it.selectType(null)
            it.etDealPrice.setText("")
            mNewAddOrderVM.firstMeal.run {
                subject_ip_id = null
                grade = null
                course_id = null
                course_name = null
                id = null
                sub_type = null
                price = null
            }
            // Rebuilds the watcher around the first meal's price field before the added views are
            // removed.
            reset()
        }

        val ll = requireView().findViewById<LinearLayout>(R.id.ll_add_content)
        ll?.removeAllViews()
        mNewAddOrderVM.otherMeals.clear()
    }

    /**
     * The new entry is appended to otherMeals while mealIndex is the old childCount, so the view's
     * index and its list index stay equal.
     */
    internal fun doAddLogic() {
        val ll = requireView().findViewById<LinearLayout>(R.id.ll_add_content)
        ll?.let {
            val mealIndex = ll.childCount
            mNewAddOrderVM.otherMeals.add(CourseEntity())
            requireView().findViewById<TextView>(R.id.tv_course_count).text =
                toResString(R.string.course_count, orEmpty(mNewAddOrderVM.otherMeals.size + 1))
            val amv = AddOrderMealView(ll.context).apply {
                showDelete()
                this.mealIndex = mealIndex
                setAddCallback(mAMVAddCallback)
            }
            // Registers the new price field so that it counts toward the total, and the text
            // watcher keeps the sum current as it is edited.
            numberWatcher.addTextView(requireView().findViewById(R.id.tv_price_total), amv.etDealPrice)
            amv.etDealPrice.addTextChangedListener(NumberTextWatcher(numberWatcher,amv.etDealPrice))
            // Posted so the scroll happens after the new view has been laid out; otherwise it
            // would stop above the new meal.
            requireView().findViewById<ScrollView>(R.id.scroll_view).post(Runnable {
                requireView().findViewById<ScrollView>(R.id.scroll_view).fullScroll(ScrollView.FOCUS_DOWN)
            })
            ll.addView(amv)
        }
    }

    /**
     * Receives the picker opened with REQUEST_WECHAT. Anything under "wechat" that is not a
     * SeaSearchEntity is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_WECHAT && resultCode == Activity.RESULT_OK) {
            data?.extras?.let {
                val wechatChoose = it.getSerializable("wechat")
                if (wechatChoose != null) {
                    (wechatChoose as? SeaSearchEntity)?.let { entity ->
                        mNewAddOrderVM.wechat.value = entity
                    }
                }
            }
        }
    }

    /**
     * Starts the watcher over with only the first meal's price field registered.
     */
    fun reset() {
        numberWatcher.reset()
        numberWatcher.addTextView(requireView().findViewById(R.id.tv_price_total), requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice)
    }


    /**
     * The first meal view is wired by hand here because it comes from the layout, not from
     * doAddLogic.
     */
    override fun initViewModel() {
        toolbarSetting(toolbarColor = R.color.white)
        mBinding.setVariable(BR.newAddOrderVM, mNewAddOrderVM)
        mBinding.setVariable(BR.amvCallback, mAMVAddCallback)
        mBinding.setVariable(BR.loginVM, mLoginVM)
        requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice.addTextChangedListener(NumberTextWatcher(numberWatcher,requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice))
        numberWatcher.addTextView(requireView().findViewById(R.id.tv_price_total), requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice)
        // the instalment amounts are computed from the total that the NumberWatcher shows
        requireView().findViewById<TextView>(R.id.tv_price_total).doAfterTextChanged { mNewAddOrderVM.totalPrice.value = it?.toString().orEmpty().ifEmpty { "0" } }
        mNewAddOrderVM.full.observe(this) {
            // getContentIfNotHandled lets each event act once, so the handler does not rerun when
            // the observer is attached again.
            if (it.getContentIfNotHandled() == true) {
                // 全款
                requireView().findViewById<ImageView>(R.id.full_amount).background = R.mipmap.ic_select.toDrawable
                requireView().findViewById<ImageView>(R.id.staging_amount).background = R.mipmap.ic_no_select.toDrawable
                // Only the switch to full payment clears the second-instalment inputs and time;
                // the stage branch leaves them as they are.
                requireView().findViewById<EditText>(R.id.phase1_Price_input).text = Editable.Factory.getInstance().newEditable("")
                requireView().findViewById<EditText>(R.id.pay_two_input).text = Editable.Factory.getInstance().newEditable("")
                requireView().findViewById<TextView>(R.id.pay_two_time).text = ""
                requireView().findViewById<TextView>(R.id.tv_course_count).text =
                    toResString(R.string.course_count, orEmpty(1))
                clearAllMeals()
            }
        }
        mNewAddOrderVM.stage.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                requireView().findViewById<ImageView>(R.id.full_amount).background = R.mipmap.ic_no_select.toDrawable
                requireView().findViewById<ImageView>(R.id.staging_amount).background = R.mipmap.ic_select.toDrawable
                requireView().findViewById<TextView>(R.id.tv_course_count).text =
                    toResString(R.string.course_count, orEmpty(1))
                clearAllMeals()
            }
        }
        mNewAddOrderVM.chooseTime.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                // The chosen date is stored as text through yearMDHMS. A null date passes a null
                // time to the formatter.
                showPickerSecondView(activity as BaseActivity, callback = { date ->
                    mNewAddOrderVM.stageTime.value = yearMDHMS(date?.time)
                })
            }
        }
        mNewAddOrderVM.preViewOrder.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                // Passes the view model's req to the preview screen as a serializable extra.
                Router.get(this.activity, "order_preview", "APP")
                    .putSerializable("arg_preview_order_entity", mNewAddOrderVM.req as Serializable)
                    .openActivity()
            }
        }

        mNewAddOrderVM.chooseDateStatus.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                // Opened with REQUEST_WECHAT so that the chosen contact comes back through
                // onActivityResult.
                Router.get(this.context, "sea_bind", "APP", REQUEST_WECHAT).putBoolean("arg_is_choose_wechat",true).openActivity()
            }
        }

        // Unlike the other observers, this one does not check getContentIfNotHandled, so a dialog
        // is shown for each value it receives.
        mNewAddOrderVM.newOrderEntity.observe(this) {
            val baseActivity = activity as BaseActivity
            GenerateOrderDialog(baseActivity, it as GenerateOrdersEntity).show() }


        // The request runs on the IO dispatcher, while the result is handled on Main because it
        // changes views.
        lifecycleScope.launch(Dispatchers.Main) {
            val result = getNetResultWithStatus<EmployeeInfoEntity>(
                Dispatchers.IO,
                block = OrderAddNewFragmentEmployeeInfoRequestClosure()
            )

            val employeeInfoEntity = result.data
            val list = employeeInfoEntity?.list
            // Any status other than NORMAL, or a missing list, ends in a toast with the server
            // message.
            if (result.netStatus == NetStatus.NORMAL && list != null) {
                for (identityInfoEntity in list) {
                    when (identityInfoEntity.identity_id) {
                        // An identity_id of 4 hides the WeChat block and sets head_teacher; other
                        // ids change nothing.
                        4 -> {
                            requireView().findViewById<ConstraintLayout>(R.id.cl_wechat).visibility = View.GONE
                            mNewAddOrderVM.head_teacher = true
                        }
                    }
                }
            } else {
                ToastHelper.show(result.msg)
            }
        }

    }


}

/**
 * Lets a layout attribute named bindCallback set the meal view's addCallback, which is how the
 * first meal view in the layout receives the shared callback.
 */
@BindingAdapter("bindCallback")
fun AddOrderMealView.bindCallback(callback: AddOrderMealView.AddCallback) {
    addCallback = callback
}

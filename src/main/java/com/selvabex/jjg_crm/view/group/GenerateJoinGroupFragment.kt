/*
 * Builds the screen for creating a join-group order. The first meal is the fixed amv_first view,
 * and further meals are AddOrderMealView rows in ll_add_content. Each added row is paired with an
 * entry in mNewAddGroupVM.otherMeals at the same index, so the add and remove paths must change
 * the list and the container together. Each meal's deal-price field is registered with
 * numberWatcher alongside tv_price_total. LiveData observers on the view model open the detail
 * route or show the robot and order dialogs, and plain click handlers drive the time-unit picker
 * and the people counter.
 */
package com.selvabex.jjg_crm.view.group

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selvabex.business.NumberTextWatcher
import com.selvabex.business.NumberWatcher
import com.selvabex.business.dialog.AddRobotDialog
import com.selvabex.business.dialog.GenerateOrderDialog
import com.selvabex.business.entity.raw.CourseEntity
import com.selvabex.business.orEmpty
import com.selvabex.business.widget.AddOrderMealView
import com.selvabex.jjg_crm.AppBaseFragment
import com.selvabex.jjg_crm.BR
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.view.login.LoginVM
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import com.alvotec.router_link.router.Router

class GenerateJoinGroupFragment : AppBaseFragment() {

    companion object {

        private const val REQUEST_WECHAT = 999
    }

    /**
     * Sets the layout, immersive mode, data binding and the page title from string resources.
     */
    override fun initViewConfig() {
        getMViewConfig().run {
            layoutId = R.layout.g_generate_join_group
            needImmersion = true

            useBinding = true
            pageName = toResString(R.string.generate_join_group)
        }
    }

    /**
     * 通过新增按钮新增的
     */
    private val mAMVAddCallback = GenerateJoinGroupFragmentMealCallback(this)



    /**
     * Starts at 3 and is changed only by the plus and minus handlers in initViewModel, which keep
     * it within 2 to 5.
     */
    var numberOfPeople :Int = 3


    private val mLoginVM: LoginVM by lazy {
        getActivityViewModel(LoginVM::class.java)
    }
    /**
     * Obtained lazily at fragment scope and shared with the bound layout. Its otherMeals list must
     * stay index-aligned with the rows in ll_add_content.
     */
    internal val mNewAddGroupVM: NewAddGroupVM by lazy {
        getFragmentViewModel(NewAddGroupVM::class.java)
    }

    /**
     * Removes one added meal row. The row's position in the container is used directly as its
     * index in otherMeals. The list entry and the view are removed only when that position is
     * inside the list bounds. A row not found in the container (index -1) changes nothing.
     */
    internal fun doRemoveLogic(addMealView: AddOrderMealView) {
        requireView().findViewById<LinearLayout>(R.id.ll_add_content)?.let { parent ->
            // 找到当前View在父View中的索引位置
            val indexInParent = parent.indexOfChild(addMealView)
            // Captured before the view is removed, so the renumbering check below compares against
            // the old child count.
            val childrenCount = parent.childCount
            if (indexInParent != -1) {
                // 确定要删除的元素在List中的索引
                // List中的索引应该与父View中的索引一致
                val indexInList = indexInParent

                // 检查索引是否在有效范围内
                if (indexInList >= 0 && indexInList < mNewAddGroupVM.otherMeals.size) {
                    // 从List中移除对应元素
                    mNewAddGroupVM.otherMeals.removeAt(indexInList)

                    // 从父布局中移除View
                    parent.removeView(addMealView)

                    // Detaches the removed row's price field from the watcher so it no longer
                    // feeds the total view.
                    numberWatcher.removeEditText(addMealView.etDealPrice)

                    // The count includes the fixed first meal. For example, two remaining added
                    // meals display 3.
                    requireView().findViewById<TextView>(R.id.tv_course_count).text =
                        toResString(R.string.course_count,orEmpty(mNewAddGroupVM.otherMeals.size + 1))
                    // 更新后续所有View的索引
                    if (indexInParent < childrenCount - 1) {
                        // Rows after the removed one shift down, so they are renumbered to their
                        // new positions. With three rows and row 0 removed, the old count is 3 and
                        // 0 < 2 holds, so the remaining two rows get indices 0 and 1. Removing the
                        // last row skips the loop.
                        for (i in indexInParent until parent.childCount) {
                            (parent.getChildAt(i) as? AddOrderMealView)?.setMealIndex(
                                i
                            )
                        }
                    }
                }
            }
        }
    }

    private fun clearAllMeals() {
        requireView().findViewById<AddOrderMealView>(R.id.amv_first)?.run {
            tvSelectCourseIp.text = ""
            tvSelectGrade.text = ""
            tvSelectCourse.text = ""
            tvCourseAmount.text = ""
            selectType(null)

            etDealPrice.setText("")
            mNewAddGroupVM.firstMeal.run {
                subject_ip_id = null
                grade = null
                course_id = null
                course_name = null
                id = null
                sub_type = null
                price = null
            }

            reset()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_add_content)?.removeAllViews()
        mNewAddGroupVM.otherMeals.clear()
    }

    /**
     * Appends a new meal row. The index is read before adding, so the new row's meal index equals
     * both its container position and the position of the CourseEntity appended to otherMeals.
     */
    internal fun doAddLogic() {
        requireView().findViewById<LinearLayout>(R.id.ll_add_content)?.let { llContainer ->
            val index = llContainer.childCount
            //这里添加一个元素跟随课程
            mNewAddGroupVM.otherMeals.add(CourseEntity())

            requireView().findViewById<TextView>(R.id.tv_course_count).text = toResString(R.string.course_count,
                orEmpty(mNewAddGroupVM.otherMeals.size + 1))
            val newSelectOrderMealView = AddOrderMealView(llContainer.getContext())
            newSelectOrderMealView.showDelete()
            newSelectOrderMealView.setMealIndex(index)
            newSelectOrderMealView.setAddCallback(mAMVAddCallback)

            // Registers the new row's price field with the total view, paired with a
            // NumberTextWatcher so edits reach numberWatcher.
            numberWatcher.addTextView(requireView().findViewById(R.id.tv_price_total),newSelectOrderMealView.etDealPrice)
            //这里给这个成交价添加一个监听
            newSelectOrderMealView.etDealPrice.addTextChangedListener(
                NumberTextWatcher(
                    numberWatcher,
                    newSelectOrderMealView.etDealPrice
                )
            )
            // 在添加内容后滚动到底部
            requireView().findViewById<ScrollView>(R.id.scroll_view).post {
                // Posted to the view's queue, so the scroll runs after the row added below has
                // been attached and laid out.
                requireView().findViewById<ScrollView>(R.id.scroll_view)
                    .fullScroll(ScrollView.FOCUS_DOWN)
            }
            // 将新View添加到父布局
            llContainer.addView(newSelectOrderMealView)
        }

    }


    /**
     * 成交总额
     */
     val numberWatcher = NumberWatcher()


    /**
     * Resets the watcher and then registers only the first meal's price field again. Price fields
     * of added rows are not re-registered here.
     */
    fun reset(){
        numberWatcher.reset()
        numberWatcher.addTextView(requireView().findViewById(R.id.tv_price_total),requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice)
    }


    /**
     * Binds the view models and the meal callback to the layout, then wires the first meal's price
     * into the total.
     */
    override fun initViewModel() {

        toolbarSetting(toolbarColor = R.color.white)

        getMBinding().setVariable(BR.newAddGroupVM, (mNewAddGroupVM))
        getMBinding().setVariable(BR.amvCallback, (mAMVAddCallback))

        getMBinding().setVariable(BR.loginVM, (mLoginVM))


        requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice.addTextChangedListener(
            NumberTextWatcher(numberWatcher,requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice)
        )
        numberWatcher.addTextView(requireView().findViewById(R.id.tv_price_total),requireView().findViewById<AddOrderMealView>(R.id.amv_first).etDealPrice)


        // getContentIfNotHandled() == true lets a null or false result do nothing. The
        // group_detail route is opened only when the event yields true.
        mNewAddGroupVM.preViewOrder.observe(this, {
            if (it.getContentIfNotHandled() == true) {

                Router.openActivity(
                        context,
                        "group_detail",
                        "APP"
                )
            }
        })
        // Opens the robot dialog tied to this fragment's lifecycleScope, under the same event
        // check as above.
        mNewAddGroupVM.addRobotD.observe(this,{
            if (it.getContentIfNotHandled() == true) {
                AddRobotDialog(
                    activity as BaseActivity,
                    lifecycleScope
                ).show()
            }

        })
        // Shows an order dialog for every value emitted here, with no handled-event check.
        mNewAddGroupVM.newOrderEntity.observe(this,{
            GenerateOrderDialog(activity as BaseActivity,it).show()
        })

        // Hides the chooser label and expands the unit options. Choosing minute or hour below
        // restores the label with the chosen text and collapses the options again.
        requireView().findViewById<TextView>(R.id.tv_choose).setOnClickListener {
            it.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_expansion).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_minute).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_choose).run {
                visibility = View.VISIBLE
                text = toResString(R.string.g_minute)
            }
            // The chosen unit is written to both tv_choose and is_choose.
            requireView().findViewById<TextView>(R.id.is_choose).text = toResString(R.string.g_minute)
            requireView().findViewById<LinearLayout>(R.id.ll_expansion).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_hour).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_choose).run {
                visibility = View.VISIBLE
                text = toResString(R.string.hour)
            }
            requireView().findViewById<TextView>(R.id.is_choose).text = toResString(R.string.hour)
            requireView().findViewById<LinearLayout>(R.id.ll_expansion).visibility = View.GONE
        }

        // Increments the count only below 5, so 5 is the upper limit. Starting from 3, two taps
        // reach 5.
        requireView().findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            if (numberOfPeople < 5){
                numberOfPeople += 1
                requireView().findViewById<TextView>(R.id.et_number_of_people).text = numberOfPeople.toString()
            }
        }
        // Decrements the count only above 2, so 2 is the lower limit.
        requireView().findViewById<ImageView>(R.id.iv_reduce).setOnClickListener {
            if (numberOfPeople > 2){
                numberOfPeople -= 1
                requireView().findViewById<TextView>(R.id.et_number_of_people).text = numberOfPeople.toString()
            }
        }
    }




}

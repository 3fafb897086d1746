/*
 * Factory functions for the business module's dialogs. The first three wrap PolicyDialog,
 * ShareDialog and SimpleMsgDialog, passing the activity both as context and as an extra argument,
 * and each has a BaseActivity extension counterpart except the policy one. The three picker
 * functions build the same bottom-anchored, full-width TimePickerView from the pickerview library.
 * They differ only in their default column flags and visible item count, and in the callback's
 * parameter name.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.selvabex.business.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.getScreenWidth
import java.util.Calendar
import java.util.Date

fun policyDialog(activity: BaseActivity, agreeCallback: (() -> Unit)? = null,
                        disagreeCallback: (() -> Unit)? = null): Dialog {
    // PolicyDialog takes the disagree callback before the agree callback, the reverse of this
    // function's parameter order.
    return PolicyDialog(activity,disagreeCallback,agreeCallback,activity)
}

fun shareDialog(activity: BaseActivity, title:String, desc:String,
                       url:String,imgUrl:String?=null):Dialog{
    // ShareDialog takes imgUrl first and the bottom-slide style last.
    return ShareDialog(activity, imgUrl, title, desc, url, activity,R.style.BottomSlideDialogStyle)
}

/**
 * Compiled to a static method, this extension would have the same JVM signature as the top-level
 * shareDialog above, so it needs its own JVM name.
 */
@JvmName("shareDialogOf")
fun BaseActivity.shareDialog(title:String, desc:String, url:String,imgUrl:String?=null):Dialog =
    shareDialog(this, title, desc, url, imgUrl)

fun simpleMsgDialog(activity: BaseActivity, title:String?, content:String?,
                       confirmTv:String?=null,callback:(() -> Unit)?=null):Dialog{
    return SimpleMsgDialog(activity, title, content, confirmTv, callback, activity)
}

/**
 * Same reason as shareDialogOf: the receiver becomes the first parameter and would clash with
 * simpleMsgDialog above.
 */
@JvmName("simpleMsgDialogOf")
fun BaseActivity.simpleMsgDialog(title:String?, content:String?, confirmTv:String?=null,callback:(() -> Unit)?=null):Dialog =
    simpleMsgDialog(this, title, content, confirmTv, callback)

/**
 * Shows a date picker whose default type flags cover year, month and day; the chosen Date reaches
 * clickCallBack only through the sure button.
 */
fun showPickerView(activity: BaseActivity, start: Calendar? = null, cur: Calendar? = null, end: Calendar? = null,
                                    showItems:Int = 3,type:BooleanArray = booleanArrayOf(true, true, true, false, false, false),
                                    textSize:Int = 20,lineSpacingMultiplier:Float = 3.0F,
                                    outerTextColor:Int = R.color.black_1,contentTextColor:Int = R.color.blue_1,
                                    @DrawableRes cancelBgRes:Int? = null, @DrawableRes sureBgRes:Int? = null,
                                    clickCallBack: ((Date) -> Unit)? = null){
    // Declared before the builder runs so the layout's click listeners can reach the picker; they
    // run only after build has assigned it.
    var picker: TimePickerView? = null
    // This select listener fires when returnData is called, which only the sure button does.
    picker = TimePickerBuilder(activity) { date, _ ->
        clickCallBack?.invoke(date)
    }.run {
        //设置范围
        if (start!=null && end!=null){
            // The range is applied only when both bounds are given; a single bound is ignored.
            setRangDate(start, end)
        }
        setType(type) //设置类型
            .setItemVisibleCount(showItems)
            .setTitleSize(textSize)
            .setDate(cur)
            .isDialog(true)
            .isAlphaGradient(true)
            .setTextColorOut(ContextCompat.getColor(activity,outerTextColor))
            .setTextColorCenter(ContextCompat.getColor(activity,contentTextColor))
            .setLineSpacingMultiplier(lineSpacingMultiplier)
            .setLayoutRes(R.layout.normal_date_picker_view) { v ->
                val cancel: View = v.findViewById(R.id.cancel)
                // The custom layout must contain views with ids cancel and sure, since both
                // results are used as non-null views.
                val sure: View = v.findViewById(R.id.sure)
                // Without a given resource each button keeps the background from the layout.
                if (cancelBgRes != null) {
                    cancel.setBackgroundResource(cancelBgRes)
                }
                if (sureBgRes != null) {
                    sure.setBackgroundResource(sureBgRes)
                }
                // Cancel dismisses without returnData, so the callback is not invoked.
                cancel.setOnClickListener { picker?.dismiss() }
                sure.setOnClickListener {
                    picker?.apply {
                        // returnData must come before dismiss so the wheel's selection is
                        // delivered to the select listener.
                        returnData()
                        dismiss()
                    }
                }
            }
    }.build()

    // Zeroing the container's side margins, together with the window set to screen width below,
    // lets the picker span edge to edge.
    val dl = picker!!.dialogContainerLayout
    val params = dl.layoutParams as FrameLayout.LayoutParams
    params.leftMargin = 0
    params.rightMargin = 0

    // isDialog(true) is what gives the picker a dialog; its window is then made transparent,
    // anchored to the bottom and widened to the screen.
    picker!!.dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置对话框显示的位置
        setGravity(Gravity.BOTTOM)
        attributes?.apply {
            width = context.getScreenWidth()
        }
    }
    picker?.show()
}

/**
 * Same construction as showPickerView, but the default flags add hour and minute columns and five
 * items are visible.
 */
fun showPickerHourView(activity: BaseActivity, start: Calendar? = null, cur: Calendar? = null, end: Calendar? = null,
                                        showItems:Int = 5,type:BooleanArray = booleanArrayOf(true, true, true, true, true, false),
                                        textSize:Int = 20,lineSpacingMultiplier:Float = 3.0F,
                                        outerTextColor:Int = R.color.black_1,contentTextColor:Int = R.color.blue_1,
                                        @DrawableRes cancelBgRes:Int? = null, @DrawableRes sureBgRes:Int? = null,
                                        clickCallBack: ((Date) -> Unit)? = null){
    var picker: TimePickerView? = null
    picker = TimePickerBuilder(activity) { date, _ ->
        clickCallBack?.invoke(date)
    }.run {
        //设置范围
        if (start!=null && end!=null){
            // As above, a range needs both start and end.
            setRangDate(start, end)
        }
        setType(type) //设置类型
            .setItemVisibleCount(showItems)
            .setTitleSize(textSize)
            .setDate(cur)
            .isDialog(true)
            .isAlphaGradient(true)
            .setTextColorOut(ContextCompat.getColor(activity,outerTextColor))
            .setTextColorCenter(ContextCompat.getColor(activity,contentTextColor))//高亮文字颜色
            .setLineSpacingMultiplier(lineSpacingMultiplier)
            .setLayoutRes(R.layout.normal_date_picker_view) { v ->
                val cancel: View = v.findViewById(R.id.cancel)
                val sure: View = v.findViewById(R.id.sure)
                if (cancelBgRes != null) {
                    cancel.setBackgroundResource(cancelBgRes)
                }
                if (sureBgRes != null) {
                    sure.setBackgroundResource(sureBgRes)
                }
                // Cancel closes without delivering a date; sure below delivers, then closes.
                cancel.setOnClickListener { picker?.dismiss() }
                sure.setOnClickListener {
                    picker?.apply {
                        returnData()
                        dismiss()
                    }
                }
            }
    }.build()

    // Edge-to-edge layout as in showPickerView.
    val dl = picker!!.dialogContainerLayout
    val params = dl.layoutParams as FrameLayout.LayoutParams
    params.leftMargin = 0
    params.rightMargin = 0

    picker!!.dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置对话框显示的位置
        setGravity(Gravity.BOTTOM)
        attributes?.apply {
            width = context.getScreenWidth()
        }
    }
    picker?.show()
}

/**
 * Callable from Java as showPickerHourViewOf; uses every default: no range, no preset date, and
 * the hour-and-minute flags.
 */
@JvmName("showPickerHourViewOf")
fun BaseActivity.showPickerHourView(clickCallBack: ((Date) -> Unit)? = null) =
    showPickerHourView(this, clickCallBack = clickCallBack)

/**
 * Same construction again, with all six columns flagged and six items visible; the picked Date
 * goes to callback.
 */
fun showPickerSecondView(activity: BaseActivity, start: Calendar? = null, cur: Calendar? = null, end: Calendar? = null,
                                          showItems:Int = 6,type:BooleanArray = booleanArrayOf(true, true, true, true, true, true),
                                          textSize:Int = 20,lineSpacingMultiplier:Float = 3.0F,
                                          outerTextColor:Int = R.color.black_1,contentTextColor:Int = R.color.blue_1,
                                          @DrawableRes cancelBgRes:Int? = null, @DrawableRes sureBgRes:Int? = null,
                                          callback: ((Date) -> Unit)? = null){
    var picker: TimePickerView? = null
    picker = TimePickerBuilder(activity) { date, _ ->
        callback?.invoke(date)
    }.run {
        //设置范围
        if (start!=null && end!=null){
            setRangDate(start, end)
        }
        setType(type) //设置类型
            .setItemVisibleCount(showItems)
            .setTitleSize(textSize)
            .setDate(cur)
            .isDialog(true)
            .isAlphaGradient(true)
            .setTextColorOut(ContextCompat.getColor(activity,outerTextColor))
            .setTextColorCenter(ContextCompat.getColor(activity,contentTextColor))//高亮文字颜色
            .setLineSpacingMultiplier(lineSpacingMultiplier)
            .setLayoutRes(R.layout.normal_date_picker_view) { v ->
                val cancel: View = v.findViewById(R.id.cancel)
                val sure: View = v.findViewById(R.id.sure)
                if (cancelBgRes != null) {
                    cancel.setBackgroundResource(cancelBgRes)
                }
                if (sureBgRes != null) {
                    sure.setBackgroundResource(sureBgRes)
                }
                cancel.setOnClickListener { picker?.dismiss() }
                // Only this button calls returnData, so it alone reaches callback.
                sure.setOnClickListener {
                    picker?.apply {
                        returnData()
                        dismiss()
                    }
                }
            }
    }.build()

    // Margins zeroed as in the other pickers so the full-width window is filled.
    val dl = picker!!.dialogContainerLayout
    val params = dl.layoutParams as FrameLayout.LayoutParams
    params.leftMargin = 0
    params.rightMargin = 0

    picker!!.dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置对话框显示的位置
        setGravity(Gravity.BOTTOM)
        attributes?.apply {
            width = context.getScreenWidth()
        }
    }
    // Nothing is returned, so the caller cannot dismiss this picker itself.
    picker?.show()
}

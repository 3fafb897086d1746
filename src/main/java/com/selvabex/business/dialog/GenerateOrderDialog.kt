/*
 * Shows a generated order in a dialog: order number, phone, an optional WeChat id, then either a
 * two-stage payment breakdown or a single total, then a list of the order's courses. All views are
 * filled once in onCreate from the entity given to the constructor. Both action buttons build the
 * same order link from order number and phone; one copies it and closes the dialog, the other
 * shares it to WeChat and leaves the dialog open.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvabex.business.R
import com.selvabex.business.getOrderUrl
import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.third_api.ThirdApiManager
import com.selvabex.business.toAmountStr
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.ProcessUtil

class GenerateOrderDialog(
    private val activity: BaseActivity,
    private val entity: GenerateOrdersEntity
): Dialog(activity){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_generate_order)
        setCanceledOnTouchOutside(true)
        autoDismiss(activity)
        window?.apply {
            // A transparent window background lets the layout's own background and corners show;
            // the width is the screen width less 48 dp, so a 360 dp screen gives a 312 dp dialog.
            setBackgroundDrawable(ColorDrawable(0))
            attributes?.width = DisplayUtil.getScreenWidth(activity) - 48.toDp()
        }

        findViewById<TextView>(R.id.order_number).text = R.string.total_number_x_o.toResString(entity.order_no?:"")
        findViewById<TextView>(R.id.phone_number).text = R.string.course_phone_number.toResString(entity.phone?:"")
        // An empty or missing WeChat id hides its row instead of showing an empty label.
        if(entity.wechat.isNullOrEmpty()){
            findViewById<TextView>(R.id.wechat_number).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.wechat_number).text = R.string.wechat_number_with_x.toResString(entity.wechat?:"")
        }

        // With stages present, the code expects at least two entries: the first is the first
        // payment, the second holds the balance and its due time; the single total is then hidden.
        if(entity.stages!=null){
            findViewById<TextView>(R.id.first_amount).text = R.string.amount_x.toResString(entity.stages!![0].price.toAmountStr())
            findViewById<TextView>(R.id.secend_amount).text = R.string.amount_x.toResString(entity.stages!![1].price.toAmountStr())
            findViewById<TextView>(R.id.due_time).text = entity.stages!![1].last_pay_time?:""
            findViewById<TextView>(R.id.amount_total).visibility = View.GONE
        }else{
            // Without stages only the total is shown and the stage block is hidden.
            findViewById<TextView>(R.id.amount_total).text = entity.price.toAmountStr()
            findViewById<ConstraintLayout>(R.id.top_amount).visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.recyclerview_generate_order).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GenerateOrderAdapter(entity.course){

            }
        }

        findViewById<TextView>(R.id.cancel_button).apply {
            setOnClickListener{
                // The view with id cancel_button copies the order link to the clipboard, confirms
                // with a toast, then closes the dialog.
                ProcessUtil.copyToClipBoard(getOrderUrl(entity.order_no.toString(), entity.phone.toString()))
                ToastHelper.show(R.string.copy_success)
                dismiss()
            }
        }

        findViewById<LinearLayout>(R.id.confirm_button).apply {
            setOnClickListener{
                // Sharing does not dismiss the dialog.
                ThirdApiManager.sendWebPageToWXWithDefault(
                    R.string.order_share_title.toResString(),
                    R.string.order_share_desc.toResString(),
                    getOrderUrl(entity.order_no.toString(), entity.phone.toString()),
                    null,
                    R.mipmap.ic_wechat_order
                )
            }
        }

    }

}

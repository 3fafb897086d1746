/*
 * Shows the policy agreement dialog and records the user's answer. Back presses are swallowed and
 * outside touches don't cancel it, so the two buttons decide. Disagree finishes the host activity
 * and then calls disagreeCallback; agree stores the agreement, calls agreeCallback and dismisses.
 * Two fixed character ranges of the bottom text become blue, non-underlined links to the user
 * agreement and the privacy policy.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selvabex.business.R
import com.selvabex.business.manager.AppManager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toColor
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.ProcessUtil

class PolicyDialog internal constructor(private val activity: BaseActivity, private val disagreeCallback: (() -> Unit)?, private val agreeCallback: (() -> Unit)?, context: Context) : Dialog(context) {
    /**
     * Left empty so the back key cannot close the dialog without an answer.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_policy)
        autoDismiss(this, activity as LifecycleOwner)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 使背景透明
            window.attributes?.let {
                // The width is the screen width less 16dp.
                it.width = DisplayUtil.getScreenWidth(activity) - 16.toDp()
            }
        }
        setCanceledOnTouchOutside(false)
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.btn_disagree -> {
                    // The activity is finished first and the callback runs after; this branch does
                    // not call dismiss itself.
                    ProcessUtil.safeFinishActivity(activity)
                    disagreeCallback?.invoke()
                }
                R.id.btn_agree -> {
                    // The flag is saved before agreeCallback runs, so the callback already sees
                    // the policy as agreed.
                    AppManager.setAgreePolicy(true)
                    agreeCallback?.invoke()
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.btn_agree).setOnClickListener(listener)
        findViewById<TextView>(R.id.btn_disagree).setOnClickListener(listener)
        //下文文字变色
        val textView = findViewById<TextView>(R.id.tv_content_bottom)
        val ss = SpannableString(textView.text)
        //设置超链接
        ss.setSpan(PolicyDialogUserAgreementSpan(), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(PolicyDialogPrivacyPolicySpan(), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //使设置超链接生效
        textView.movementMethod = LinkMovementMethod.getInstance()
        //设置样式:前景色
        ss.setSpan(ForegroundColorSpan(R.color.blue_1.toColor), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(R.color.blue_1.toColor), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = ss

    }
}

/*
 * A themed loading dialog with an optional message and optional cancellation. onCreate applies the
 * dim setting, inflates the layout and shows any message stored earlier through setMessage. When a
 * cancel callback exists, onCreate also wires it through DetachableCancelListener so the callback
 * runs once and its reference is then dropped.
 */
package com.alvotec.core.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.alvotec.core.R

class LoadingDialog(context: Context, private var cancelCallBack: (() -> Unit)? = null, private var needDimBehind: Boolean) : Dialog(context, R.style.loadingDialogStyle) {

    private var tv: TextView? = null
    private var msg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDimBehind()
        setContentView(R.layout.dialog_loading)
        ((findViewById(R.id.LinearLayout) as LinearLayout).background).alpha = 210
        tv = findViewById(R.id.tv)
        // This shows a message that setMessage stored before the view existed.
        if (!TextUtils.isEmpty(msg)) {
            tv!!.text = msg
        }

        // Without a callback, back presses and outside touches cannot cancel the dialog. With one,
        // only back cancels it, because outside touches are disabled.
        if (cancelCallBack == null) {
            setCancelable(false)
        } else {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            val listener = DetachableCancelListener.wrap(DialogInterface.OnCancelListener {
                cancelCallBack?.invoke()
                // Nulling the callback here means a second cancel cannot invoke it again.
                cancelCallBack = null//释放引用
            })
            listener.clearOnDetach(this)
            this.setOnCancelListener(listener)
        }
    }

    private fun setDimBehind() {
        // When needDimBehind is true, the theme's dim is kept; only false clears FLAG_DIM_BEHIND.
        if (needDimBehind) {
            return
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    /**
     * 设置提示内容
     *
     * @param msg 提示内容
     */
    fun setMessage(msg: String?) {
        this.msg = msg
        // Before onCreate, tv is null, so the message is only stored. A null message leaves the
        // current text unchanged.
        if (tv != null && msg != null) {
            tv!!.text = msg
        }
    }
}

/*
 * A dialog that takes a phone number and submits the given BatchBindReq with it. The submit button
 * gets the active background and becomes clickable only when the input is exactly 11 characters
 * long. On click, the entered text is written into the caller's entity before the request runs on
 * Dispatchers.IO. On success it shows a toast, closes and posts true on the "finish_bind"
 * LiveEventBus channel; on failure it shows the server message and stays open. The constructor
 * force-unwraps activity, so it must not be null.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.R
import com.selvabex.business.entity.req.BatchBindReq
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toDp
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.SimpleTextWatcher
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmBindDialog(
    private val activity: Context?,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val entity: BatchBindReq
) : Dialog(activity!!) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_confirm)

        setCanceledOnTouchOutside(true)
        autoDismiss(this, lifecycleOwner)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.apply {
                width = DisplayUtil.getScreenWidth(activity!!) - (41 + 41).toDp()
            }
        }

        // The length is checked after every edit, for example 10 or 12 characters give the grey
        // background and turn clickability off, and exactly 11 turns it back on.
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 11) {
                    findViewById<TextView>(R.id.tv_generate_orders).apply {
                        setBackgroundResource(R.drawable.create_order)
                        this.isClickable = true
                    }
                } else {
                    findViewById<TextView>(R.id.tv_generate_orders).apply {
                        setBackgroundResource(R.drawable.corner_4_bdcffc)
                        this.isClickable = false
                    }
                }
            }
        })

        findViewById<TextView>(R.id.tv_generate_orders).setOnClickListener {
            // This mutates the shared request object, so each tap overwrites user_phone with the
            // current text.
            entity.user_phone = findViewById<EditText>(R.id.et_search).text.toString()
            lifecycleScope.launch(Dispatchers.Main) {
                val wrapper = getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.studentInfoApi.subjectRelationBatchAdd(entity)
                }
                if (wrapper.netStatus == NetStatus.NORMAL) {
                    ToastHelper.show(R.string.bind_success)
                    dismiss()
                    // Other screens listening on "finish_bind" use this event to react to a
                    // completed bind; it is posted only on success, after the dialog is dismissed.
                    LiveEventBus.get<Boolean>("finish_bind").post(true)
                }else{
                    ToastHelper.show(wrapper.msg)
                }
            }
        }
    }
}

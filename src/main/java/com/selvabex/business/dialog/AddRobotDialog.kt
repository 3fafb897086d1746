package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.selvabex.business.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import androidx.lifecycle.LifecycleCoroutineScope

class AddRobotDialog(
    private val activity: BaseActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
) :
    Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g_add_robot)

        setCanceledOnTouchOutside(true)
        autoDismiss(this, activity)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.apply {
                width = DisplayUtil.getScreenWidth(activity) - (24 + 24).toDp()
            }
        }

        findViewById<View>(R.id.view_add_randomly).setOnClickListener {

        }
    }
}

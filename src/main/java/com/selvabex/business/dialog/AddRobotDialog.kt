/*
 * A dialog that creates a robot for a team with one tap. Clicking the add view sends a create
 * request through the caller's lifecycle scope, shows the returned message, and closes the dialog
 * only when the status is NORMAL. A null teamId is passed unchanged into CreateRobotReq.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.selvabex.business.R
import com.selvabex.business.entity.req.CreateRobotReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toDp
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddRobotDialog(
    private val activity: BaseActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val teamId: Int? = null,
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
                // The dialog width is the screen width minus 24 + 24 after toDp, which leaves the
                // same margin on each side.
                width = DisplayUtil.getScreenWidth(activity) - (24 + 24).toDp()
            }
        }

        findViewById<View>(R.id.view_add_randomly).setOnClickListener {
            // Launching on the lifecycle scope cancels the request if the host lifecycle is
            // destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                val wrapper = getNetResultWithStatus(Dispatchers.IO) {
                    ApiManager.groupApi.sellerTeamCreateRobot(CreateRobotReq(teamId))
                }
                // The message is shown on success and on failure; after a failure the dialog stays
                // open so the user can try again.
                ToastHelper.show(wrapper.msg)
                if (wrapper.netStatus == NetStatus.NORMAL) dismiss()
            }
        }
    }
}

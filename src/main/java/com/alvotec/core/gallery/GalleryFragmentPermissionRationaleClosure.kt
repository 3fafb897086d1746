/*
 * Permission-rationale callback that shows a dialog about the storage need: granting resumes the
 * pending request through the executor, while cancelling aborts it and hands the fragment to
 * ProcessUtil.safeFinishActivity.
 */
package com.alvotec.core.gallery

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alvotec.core.R
import com.yanzhenjie.permission.RequestExecutor
import com.alvotec.core.ui.dialogs.newDialog
import com.alvotec.core.ui.dialogs.showWithCheck
import com.alvotec.core.util.ProcessUtil

internal class GalleryFragmentPermissionRationaleClosure(private val owner: GalleryFragment) : (Context, List<String>, RequestExecutor) -> Unit {
    override fun invoke(context: Context, permissions: List<String>, executor: RequestExecutor) {
        // The fragment goes in as lifecycle owner, or null if the cast fails.
        context.newDialog(owner as? LifecycleOwner).apply {
            message(R.string.save_img_need_sd_permission, null)
            negativeButton(R.string.cancel, click = {
                executor.cancel()
                ProcessUtil.safeFinishActivity(owner)
            })
            positiveButton(R.string.grant_permission, click = {
                executor.execute()
            })
        }.showWithCheck()
    }
}

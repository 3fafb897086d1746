/*
 * Only an Event whose unhandled content is true triggers the success toast, a true post on the
 * refresh_performance_list bus channel and the closing of the host activity. Any other result of
 * getContentIfNotHandled, null or false, does nothing.
 */
package com.selvabex.jjg_crm.view.performance

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.jjg_crm.R
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.ProcessUtil

/**
 * 提交报单结果：提示、刷新业绩列表并关闭界面
 */
internal class OtherOrderReportFragmentSubmitStatusObserver(
    private val fragment: OtherOrderReportFragment
) : Observer<Event<Boolean>> {
    override fun onChanged(t: Event<Boolean>) {
        if (t.getContentIfNotHandled() == true) {
            ToastHelper.show(R.string.report_success)
            LiveEventBus.get<Boolean>("refresh_performance_list").post(true)
            ProcessUtil.safeFinishActivity(fragment)
        }
    }
}

/*
 * Observes the page's choose-date event and opens a date picker only when getContentIfNotHandled
 * yields true and the host is a BaseActivity. The picked date is formatted with yearMD and stored
 * in the view model's date.
 */
package com.selvabex.jjg_crm.view.performance

import androidx.lifecycle.Observer
import com.selvabex.business.dialog.showPickerView
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.livedata.Event
import com.alvotec.core.util.yearMD

/**
 * 选择成交日期：日期选择器 → VM 的日期
 */
internal class OtherOrderReportFragmentChooseDateObserver(
    private val fragment: OtherOrderReportFragment
) : Observer<Event<Boolean>> {
    override fun onChanged(t: Event<Boolean>) {
        if (t.getContentIfNotHandled() == true) {
            (fragment.activity as? BaseActivity)?.let { activity ->
                showPickerView(activity) { date ->
                    fragment.mOtherOrderReportVM.date.value = yearMD(date.time)
                }
            }
        }
    }
}

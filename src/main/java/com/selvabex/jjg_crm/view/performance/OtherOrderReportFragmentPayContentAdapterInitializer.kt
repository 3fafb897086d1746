/*
 * Builds the pay-content adapter over the VM's payContentItems, passing true as its first argument
 * only when the fragment is not in modify mode. Each click checks the phone for type 3 and stores
 * the item in payContent. When the change involves type 3, or no item was chosen before, it clears
 * all meals and then either launches the order chooser or unlocks the contact inputs.
 */
package com.selvabex.jjg_crm.view.performance

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.selvabex.business.isMobilePhone
import com.selvabex.business.widget.AddMealView
import com.selvabex.jjg_crm.R
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OtherOrderReportFragmentPayContentAdapterInitializer(
    internal val fragment: OtherOrderReportFragment
) : Function0<OORPayContentAdapter> {
    override fun invoke(): OORPayContentAdapter {
        return OORPayContentAdapter(
            !fragment.isModify(),
            { adapter, item ->
                val oldValue = fragment.mOtherOrderReportVM.payContent.value

                // Type 3 requires a valid phone number before it can be selected
                if (item.type == 3
                    && !fragment.mOtherOrderReportVM.phoneNumber.value.isMobilePhone()
                ) {
                    ToastHelper.show(R.string.fill_last_should_input_right_phone_first)
                    // payContent has not been written yet, so oldValue is still the current choice
                    // when it is handed back to resetPayContent.
                    fragment.resetPayContent(oldValue)
                    return@OORPayContentAdapter
                }
                fragment.mOtherOrderReportVM.payContent.value = item

                // Switching between two non-3 types keeps the entered meals; any move to or from
                // type 3, or a first choice, clears them.
                if (oldValue == null
                    || oldValue.type == 3
                    || item.type == 3
                ) {
                    // 先清空点餐
                    fragment.clearAllMeals()

                    if (item.type == 3) {
                        // The chooser closure runs on Main and receives the previously selected
                        // item.
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = OtherOrderReportFragmentChooseOrderClosure(fragment, oldValue)
                        )
                    } else {
                        fragment.view!!.findViewById<EditText>(R.id.et_phone).run {
                            isEnabled = true
                        }
                        fragment.view!!.findViewById<TextView>(R.id.et_wechat).run {
                            isEnabled = true
                        }
                        fragment.view!!.findViewById<AddMealView>(R.id.amv_first).run {
                            hideDelete()
                        }
                    }
                }
            }
        ).apply {
            // The adapter shares the VM's payContentItems, the same list ModifyDataClosure
            // searches by type.
            attachDatas(fragment.mOtherOrderReportVM.payContentItems)
        }
    }

}

/*
 * Coroutine block for one split row: pair.first must be the row's SplitComplexItemView and
 * pair.second its ChildAchievementEntity, or the casts throw. It fetches reasons through the VM,
 * reports a null or empty list, and otherwise shows the reason dialog.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.raw.ChildAchievementEntity
import com.selvabex.business.toAmountStr
import com.selvabex.business.widget.split.SplitComplexItemView
import com.selvabex.jjg_crm.R
import com.alvotec.core.toast.show
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * 选择拆单业绩 理由 & 动态计算 应该要拆单的金额
 */
internal class SplitOrderFragmentChooseReasonClosure(
    private val pair : Pair<*,*>,
    private val fragment: SplitOrderFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mSplitOrderVM.getReasons {
            if(it.isNullOrEmpty())
                R.string.get_reason_list_error.show()
            else{
                // When reasonDialog() returns null, nothing is shown.
                fragment.reasonDialog()?.apply {
                    setItemsAndCallback(it){ entity ->
                        (pair.first as SplitComplexItemView).tvReason.text = entity.remark
                        try {
                            // Amount is the total times the reason's percentage rate. For example,
                            // a total of 1000.00 at rate 30 gives 1000.00 × 30 / 100 = 300.00. A
                            // null rate counts as 0.00, and any exception shows "0.00".
                            fragment.mTotalAmount?.multiply(entity.rate ?: BigDecimal("0.00"))?.divide(BigDecimal(100)).toAmountStr()
                        } catch (e: Exception) {
                            "0.00"
                        }.let {
                            (pair.first as SplitComplexItemView).tvAmount.text = it
                        }
                        (pair.second as ChildAchievementEntity).let {
                            // Reason text and id go onto the entity; the computed amount only
                            // reaches the label.
                            it.share_order_reason = entity.remark
                            it.share_order_id = entity.id
                        }
                    }
                }?.show()
            }
        }
    }
}

/*
 * Gives every payment-type item the same 5 dp inset on each side, edge items included, so
 * neighbours are spaced 10 dp apart.
 */
package com.selvabex.jjg_crm.view.performance

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.extension.toDp

/**
 * 支付方式列表（3列）的间距
 */
internal class OtherOrderReportFragmentPayTypeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(5.toDp(), 5.toDp(), 5.toDp(), 5.toDp())
    }
}

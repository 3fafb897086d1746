/*
 * Supplies a static payment-info row of view type 4: it inflates p_payment_info without data, and
 * binding leaves those views as the layout defines them.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class OrderPreviewPaymentInfoCell(
    private val clickListener: View.OnClickListener,
) : BaseRecyclerCell() {
    private val type = 4
    override fun getType(): Int {
        return type
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.p_payment_info, parent, false)
        return BaseRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
    }
}

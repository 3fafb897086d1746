/*
 * Shows the payment-mode row, with full-payment and manual-staging views that both forward taps to
 * the given listener, tagged with their mode codes.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class AddNewOrderCell(private val clickListener: View.OnClickListener) : BaseRecyclerCell() {

    override fun getType() = type

    /**
     * View type 1 keeps this row apart from the course row's type 2.
     */
    private val type = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.o_moudle_choose, parent, false)
        )
    }

    /**
     * Neither tag carries data, because the handler rebuilds the whole list for either mode.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        viewHolder.getView<View>(R.id.view_full).apply {
            setOnClickListener(clickListener)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_FULL_BUTTON)
        }

        viewHolder.getView<View>(R.id.view_manual_staging).apply {
            setOnClickListener(clickListener)
            tag = AddNewOrderTag(AddNewOrderTag.TAG_MANUAL_STAGING)
        }
    }

}

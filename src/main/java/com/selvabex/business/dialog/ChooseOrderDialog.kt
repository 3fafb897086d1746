/*
 * A bottom, full-width dialog listing orders with a single-choice check mark. selectIndex is
 * shared by the adapter, which draws and moves the check, and by the confirm button, which hands
 * the chosen order to the callback after dismissing.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.entity.raw.FillLastOrderEntity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.getScreenWidth
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss

/**
 * 选择补报的订单（单选）
 */
class ChooseOrderDialog(
    private val activity: BaseActivity,
    private val list: List<FillLastOrderEntity>,
    private val callback: (FillLastOrderEntity) -> Unit
) : Dialog(activity, R.style.BottomSlideDialogStyle) {

    /**
     * Starts at 0, so the first order is preselected; with an empty list confirm finds nothing and
     * the callback is not called.
     */
    private var selectIndex = 0

    private val adapter = object : RecyclerView.Adapter<OrderHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder =
            OrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_d_choose_order, parent, false))

        override fun onBindViewHolder(holder: OrderHolder, position: Int) {
            val item = list[position]
            holder.tvOrderNum.text = item.order_no.orEmpty()
            holder.tvSubmitTime.text = item.created_at.orEmpty()
            holder.ivCheck.setImageResource(if (position == selectIndex) R.mipmap.ic_select else R.mipmap.ic_no_select)
            holder.itemView.setOnClickListener {
                // Only the previous and new rows are rebound: moving the check from row 0 to row 2
                // refreshes rows 0 and 2.
                val old = selectIndex
                // bindingAdapterPosition is read at click time, so a row rebound at another
                // position reports where it now sits.
                selectIndex = holder.bindingAdapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selectIndex)
            }
        }

        override fun getItemCount(): Int = list.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_choose_order)
        autoDismiss(activity)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            attributes?.apply {
                // Full screen width, with the transparent background letting the layout's own
                // shape show at the bottom edge.
                width = context.getScreenWidth()
            }
        }
        val clickListener = View.OnClickListener {
            // Both buttons dismiss; only tv_confirm then delivers the selected order.
            dismiss()
            if (it.id == R.id.tv_confirm) {
                list.getOrNull(selectIndex)?.let(callback)
            }
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(clickListener)
        findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChooseOrderDialog.adapter
        }
    }
}

/*
 * Shows a bottom-anchored dialog that lists split reasons and lets the user pick at most one and
 * confirm it. Callers pass the reasons and a callback through setItemsAndCallback, which wraps
 * each entity in a cell that shares one item click listener. That listener keeps the isChoose
 * flags single-choice and refreshes the rows it changes. Confirming dismisses the dialog and
 * passes the first chosen entity to the stored callback.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.entity.raw.SplitReasonEntity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.extension.getScreenWidth
import com.alvotec.core.extension.toDp
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss

class SplitReasonDialog(private val activity: BaseActivity) : Dialog(activity, R.style.BottomSlideDialogStyle) {

    /**
     * Set on each setItemsAndCallback call, replacing any earlier one; confirm() does nothing with
     * a selection while this is null.
     */
    private var confirmCallback: ((SplitReasonEntity) -> Unit)? = null

    private val reasons = mutableListOf<SplitReasonEntity>()

    private val adapter: LmAdapter by lazy { LmAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_split_reason)
        autoDismiss(activity)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            attributes?.apply {
                // The dialog spans the full screen width and has a fixed height of 455 converted
                // to pixels, whatever the item count.
                width = context.getScreenWidth()
                height = 455.toDp()
            }
        }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        // One listener serves both buttons and tells them apart by view id.
        val clickListener = View.OnClickListener {
            when (it.id) {
                tvCancel.id -> dismiss()
                tvConfirm.id -> confirm()
            }
        }
        with(adapter) {
            tvCancel.setOnClickListener(clickListener)
            tvConfirm.setOnClickListener(clickListener)
            rvContent.layoutManager = LinearLayoutManager(context)
            rvContent.adapter = this
        }
    }

    // Single choice: clears the previously chosen reason before toggling the clicked one
    private val itemClickListener = View.OnClickListener {
        (it?.tag as? SpiltReasonCell)?.run { mData as? SplitReasonEntity }?.let { item ->
            if (!item.isChoose) {
                // Only runs when the clicked item is not yet chosen, so that any other chosen row
                // is cleared and redrawn first.
                val oldChoose =
                    adapter.cells.firstOrNull { (it as? BaseRecyclerCell)?.run { (mData as? SplitReasonEntity)?.isChoose } == true }
                oldChoose?.run { mData as? SplitReasonEntity }?.let {
                    it.isChoose = false
                    adapter.cells.indexOf(oldChoose as BaseRecyclerCell).apply {
                        if (this != -1) {
                            adapter.notifyItemChanged(this)
                        }
                    }
                }
            }
            // A toggle, not a set: tapping the chosen row again unchooses it, so the selection can
            // go from one item to none.
            item.isChoose = !item.isChoose
            // The view's tag is the cell itself, so its index in the adapter gives the row to
            // redraw.
            adapter.cells.indexOf(it.tag).apply {
                if (this != -1) {
                    adapter.notifyItemChanged(this)
                }
            }
        }
    }

    fun setItemsAndCallback(
        items: MutableList<SplitReasonEntity>?,
        callback: ((SplitReasonEntity) -> Unit)?
    ) {
        confirmCallback = callback
        with(adapter) {
            beginChange()
            // Replaces every existing cell; null items leave the list empty.
            clearAll()
            items?.forEach {
                add(SpiltReasonCell(it, itemClickListener))
            }
            endChange(true)
        }
    }

    /**
     * Dismisses first, then searches; with no row chosen the callback is never invoked.
     */
    private fun confirm() {
        dismiss()
        val oldChoose =
            adapter.cells.firstOrNull { (it as? BaseRecyclerCell)?.run { (mData as? SplitReasonEntity)?.isChoose } == true }
        oldChoose?.mData?.let { it as? SplitReasonEntity }?.let {
            confirmCallback?.invoke(it)
        }
    }
}

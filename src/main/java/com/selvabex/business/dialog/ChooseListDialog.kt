/*
 * In onCreate, the shared list layout is inflated and the window is anchored to the bottom at full
 * screen width. The method then sets the title from titleRes, wires the close button to dismiss
 * and installs the subclass adapter. Subclasses only provide createAdapter, and their row clicks
 * call dismiss on this same dialog.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil

/**
 * 底部弹出的单选列表：课程IP、年级、课程三个选择弹窗共用
 */
abstract class ChooseListDialog<H : RecyclerView.ViewHolder>(
    protected val activity: BaseActivity,
    private val titleRes: Int
) : Dialog(activity, R.style.BottomSlideDialogStyle) {

    /**
     * Called during onCreate, after the content view exists.
     */
    abstract fun createAdapter(): RecyclerView.Adapter<H>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_choose_list)
        autoDismiss(this, activity)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.attributes?.let {
                // Uses the full screen width. getScreenWidth returns 0 only for a null context,
                // and activity is non-null here.
                it.width = DisplayUtil.getScreenWidth(activity)
            }
        }
        findViewById<TextView>(R.id.tv_choose_title).setText(titleRes)
        findViewById<TextView>(R.id.tv_choose_close).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rv_choose).apply {
            layoutManager = LinearLayoutManager(activity)
            // Installed after the layout manager, inside the onCreate that runs before the dialog
            // is first shown.
            adapter = createAdapter()
        }
    }
}

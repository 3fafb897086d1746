/*
 * A full-width dialog at the bottom of the screen that shares a link through a four-column grid of
 * targets. Each grid cell stores its position as its view tag. The shared click listener reads
 * that tag, dismisses the dialog and runs the action for that index. Index 0 sends the page to
 * WeChat, with a bitmap loaded from imgUrl when one is given. Index 1 copies url to the clipboard
 * and toasts. The cancel text only dismisses.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R
import com.selvabex.business.third_api.ThirdApiManager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.loadBitmap
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.ProcessUtil

class ShareDialog internal constructor(
    private val activity: BaseActivity,
    private val imgUrl: String?,
    private val title: String?,
    private val desc: String?,
    private val url: String,
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId) {
    /**
     * Order matters: positions 0 and 1 are the indexes the click listener switches on.
     */
    private val mShareItems: MutableList<ShareItem> =
        mutableListOf(
            ShareItem(R.mipmap.ic_wx_friend, "微信"),
            ShareItem(R.mipmap.ic_copy_link, "复制链接"),
        )
    // 0: 分享到微信, 1: 复制链接
    private val mItemClickListener =
        View.OnClickListener {
            // A view without an Int tag is ignored.
            val index = it.tag as? Int ?: return@OnClickListener
            // The dialog closes before the action runs, so a failure below still leaves it closed.
            dismiss()
            try {
                when (index) {
                    0 -> {
                        // Without an image URL the page is sent at once without a bitmap; with
                        // one, it is sent from the loadBitmap callback.
                        if (imgUrl == null) {
                            ThirdApiManager.sendWebPageToWXWithDefault(title, desc, url)
                        } else {
                            imgUrl.loadBitmap { bitmap ->
                                ThirdApiManager.sendWebPageToWXWithDefault(title, desc, url, bitmap)
                            }
                        }
                    }
                    1 -> {
                        ProcessUtil.copyToClipBoard(url)
                        ToastHelper.show(R.string.copy_success)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while starting either action are only printed.
                e.printStackTrace()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_share)
        autoDismiss(this, activity)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Bottom gravity plus the full screen width place the dialog along the bottom edge.
            window.setGravity(Gravity.BOTTOM)
            window.attributes?.let {
                it.width = DisplayUtil.getScreenWidth(activity)
            }
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        val rvShare = findViewById<RecyclerView>(R.id.rv_share)
        // With four columns, the two items fill half of one row.
        rvShare.layoutManager = GridLayoutManager(activity, 4)
        rvShare.adapter =
            object : RecyclerView.Adapter<ShareHolder>() {
                override fun getItemCount(): Int {
                    return mShareItems.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int,
                ): ShareHolder {
                    return ShareHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_d_share, parent, false),
                    )
                }

                override fun onBindViewHolder(
                    holder: ShareHolder,
                    position: Int,
                ) {
                    holder.mIvIcon.setImageResource(mShareItems[position].iconResId)
                    holder.mTvLabel.text = mShareItems[position].name
                    // The position stored here is what the click listener reads back as the index.
                    holder.itemView.tag = position
                    holder.itemView.setOnClickListener(mItemClickListener)
                }
            }
    }
}

/*
 * Builds a split detail row: it sets its own background, inflates the split layout into itself and
 * exposes the user info, reason, amount and modify text views for callers to fill.
 */
package com.selvabex.business.widget.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.business.R

class DetailSplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val tvUserInfo: TextView
    val tvReason: TextView
    val tvAmount: TextView
    val tvModify: TextView
    init {
        // This is set on the container itself, so the background lies behind all the inflated
        // children.
        setBackgroundResource(R.drawable.detail_split_bg)
        LayoutInflater.from(context).inflate(R.layout.v_detail_split, this)
        tvUserInfo = findViewById(R.id.tv_user_info)
        tvReason = findViewById(R.id.tv_reason)
        tvAmount = findViewById(R.id.tv_amount)
        tvModify = findViewById(R.id.tv_modify)
    }

}

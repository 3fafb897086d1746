/*
 * Inflates the performance item layout into this ConstraintLayout and exposes its label and
 * content text views for callers to fill.
 */
package com.selvabex.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.business.R

class PerformanceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val tvLabel: TextView
    val tvContent: TextView

    init {
        // Passing this as root attaches the children here, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.v_performance_item, this)
        tvLabel = findViewById(R.id.tv_label)
        tvContent = findViewById(R.id.tv_content)
    }
}

/*
 * A white rounded card that inflates its own child layout into itself and exposes six child views
 * as public fields for callers to fill; all lookups happen once, in init.
 */
package com.selvabex.business.widget.split

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvabex.business.R

class SplitComplexItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs) {
    val tvNumAndName: TextView
    val tvIpAndCourseName: TextView
    val tvTitle: TextView
    val clReason: ConstraintLayout
    val tvReason: TextView
    val tvAmount: TextView

    init {
        // The background goes on this layout itself, because the inflated children are attached
        // directly under it.
        setBackgroundResource(R.drawable.corner_10_white_bg)
        LayoutInflater.from(context).inflate(R.layout.v_split_complex_item, this, true)
        // A missing id or a view of another type makes construction fail.
        tvNumAndName = findViewById(R.id.tv_num_and_name)
        tvIpAndCourseName = findViewById(R.id.tv_ip_and_cn)
        tvTitle = findViewById(R.id.tv_title)
        clReason = findViewById(R.id.cl_reason)
        tvReason = findViewById(R.id.tv_reason)
        tvAmount = findViewById(R.id.tv_amount)
    }
}

/*
 * A row view that inflates its own layout into itself and exposes three child text views as public
 * fields for callers to fill and wire up.
 */
package com.selvabex.business.widget.split

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvabex.business.R

class SplitSimpleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val tvNumAndName: TextView
    val tvIpAndCourseName: TextView
    val tvDelete: TextView

    init {
        // Unlike the complex item, no background is set here.
        LayoutInflater.from(context).inflate(R.layout.v_split_simple_item, this, true)
        tvNumAndName = findViewById(R.id.tv_num_and_name)
        tvIpAndCourseName = findViewById(R.id.tv_ip_and_cn)
        tvDelete = findViewById(R.id.tv_delete)
    }
}

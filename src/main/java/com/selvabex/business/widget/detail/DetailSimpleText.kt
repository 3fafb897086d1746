/*
 * Inflates the simple detail text layout into this ConstraintLayout when it is built and exposes
 * its single text view as tv for callers to set.
 */
package com.selvabex.business.widget.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.business.R

class DetailSimpleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val tv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_detail_simple_text, this)
        tv = findViewById(R.id.tv_text)
    }

}

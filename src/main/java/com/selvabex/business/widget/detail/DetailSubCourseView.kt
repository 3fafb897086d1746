/*
 * Shows a sub course entry in a FrameLayout with public title, line amount and amount text views,
 * plus three private label slots. The label slots are only reachable through attachLabels, which
 * writes the texts in order and hides the slots it does not use.
 */
package com.selvabex.business.widget.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.selvabex.business.R

class DetailSubCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val tvTitle: TextView
    val tvlineAmount: TextView
    val tvAmount: TextView
    private val tvLabel1: TextView
    private val tvLabel2: TextView
    private val tvLabel3: TextView


    init {
        LayoutInflater.from(context).inflate(R.layout.v_detail_sub_course, this)
        tvTitle = findViewById(R.id.tv_title)
        tvlineAmount = findViewById(R.id.tv_line_amount)
        tvAmount = findViewById(R.id.tv_amount)
        tvLabel1 = findViewById(R.id.tv_label_1)
        tvLabel2 = findViewById(R.id.tv_label_2)
        tvLabel3 = findViewById(R.id.tv_label_3)
    }

    /**
     * A null or empty list hides all three slots. With one to three entries, the first n slots
     * show those texts in order and the rest are hidden. INVISIBLE keeps each slot's space, so the
     * layout does not shift.
     */
    fun attachLabels(labels: List<String>?) {
        if (labels.isNullOrEmpty())
            run {
                tvLabel1.visibility = View.INVISIBLE
                tvLabel2.visibility = View.INVISIBLE
                tvLabel3.visibility = View.INVISIBLE
            } else {
            // Lists of four or more entries match no branch, so every slot keeps its previous text
            // and visibility.
            when (labels.size) {
                1 -> {
                    tvLabel1.text = labels[0]
                    tvLabel1.visibility = View.VISIBLE
                    tvLabel2.visibility = View.INVISIBLE
                    tvLabel3.visibility = View.INVISIBLE
                }
                2 -> {
                    tvLabel1.text = labels[0]
                    tvLabel2.text = labels[1]
                    tvLabel1.visibility = View.VISIBLE
                    tvLabel2.visibility = View.VISIBLE
                    tvLabel3.visibility = View.INVISIBLE
                }
                3 -> {
                    tvLabel1.text = labels[0]
                    tvLabel2.text = labels[1]
                    tvLabel3.text = labels[2]
                    tvLabel1.visibility = View.VISIBLE
                    tvLabel2.visibility = View.VISIBLE
                    tvLabel3.visibility = View.VISIBLE
                }
            }
        }
    }

}

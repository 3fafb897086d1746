/*
 * Sets the bar's progress along a straight line from from to to as the interpolated time runs from
 * 0 to 1, so from 20 to 80 at time 0.5 gives 50.
 */
package com.selvabex.jjg_crm.view.web

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * 进度条从 from 平滑过渡到 to
 */
class ProgressBarAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Int) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}

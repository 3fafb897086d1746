/*
 * Builds vertical slide animators for a view, measured against its current height, and returns
 * them unstarted so the caller sets listeners and calls start().
 */
package com.alvotec.core.extension

import android.animation.ObjectAnimator
import android.view.View

fun showUp(view: View, duration: Int): ObjectAnimator {
    // Slides from one view height below its laid-out spot up to translationY 0; a view of height
    // 0, such as one not yet laid out, does not move.
    val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
    objectAnimator.duration = duration.toLong()
    return objectAnimator
}

fun showDown(view: View, duration: Int): ObjectAnimator {
    // Mirror of showUp: slides from translationY 0 down by the view's height, as read at call
    // time.
    var objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
    objectAnimator.duration = duration.toLong()
    return objectAnimator
}

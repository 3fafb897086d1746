/*
 * Holds one guide view and where it goes in its container, as a fraction of the free horizontal
 * and vertical space measured from the chosen edges. The fractions are clamped into [0, 1] on
 * every read and write, so constructor values outside that range are stored as given but read back
 * clamped.
 */
package com.alvotec.core.guide

import android.view.View
import java.io.Serializable

class GuideItem(
    private var mView: View,
    private var mXPercent: Float,
    private var mYPercent: Float,
    private var mAlignHorizontal: AlignHorizontal = AlignHorizontal.LEFT,
    private var mAlignVertical: AlignVertical = AlignVertical.TOP) : Serializable {
    val view: View
        get() = mView

    val alignHorizontal: AlignHorizontal
        get() = mAlignHorizontal

    val alignVertical: AlignVertical
        get() = mAlignVertical

    // 取值限制在 [0, 1] 之间
    var xPercent: Float
        get() {
            // Example: a stored -0.2 reads as 0 and a stored 1.5 reads as 1, while the field
            // itself is left unchanged.
            var value = mXPercent
            if (value < 0) {
                value = 0f
            } else if (value > 1) {
                value = 1f
            }
            return value
        }
        set(value) {
            var newValue = value
            if (newValue < 0) {
                newValue = 0f
            } else if (newValue > 1) {
                newValue = 1f
            }
            mXPercent = newValue
        }

    // 取值限制在 [0, 1] 之间
    var yPercent: Float
        get() {
            var value = mYPercent
            if (value < 0) {
                value = 0f
            } else if (value > 1) {
                value = 1f
            }
            return value
        }
        set(value) {
            var newValue = value
            if (newValue < 0) {
                newValue = 0f
            } else if (newValue > 1) {
                newValue = 1f
            }
            mYPercent = newValue
        }

    companion object {
        /**
         * Fixed id that Java serialization checks when reading an object back.
         */
        private const val serialVersionUID: Long = -14859
    }
}

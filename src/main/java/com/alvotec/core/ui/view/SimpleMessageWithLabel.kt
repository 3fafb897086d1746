/*
 * Shows a label and a message side by side in an inflated layout, and takes the texts and colours
 * of both from XML attributes. When neither colour is set, both fall back to one shared default. A
 * boolean attribute rewires the constraints so the message starts right at the label's right edge.
 * Callers can change either text afterwards, or take the two TextViews directly for more styling.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.alvotec.core.R
import com.alvotec.core.extension.toColor

class SimpleMessageWithLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val mLabelView: TextView
    private val mMessageView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_simple_message_with_label, this)
        mLabelView = findViewById(R.id.tv_label)
        mMessageView = findViewById(R.id.tv_message)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleMessageWithLabel)
        mLabelView.text = typedArray.getString(R.styleable.SimpleMessageWithLabel_label)
        mMessageView.text = typedArray.getString(R.styleable.SimpleMessageWithLabel_message)
        // Both colour lookups share this single fallback, so a layout that sets neither colour
        // shows label and message in the same colour.
        val defColor = R.color.text_color_666.toColor
        val labelColor = typedArray.getColor(R.styleable.SimpleMessageWithLabel_label_color, defColor)
        val messageColor = typedArray.getColor(R.styleable.SimpleMessageWithLabel_message_color, defColor)
        val closeLabel = typedArray.getBoolean(R.styleable.SimpleMessageWithLabel_message_close_label, false)
        typedArray.recycle()

        mLabelView.setTextColor(labelColor)
        mMessageView.setTextColor(messageColor)

        // With the flag set, the message width becomes 0 (match constraints) before the set is
        // cloned, so the clone carries it. The message's left side is then connected to the
        // label's right and the set is applied back to the container. Without the flag, the
        // inflated layout's own constraints stay.
        if (closeLabel) {
            // 消息紧贴在标签右侧
            (mMessageView.layoutParams as? ConstraintLayout.LayoutParams)?.width = 0
            val clContent = findViewById<ConstraintLayout>(R.id.cl_content)
            val constraintSet = ConstraintSet()
            constraintSet.clone(clContent)
            constraintSet.connect(R.id.tv_message, ConstraintSet.LEFT,
                                  R.id.tv_label, ConstraintSet.RIGHT)
            constraintSet.applyTo(clContent)
        }

    }

    fun getLabelView(): TextView {
        return mLabelView
    }

    fun getMessageView(): TextView {
        return mMessageView
    }

    /**
     * 设置右侧消息
     */
    fun setMessage(msg: String) {
        mMessageView.text = msg
    }

    /**
     * 设置左侧内容
     */
    fun setLabel(label: String) {
        mLabelView.text = label
    }
}

/*
 * Builds a compound input field from an inflated layout that holds a label, an edit box and a
 * delete icon, and fills the label text and the hint from XML attributes. Callers read the typed
 * text as a String or change the label and input type. Tapping the icon clears the box the same
 * way resetInputValue does.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alvotec.core.R

class SimpleInputWithLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val mLabel: TextView
    private val mInput: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.v_simple_input_with_label, this)
        // Attributes are read after inflation and recycled before the views are looked up. A
        // missing attribute yields null, which leaves the label or the hint empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleInputWithLabel)
        val label = typedArray.getString(R.styleable.SimpleInputWithLabel_label_name)
        val hint = typedArray.getString(R.styleable.SimpleInputWithLabel_hint)
        typedArray.recycle()
        mLabel = findViewById(R.id.tv_label)
        mLabel.text = label
        mInput = findViewById(R.id.et_input)
        mInput.hint = hint
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener { mInput.setText("") }
    }

    fun resetInputValue() {
        mInput.setText("")
    }

    fun getInputValue(): String = mInput.text.toString()

    fun setInputType(type: Int) {
        mInput.inputType = type
    }

    fun setLabelTitle(title: String) {
        mLabel.text = title
    }

}

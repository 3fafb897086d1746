/*
 * Attaches underline, click and text-colour spans to a caller's SpannableStringBuilder over a
 * start-to-end range, and masks phone numbers. Each span method changes the builder in place and
 * returns that same builder, so calls can be chained.
 */
package com.alvotec.core.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt

object TextSpanUtil {

    fun addUnderlineSpan(
        start: Int,
        end: Int,
        builder: SpannableStringBuilder
    ): SpannableStringBuilder {
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at start join the span, while text inserted
        // at end does not; all three span methods use it.
        builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun addClickSpan(
        start: Int,
        end: Int,
        builder: SpannableStringBuilder,
        click: (v: View) -> Unit,
        update: ((ds: TextPaint) -> Unit)? = null
    ): SpannableStringBuilder {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                click(p0)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The default link colour and underline are applied first, and the optional update
                // callback runs after them so it can override them.
                super.updateDrawState(ds)
                if (update != null) {
                    update(ds)
                }
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun addColorSpan(
        start: Int,
        end: Int,
        builder: SpannableStringBuilder,
        @ColorInt color: Int
    ): SpannableStringBuilder {
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun hideMiddlePhone(phone: String?): String {
        // Keeps the first three and last four characters, so "13812345678" becomes "138****5678";
        // null or any other length gives an empty string.
        return if (phone != null && phone.length == 11) {
            "${phone.substring(0, 3)}****${phone.substring(7, phone.length)}"
        } else {
            ""
        }
    }
}

/*
 * Chainable MaterialDialog helpers for button and message text colours, and for showing a dialog
 * only while its activity is alive. Button colours are applied from a global layout listener on
 * the action button. Because of that, the colour is set again on each layout pass instead of once.
 * The message colour, by contrast, is applied a single time when the helper is called.
 */
package com.alvotec.core.ui.dialogs

import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alvotec.core.R
import com.alvotec.core.extension.getToColor
import com.alvotec.core.ui.dialogs.util.Util

fun MaterialDialog.negativeButtonColor(@ColorInt color: Int? = null, @ColorRes colorRes: Int? = null): MaterialDialog {
    getActionButton(WhichButton.NEGATIVE).apply {
        // This listener fires on every global layout pass of the button's view tree, so the colour
        // chosen here is re-applied each time.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (color != null) {
                    setTextColor(color)
                } else {
                    // An explicit colour int wins over colorRes. If both are null, resource id 0
                    // is passed to getToColor.
                    setTextColor(getToColor(colorRes ?: 0))
                }
            }

        })
    }
    return this
}

/**
 * Works the same way as the negative button helper, but targets the positive button.
 */
fun MaterialDialog.positiveButtonColor(@ColorInt color: Int? = null, @ColorRes colorRes: Int? = null): MaterialDialog {
    getActionButton(WhichButton.POSITIVE).apply {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (color != null) {
                    setTextColor(color)
                } else {
                    setTextColor(getToColor(colorRes ?: 0))
                }
            }

        })
    }
    return this
}

fun MaterialDialog.messageColor(@ColorInt color: Int? = null, @ColorRes colorRes: Int? = null): MaterialDialog {
    // If the dialog has no md_text_message view, the call does nothing.
    findViewById<TextView>(R.id.md_text_message)?.apply {
        if (color != null) {
            setTextColor(color)

        } else {
            setTextColor(getToColor(colorRes ?: 0))
        }
    }
    return this
}

/**
 * Used by newDialog, so every dialog built there starts with R.color.negative_button on its
 * negative button.
 */
fun MaterialDialog.negativeButtonColor(): MaterialDialog {
    negativeButtonColor(null, R.color.negative_button)
    return this
}

fun MaterialDialog.showWithCheck(): MaterialDialog {
    // When the activity check fails, the dialog is returned without being shown.
    if (Util.checkActivityIsAlive(context)) {
        show()
    }
    return this
}

fun MaterialDialog.showWithCheck(func: MaterialDialog.() -> Unit): MaterialDialog {
    // The configuration block runs only when the dialog will actually be shown, and always before
    // show().
    if (Util.checkActivityIsAlive(context)) {
        func()
        show()
    }

    return this
}

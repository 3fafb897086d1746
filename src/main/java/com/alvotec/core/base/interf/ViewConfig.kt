/*
 * Declares mutable page settings: layout id, name, immersion, status text colour, keyboard, title
 * and binding flags.
 */
package com.alvotec.core.base.interf

interface ViewConfig {

    var layoutId: Int

    var pageName: String

    var needImmersion: Boolean

    var useDarkStatusTextColor: Boolean

    var hideKeyboard: Boolean

    var windowNoTitle: Boolean

    var useBinding: Boolean
}

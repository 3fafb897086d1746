package com.alvotec.core.base.interf

class DefaultViewConfig(
    override var layoutId: Int = -1,
    override var pageName: String = "",
    override var needImmersion: Boolean = true,
    override var useDarkStatusTextColor: Boolean = false,
    override var hideKeyboard: Boolean = true,
    override var windowNoTitle: Boolean = true,
    override var useBinding: Boolean = false,
) : ViewConfig

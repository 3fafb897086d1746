/*
 * Holds a page's display settings as mutable properties with defaults, implementing ViewConfig.
 * Extra setter functions and is-prefixed properties, each given its own JVM name, let Java pages
 * use setX and isX-style calls that all read and write the same underlying properties.
 */
package com.alvotec.core.base.interf

class DefaultViewConfig(
    override var layoutId: Int = -1,
    override var pageName: String = "",
    override var needImmersion: Boolean = true,
    override var useDarkStatusTextColor: Boolean = false,
    override var hideKeyboard: Boolean = true,
    override var windowNoTitle: Boolean = true,
    override var useBinding: Boolean = false,
) : ViewConfig {

    // 页面里的 Java 写法: setLayoutId(..)、isNeedImmersion = ..
    @JvmName("layoutIdSet")
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    @JvmName("needImmersionSet")
    fun setNeedImmersion(needImmersion: Boolean) {
        this.needImmersion = needImmersion
    }

    @JvmName("useDarkStatusTextColorSet")
    fun setUseDarkStatusTextColor(useDarkStatusTextColor: Boolean) {
        this.useDarkStatusTextColor = useDarkStatusTextColor
    }

    @JvmName("useBindingSet")
    fun setUseBinding(useBinding: Boolean) {
        this.useBinding = useBinding
    }

    /**
     * Alias of needImmersion: reads and writes go straight through, so both names always hold one
     * value.
     */
    var isNeedImmersion: Boolean
        @JvmName("isNeedImmersionGet") get() = needImmersion
        @JvmName("isNeedImmersionSet") set(value) {
            needImmersion = value
        }

    var isUseDarkStatusTextColor: Boolean
        @JvmName("isUseDarkStatusTextColorGet") get() = useDarkStatusTextColor
        @JvmName("isUseDarkStatusTextColorSet") set(value) {
            useDarkStatusTextColor = value
        }

    var isUseBinding: Boolean
        @JvmName("isUseBindingGet") get() = useBinding
        @JvmName("isUseBindingSet") set(value) {
            useBinding = value
        }
}

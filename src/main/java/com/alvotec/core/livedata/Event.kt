/*
 * Wraps a value so that the first reader gets it and every later reader gets null.
 */
package com.alvotec.core.livedata

/**
 * 只被消费一次的 LiveData 事件
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * 未被处理过时返回内容并标记为已处理, 否则返回 null
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            // A null content is indistinguishable from an already handled one.
            content
        }
    }

    /**
     * [getContentIfNotHandled] 的属性写法
     */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()
}

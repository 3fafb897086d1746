package com.alvotec.core.base

interface IBackPressHandler {
    /**
     * 是否拦截物理返回键
     * @return true 拦截，false 不处理
     */
    fun handleBackPress(): Boolean
}

package com.alvotec.core.base.interf

enum class NetStatus {
    EXCEPTION,  //请求网络异常
    EMPTY,  //空数据
    NORMAL  //正常请求数据
}

package com.alvotec.core.cache.file

//文件缓存key
object FileCacheKey {

    const val USER_DATA = "USER_DATA"//用户数据

    const val USER_TOKEN = "USER_TOKEN"//用户TOKEN

    //区域
    const val AREA_MD5 = "AREA_MD5"//地址文件md5

    const val AREA_DATA = "AREA_DATA"//地址文件内容

    //调试项
    const val DEBUG_NET_SETTING = "DEBUG_NET_SETTING"//网络调试
}

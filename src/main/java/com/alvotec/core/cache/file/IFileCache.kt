package com.alvotec.core.cache.file

/**
 * Description：文件缓存
 */
interface IFileCache {

    /**
     * 获取保存的缓存对象
     * @param key 缓存key
     * @param cachePath 是否是缓存 true-cache目录,false-files目录
     */
    fun <T> get(key: String, cachePath: Boolean = true): T?

    /**
     * 获取保存的缓存对象
     * @param key 缓存key
     * @param defaultValue 默认值
     * @param cachePath 是否是缓存 true-cache目录,false-files目录
     */
    fun <T> get(key: String, defaultValue: T?, cachePath: Boolean = true): T?

    /**
     * 添加保存的缓存对象
     * @param key 缓存key
     * @param cachePath 是否是缓存 true-cache目录,false-files目录
     */
    fun <T> put(key: String, value: T, cachePath: Boolean = true)

    /**
     * 移除缓存对象
     * @param key 缓存key
     */
    fun remove(key: String, cachePath: Boolean = true)

    /**
     * 是否存在key对应的缓存
     */
    fun hasCache(key: String, cachePath: Boolean = true): Boolean
}

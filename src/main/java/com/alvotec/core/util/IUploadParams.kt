package com.alvotec.core.util

import java.io.File

/**
 * 上传文件的参数
 */
interface IUploadParams {
    /**
     * 原地址(本地路径)
     */
    val originUrl: String

    /**
     * 要上传的文件
     */
    val file: File

    /**
     * 在上传列表中的位置
     */
    val index: Int
}

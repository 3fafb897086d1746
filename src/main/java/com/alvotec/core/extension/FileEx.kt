package com.alvotec.core.extension

import java.io.File

/**
 * 路径 [path] 上的文件是否存在
 */
fun isExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

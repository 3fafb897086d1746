package com.alvotec.core.extension

import android.text.TextUtils
import java.io.File

/**
 * 功能：本地文件是否存在
 */
fun isExist(path: String?): Boolean {
    return !TextUtils.isEmpty(path) && File(path!!).exists()
}

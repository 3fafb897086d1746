/*
 * Checks whether upload paths point at existing local files, and builds upload parameter objects.
 * getLocalUrl turns file and content URIs into filesystem paths and keeps a path only if it
 * exists. checkHasLocalUrls returns true at the first path that resolves.
 */
package com.alvotec.core.util

import android.net.Uri
import android.text.TextUtils
import com.alvotec.core.Foundation
import com.alvotec.core.extension.getContentPath
import com.alvotec.core.extension.getFilePath
import com.alvotec.core.extension.isExist
import java.io.File

object UploadUtil {
    fun checkHasLocalUrls(paths: List<String>?): Boolean {
        if (paths == null || paths.isEmpty()) {
            return false
        }
        for (imagePath in paths) {
            if (!TextUtils.isEmpty(getLocalUrl(imagePath))) {
                return true
            }
        }
        return false
    }

    fun getLocalUrl(path: String): String {
        var path = path

        // 文件类型的url，需要处理file
        val parse = Uri.parse(path)
        val scheme = parse.scheme
        // A path without a scheme, or with any other scheme such as http, goes to isExist
        // unchanged.
        if (scheme != null) {
            when (scheme) {
                "file" -> path = getFilePath(path) ?: ""
                "content" -> path = getContentPath(Foundation.appContext, path) ?: ""
                else -> {
                }
            }
        }
        return if (isExist(path)) {
            path
        } else {
            ""
        }
    }

    fun isWebUrl(path: String): Boolean {
        // This is only a prefix test, so any string that begins with "http" passes, "https"
        // included.
        return path.startsWith("http") || path.startsWith("https")
    }

    fun getUploadParams(originUrl: String, uploadFile: File, index: Int): IUploadParams {
        return BaseUploadParams.Builder()
            .originUrl(originUrl)
            .file(uploadFile)
            .index(index)
            .build()
    }
}

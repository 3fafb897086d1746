/*
 * Immutable upload parameters assembled through a Builder that collects the origin URL, file and
 * index and returns them as IUploadParams.
 */
package com.alvotec.core.util

import java.io.File

class BaseUploadParams private constructor(
    override val originUrl: String,
    override val file: File,
    override val index: Int
) : IUploadParams {

    class Builder {
        private var originUrl: String = ""
        private var file: File? = null
        private var index: Int = 0

        fun originUrl(originUrl: String) = apply { this.originUrl = originUrl }

        fun file(file: File) = apply { this.file = file }

        fun index(index: Int) = apply { this.index = index }

        fun build(): IUploadParams {
            // Throws IllegalStateException when file was never set. originUrl defaults to an empty
            // string and index to 0.
            return BaseUploadParams(originUrl, file ?: throw IllegalStateException("upload file not set"), index)
        }
    }
}

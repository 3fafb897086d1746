/*
 * Logs each completed media scan, writing the scanned path and the resulting content URI under the
 * ExternalStorage tag.
 */
package com.alvotec.core.util

import android.media.MediaScannerConnection
import android.net.Uri

import com.alvotec.core.log.L

/**
 * 图库扫描的监听实现
 *
 */
internal object ImageSaveUtilUpdateGalleryClosure : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        L.i("ExternalStorage", "Scanned $path:")
        L.i("ExternalStorage", "-> uri=$uri")
    }
}

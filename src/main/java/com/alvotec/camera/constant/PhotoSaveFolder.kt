/*
 * Builds the photo, crop and video folder paths as subfolders of one base folder under the
 * external storage root, computed once when the object first loads.
 */
package com.alvotec.camera.constant

import android.os.Environment
import com.alvotec.camera.R
import com.alvotec.core.extension.toResString
import java.io.File

object PhotoSaveFolder {
    val BASE_PATH =
            Environment.getExternalStorageDirectory().toString() + File.separator + "jjg_camera_"+R.string.camera_folder_suffix.toResString()
    val PHOTO_PATH = BASE_PATH + File.separator + "photo"
    val CROP_PATH = BASE_PATH + File.separator + "crop"
    val VIDEO_PATH = BASE_PATH + File.separator + "video"
}

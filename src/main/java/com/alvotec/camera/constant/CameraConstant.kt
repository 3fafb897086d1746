/*
 * Holds shared intent extra and argument keys, two request codes and defaults for the camera
 * screens: a maximum count of 9 and a video duration limit of 60.
 */
package com.alvotec.camera.constant

object CameraConstant {
    const val EXTRA_IS_FROM_CAMERA = "extra_is_from_camera"
    const val CAMERA_EXTRA_COMPLETE_LIST = "camera_extra_complete_list"
    const val CAMERA_REQUEST_COMPLETE = 0X222
    const val VIDEO_EXTRA_COMPLETE_LIST = "video_extra_complete_list"
    const val CAMERA_EXTRA_VIDEO_PATH = "camera_extra_video_path"
    const val CAMERA_ARG_MAX_NUM = "camera_arg_max_num"
    const val VIDEO_ARG_MAX_DURATION = "video_arg_max_duration"
    const val VIDEO_REQUEST_COMPLETE = 0x333
    const val DEFAULT_MAX_VIDEO_DURATION = 60
    const val DEFAULT_MAX_NUM = 9
}

/*
 * Lists the three capture modes: normal, photo and video.
 */
package com.alvotec.camera.constant

/**
 * 处理拍摄模式
 */
enum class CameraMode {
    NORMAL,
    PHOTO,
    VIDEO;
}

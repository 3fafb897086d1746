package com.alvotec.camera.component.preview

import java.io.Serializable

/**
 * 预览中的一张图片; selected 为是否仍选中(相册来源可取消选中)
 */
data class PhotoSelectedEntity(
    var url: String,
    var selected: Boolean = true
) : Serializable

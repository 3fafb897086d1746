/*
 * Pairs an item's url and video data with a mutable index and mask flag.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class MediaCheesedBean(
    val id: Int?,
    val url: String?,
    val isVideo: Boolean,
    val duration: Int,
    var cheesedIndex: Int = 0,
    var showMask: Boolean = false,
) : Serializable

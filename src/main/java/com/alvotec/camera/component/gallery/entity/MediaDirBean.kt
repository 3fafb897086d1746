/*
 * Describes one media directory by icon, name and count, with a mutable flag.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class MediaDirBean(
    val iconUrl: String?,
    val dirName: String?,
    val num: Int,
    var isCheesed: Boolean,
    val directory: MediaDir,
) : Serializable

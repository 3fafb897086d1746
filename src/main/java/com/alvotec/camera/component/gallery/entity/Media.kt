/*
 * Holds one gallery image or video with its path, bucket, modification time and duration, and can
 * be serialized.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class Media(
    val id: Int,
    val path: String?,
    val bucketId: String,
    val bucketName: String,
    val modifiedDate: Long,
    val isVideo: Boolean = false,
    val duration: Int = 0
) : Serializable {
    // Media items are identified by their id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        // Returns the id so that hashing matches equals and equal items hash alike.
        return id
    }
}

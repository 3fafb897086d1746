package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class MediaDir(
    val id: String?,
    var coverPath: String?,
    val name: String?,
    var dateModified: Long,
    val mediaList: MutableList<Media> = mutableListOf<Media>()
) : Serializable {
    // Two different directories are equal only when both have a non-empty id and id and name match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaDir) return false
        if (id.isNullOrEmpty()) return false
        if (other.id.isNullOrEmpty()) return false

        return id == other.id && name == other.name
    }

    // Empty id or name is left out of the hash
    override fun hashCode(): Int {
        if (id.isNullOrEmpty()) return if (name.isNullOrEmpty()) 0 else name.hashCode()
        var result = id.hashCode()
        if (name.isNullOrEmpty()) return result
        result = 31 * result + name.hashCode()
        return result
    }
}

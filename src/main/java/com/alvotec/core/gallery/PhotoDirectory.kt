/*
 * Groups gallery photos under one bucket, holding its id, name, cover path and date next to the
 * photo list that addPhoto fills.
 */
package com.alvotec.core.gallery

import java.io.Serializable

/**
 * 系统图库里的一个图片目录(bucket)
 */
class PhotoDirectory : Serializable {
    var id: String? = null
    var coverPath: String? = null
    var name: String? = null
    var dateAdded: Long = 0
    val photos: MutableList<Photo> = mutableListOf()

    /**
     * Recomputed on every read, so it includes photos added since the last read and builds a new
     * list each time.
     */
    val photoPaths: List<String>
        get() = photos.map { it.path }

    fun addPhoto(id: Int, path: String) {
        photos.add(Photo(id, path))
    }

    // 两个目录只有在 id 都非空时按 id 和 name 比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoDirectory) return false
        // A directory with a null or empty id equals only itself, since the identity check above
        // is its only way to return true.
        if (id.isNullOrEmpty()) return false
        if (other.id.isNullOrEmpty()) return false

        return id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        // Equal directories share a non-empty id and the same name, so the branches below give
        // them the same hash.
        if (id.isNullOrEmpty()) return if (name.isNullOrEmpty()) 0 else name.hashCode()
        var result = id.hashCode()
        if (name.isNullOrEmpty()) return result
        result = 31 * result + name.hashCode()
        return result
    }
}

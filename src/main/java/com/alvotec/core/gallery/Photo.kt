/*
 * Value type for one gallery image, whose equality and hash depend on the id alone.
 */
package com.alvotec.core.gallery

import java.io.Serializable

/**
 * 系统图库里的一张图片
 */
data class Photo(val id: Int, val path: String) : Serializable {
    // 同一张图片只看 id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo) return false
        // The path is ignored, so Photo(5, "a") equals Photo(5, "b").
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}

/*
 * Holds one image's id, display order and url, and can be passed between components either as a
 * Serializable or through a Parcel. Fields are written as long, int, string and read back in that
 * order.
 */
package com.alvotec.core.gallery.photoview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageInfoEntity(
        @SerializedName("id")
        var id: Long = 0L,
        @SerializedName("order")
        var order: Int = 0,
        @SerializedName("url")
        var url: String? = null,
) : Serializable, Parcelable {

    constructor(order: Int, url: String?) : this(0, order, url)
    /**
     * Reads id, order, then url. Changing this order without changing writeToParcel to match would
     * mix up the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(order)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ImageInfoEntity {
            return ImageInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}

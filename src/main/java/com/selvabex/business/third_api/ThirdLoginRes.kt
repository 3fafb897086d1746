/*
 * Holds one third-party login result as a Parcelable, so that ThirdApiManager.sendLoginRes can put
 * it into an Intent extra. The Parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them. Adding, removing or reordering a field means changing both methods
 * together, or the values will be read into the wrong fields.
 */
package com.selvabex.business.third_api

import android.os.Parcel
import android.os.Parcelable

//第三方登陆返回值
//type: 类型，见ThirdApiManager.WX / ThirdApiManager.QQ / ThirdApiManager.JG
//openId：openId
//code: 微信登录成功返回的code值
//token: 运营商登录返回token
data class ThirdLoginRes(val type: Int,
                         var usable: Boolean? = null,
                         var code: String? = null,
                         var openId: String? = null,
                         var nickname : String? = null,
                         var gender: String? = null,
                         var imgUrl: String? = null,
                         var token: String? = null,
                         var operator: String? = null) : Parcelable {
    /**
     * usable is read with readValue and a safe cast, so a null written by writeValue comes back as
     * null instead of false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // writeValue is used because it can record null, which a plain boolean write cannot.
        parcel.writeValue(usable)
        parcel.writeString(code)
        parcel.writeString(openId)
        parcel.writeString(nickname)
        parcel.writeString(gender)
        parcel.writeString(imgUrl)
        parcel.writeString(token)
        parcel.writeString(operator)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's parceling code finds the static CREATOR
     * field it looks up when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<ThirdLoginRes> {
        override fun createFromParcel(parcel: Parcel): ThirdLoginRes {
            return ThirdLoginRes(parcel)
        }

        override fun newArray(size: Int): Array<ThirdLoginRes?> {
            return arrayOfNulls(size)
        }
    }
}

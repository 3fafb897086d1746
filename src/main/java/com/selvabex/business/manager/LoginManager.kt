/*
 * Caches the logged-in employee's session values, each in a volatile field mirrored by one
 * shared-preferences key. Setters update the field and either write the key or remove it on null.
 * Getters return the field when it is set and otherwise read the key. clear() runs every setter
 * with null, so logging out wipes both memory and storage.
 */
package com.selvabex.business.manager

import com.google.gson.Gson
import com.selvabex.business.entity.raw.EmployeeEntity
import com.selvabex.business.entity.raw.EmployeeInfoEntity
import com.alvotec.core.cache.sp.SharedPreHelper

object LoginManager {

    /**
     * Volatile makes a value written on one thread visible to getters on other threads.
     */
    @Volatile
    private var mInfo: EmployeeEntity? = null

    @Volatile
    private var mUserId: Int? = null

    @Volatile
    private var mToken: String? = null

    @Volatile
    private var mWorkNumber: String? = null

    @Volatile
    private var mUserName: String? = null

    @Volatile
    private var mIdentity: EmployeeInfoEntity? = null


    @Volatile
    private var mPhone: String? = null

    /**
     * Preference keys; renaming one orphans values already stored under the old name.
     */
    private const val USER_ID = "userId"

    private const val TOKEN = "token"

    private const val INFO = "info"

    private const val WORK_NUMBER = "workNumber"

    private const val USER_NAME = "userName"

    private const val IDENTITY = "identity"

    private const val PHONE = "phone"

    /**
     * Serializes the two entity properties, info and identity, to and from JSON strings.
     */
    private val gson = Gson()

    fun clear() {
        info = null
        userId = null
        token = null
        workNumber = null
        userName = null
        identity = null
        phone = null
    }

    var info: EmployeeEntity?
        get() {
            // Unlike the scalar getters, this never assigns mInfo, so after a restart each read
            // parses the stored JSON again until the setter runs.
            if (mInfo != null) return mInfo
            var temp: EmployeeEntity? = null
            try {
                // Gson returns null for the empty default, and malformed JSON throws and is
                // swallowed, so both cases give null.
                temp = gson.fromJson(SharedPreHelper.getInstance().getStringValue(INFO, ""), EmployeeEntity::class.java)
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mInfo = value
            if (value == null) {
                // Removing the key rather than storing an empty string keeps the getter returning
                // null.
                SharedPreHelper.getInstance().removeKey(INFO)
            } else {
                SharedPreHelper.getInstance().setStringValue(INFO, gson.toJson(value))
            }
        }

    var userId: Int?
        get() {
            if (mUserId != null) return mUserId
            var temp: Int? = null
            try {
                // A missing key reads as 0 and gets cached, so userId is 0 rather than null when
                // nothing is stored. For example, after userId = null the next read returns 0 and
                // keeps returning it until the setter runs again.
                temp = SharedPreHelper.getInstance().getIntValue(USER_ID, 0)
                mUserId = temp
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mUserId = value
            if (value == null) {
                SharedPreHelper.getInstance().removeKey(USER_ID)
            } else {
                SharedPreHelper.getInstance().setIntValue(USER_ID, value)
            }
        }

    var token: String?
        get() {
            if (mToken != null) return mToken
            var temp: String? = null
            try {
                // A missing token reads as an empty string and is cached, so callers see "" rather
                // than null after clear().
                temp = SharedPreHelper.getInstance().getStringValue(TOKEN, "")
                mToken = temp
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mToken = value
            if (value == null) {
                SharedPreHelper.getInstance().removeKey(TOKEN)
            } else {
                SharedPreHelper.getInstance().setStringValue(TOKEN, value)
            }
        }

    var workNumber: String?
        get() {
            if (mWorkNumber != null) return mWorkNumber
            var temp: String? = null
            try {
                // Same pattern as token: a missing key yields "" and caches it.
                temp = SharedPreHelper.getInstance().getStringValue(WORK_NUMBER, "")
                mWorkNumber = temp
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mWorkNumber = value
            if (value == null) {
                SharedPreHelper.getInstance().removeKey(WORK_NUMBER)
            } else {
                SharedPreHelper.getInstance().setStringValue(WORK_NUMBER, value)
            }
        }

    var userName: String?
        get() {
            if (mUserName != null) return mUserName
            var temp: String? = null
            try {
                // As with token, a missing name becomes a cached empty string.
                temp = SharedPreHelper.getInstance().getStringValue(USER_NAME, "")
                mUserName = temp
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mUserName = value
            if (value == null) {
                SharedPreHelper.getInstance().removeKey(USER_NAME)
            } else {
                SharedPreHelper.getInstance().setStringValue(USER_NAME, value)
            }
        }

    var identity: EmployeeInfoEntity?
        get() {
            // Like info, the parsed identity is not cached, so every read re-parses until a setter
            // stores one.
            if (mIdentity != null) return mIdentity
            var temp: EmployeeInfoEntity? = null
            try {
                temp = gson.fromJson(SharedPreHelper.getInstance().getStringValue(IDENTITY, ""), EmployeeInfoEntity::class.java)
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mIdentity = value
            if (value == null) {
                SharedPreHelper.getInstance().removeKey(IDENTITY)
            } else {
                SharedPreHelper.getInstance().setStringValue(IDENTITY, gson.toJson(value))
            }
        }

    var phone: String?
        get() {
            if (mPhone != null) return mPhone
            var temp: String? = null
            try {
                // A missing phone yields a cached empty string, as with token.
                temp = SharedPreHelper.getInstance().getStringValue(PHONE, "")
                mPhone = temp
            } catch (_: Exception) {
            }
            return temp
        }
        set(value) {
            mPhone = value
            if (value == null) {
                SharedPreHelper.getInstance().removeKey(PHONE)
            } else {
                SharedPreHelper.getInstance().setStringValue(PHONE, value)
            }
        }
}

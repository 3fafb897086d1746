/*
 * Settles on one device identifier and persists it. init reuses a stored value, or else asks
 * IdentifierUtil and stores the first non-null of oaid, gaid and vaid. deviceIdentifier returns
 * that value, or the Android ID or an empty string before one is set.
 */
package com.selvabex.business.manager

import android.content.Context
import com.alvotec.core.cache.sp.SharedPreHelper
import com.alvotec.core.util.IdentifierUtil
import com.alvotec.core.util.PackageUtil

object IdentifierManager {

    private const val IDENTIFIER = "device_identifier"

    private var mIdentifier: String? = null

    fun init(context: Context) {
        mIdentifier = SharedPreHelper.getInstance().getStringValue(IDENTIFIER, "")
        // An empty stored string counts as missing, so the lookup repeats on each init until some
        // identifier has been saved.
        if (mIdentifier.isNullOrEmpty()) {
            // Store the first identifier the device provides
            IdentifierUtil.askIdentifier(context) { oaid, gaid, vaid ->
                if (oaid != null) {
                    mIdentifier = oaid
                    SharedPreHelper.getInstance().setStringValue(
                        IDENTIFIER, mIdentifier!!
                    )
                    // Returning here keeps a lower-priority id from overwriting the one just
                    // stored.
                    return@askIdentifier
                }
                if (gaid != null) {
                    mIdentifier = gaid
                    SharedPreHelper.getInstance().setStringValue(
                        IDENTIFIER, mIdentifier!!
                    )
                    return@askIdentifier
                }
                if (vaid != null) {
                    mIdentifier = vaid
                    SharedPreHelper.getInstance().setStringValue(
                        IDENTIFIER, mIdentifier!!
                    )
                    return@askIdentifier
                }
            }
        }
    }

    /**
     * The fallback is not stored, so the result can change once init's callback sets mIdentifier.
     */
    val deviceIdentifier: String
        get() = if (mIdentifier.isNullOrEmpty()) PackageUtil.getAndroidId() ?: "" else mIdentifier!!
}

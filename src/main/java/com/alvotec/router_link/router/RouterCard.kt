/*
 * Builds an Android Intent for a routed class and then starts or binds it. The constructor picks
 * the intent's component from cls. Activity and Service subclasses are targeted directly. Any
 * other class is opened through a host activity, with name stored as an extra. Callers chain the
 * put methods to add extras to that one shared intent, then finish with openActivity, openService
 * or bindService, which all use the context given at construction. EMPTY_CARD has no context, so
 * its intent stays blank and every launch method returns at once.
 */
package com.alvotec.router_link.router

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Parcelable
import com.alvotec.core.base.CommonActivity
import java.io.Serializable

@Suppress("HasPlatformType", "HasPlatformType")
class RouterCard(
    val cls: Class<out Any>,
    val context: Context?,
    val name: String,
    val moduleName: String,
    var requestCode: Int? = null,
    var flag: Int? = null
) {

    /**
     * Filled by init and the put methods. Every launch method sends this same instance, so extras
     * added after a launch only reach later launches.
     */
    val intent: Intent = Intent()

    init {
        val isActivityCls = Activity::class.java.isAssignableFrom(cls)
        val isServiceCls = Service::class.java.isAssignableFrom(cls)
        // With a null context nothing is set here, not even flag, so the intent stays empty and
        // the context?. calls below do nothing.
        context?.let {
            val isActivity = it is Activity
            if (isActivityCls || isServiceCls) {
                intent.component = ComponentName(it, cls)
            } else {
                // A class that is neither an Activity nor a Service opens inside
                // Router.commonActivityCls when that is set, else CommonActivity. The host
                // receives name under Constants.FRAGMENT_NAME.
                val mCls = Router.commonActivityCls ?: CommonActivity::class.java
                intent.component = ComponentName(it, mCls)
                intent.putExtra(Constants.FRAGMENT_NAME, name)
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an Application. Service targets skip it because the
            // flag concerns activity tasks.
            if (!isActivity && !isServiceCls) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // flag is read only here, so assigning it after construction does not change the
            // intent.
            flag?.let { flag ->
                intent.addFlags(flag)
            }
        }
    }

    /**
     * requestCode is read at call time. A result is requested only when requestCode is set and
     * context is an Activity; otherwise this falls back to a plain startActivity and the code is
     * dropped.
     */
    fun openActivity() {
        if (this === EMPTY_CARD) return
        requestCode?.let {
            if (context is Activity) {
                context.startActivityForResult(intent, it)
                return
            }
        }
        context?.startActivity(intent)
    }

    fun openService() {
        if (this === EMPTY_CARD) return
        context?.startService(intent)
    }

    fun bindService(
        serviceConnection: ServiceConnection,
        flags: Int = 0
    ) {
        if (this === EMPTY_CARD) return
        // Binding happens only from an Activity context. With any other context, or none, the call
        // does nothing and serviceConnection is not used.
        if (context is Activity) {
            context.bindService(intent, serviceConnection, flags)
        }
    }

    /**
     * Each put method skips a null value, which leaves any extra already stored under name in
     * place, and returns this so calls can be chained.
     */
    fun putInt(name: String, value: Int?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putLong(name: String, value: Long?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putBoolean(name: String, value: Boolean?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putChar(name: String, value: Char?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putShort(name: String, value: Short?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putFloat(name: String, value: Float?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putDouble(name: String, value: Double?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putByte(name: String, value: Byte?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putString(name: String, value: String?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putCharSequence(name: String, value: CharSequence?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putParcelable(name: String, value: Parcelable?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putParcelableArray(name: String, value: Array<Parcelable>?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putParcelableList(name: String, value: ArrayList<Parcelable>?): RouterCard {
        value?.let { intent.putParcelableArrayListExtra(name, it) }
        return this
    }

    fun putIntList(name: String, value: ArrayList<Int>?): RouterCard {
        value?.let { intent.putIntegerArrayListExtra(name, it) }
        return this
    }

    fun putStringList(name: String, value: ArrayList<String>?): RouterCard {
        value?.let { intent.putStringArrayListExtra(name, it) }
        return this
    }

    fun putCharSequenceList(name: String, value: ArrayList<CharSequence>?): RouterCard {
        value?.let { intent.putCharSequenceArrayListExtra(name, it) }
        return this
    }

    fun putSerializable(name: String, value: Serializable?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putBooleanArray(name: String, value: BooleanArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putByteArray(name: String, value: ByteArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putShortArray(name: String, value: ShortArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putCharArray(name: String, value: CharArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putIntArray(name: String, value: IntArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putLongArray(name: String, value: LongArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putFloatArray(name: String, value: FloatArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putDoubleArray(name: String, value: DoubleArray?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putStringArray(name: String, value: Array<String>?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putCharSequenceArray(name: String, value: Array<CharSequence>?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    fun putBundle(name: String, value: Bundle?): RouterCard {
        value?.let { intent.putExtra(name, it) }
        return this
    }

    /**
     * Copies every extra of the given intent into this one, and keys already present are
     * overwritten.
     */
    fun putExtras(value: Intent?): RouterCard {
        value?.let { intent.putExtras(it) }
        return this
    }

    fun putExtras(value: Bundle?): RouterCard {
        value?.let { intent.putExtras(it) }
        return this
    }

    companion object {
        /**
         * Shared placeholder card. With a null context, init sets no component, and the === checks
         * in the launch methods make every launch on it a no-op.
         */
        internal val EMPTY_CARD = RouterCard(Any::class.java, null, "empty", "", null, null)
    }

}

/*
 * Collects null-safe extension helpers: dismissing a dialog only while it is showing, JSON
 * conversion through one shared Gson, casting, file-to-URL conversion and zero defaults for
 * nullable numbers. toMap walks an object's class chain by reflection, keeping scalar and String
 * fields as they are, turning primitive arrays into comma-separated text via primaryArrayToString
 * and serializing other values to JSON.
 */
package com.alvotec.core.extension

import android.app.Dialog
import com.google.gson.Gson
import java.io.File
import java.math.BigDecimal
import java.net.URI
import java.net.URL
import java.util.HashMap
import kotlin.collections.joinToString
import kotlin.reflect.KProperty1

/**
 * One Gson instance serves toJson, toMap and primaryArrayToString.
 */
private val GSON = Gson()

/**
 * 功能：Dialog扩展函数
 */
fun Dialog?.safeDismiss() {
    this?.apply {
        if (isShowing) {
            dismiss()
        }
    }
}

/**
 * 功能：List->Json
 */
fun <T> List<T>.toJson(): String = GSON.toJson(this)

inline fun <reified T> Any.asType() : T? {
    return this as? T
}

/**
 * A null receiver gives null, and fields whose value is null are left out of the map; superclasses
 * are read later, so a non-null superclass field with the same name replaces the subclass entry.
 */
fun Any?.toMap(): Map<String, Any?>? {
    if (this == null) return null
    val map = HashMap<String, Any?>()
    var obj: Class<*>? = this.javaClass
    while (obj != Any::class.java) {
        obj?.declaredFields?.forEach { field ->
            field.isAccessible = true
            // 过滤java默认属性
            if(field.name == "serialVersionUID" || field.name == "\$change" || field.name == "Companion") return@forEach

            field.get(this)?.let {
                val key = field.name
                var value : Any? = it
                // Int::class.java and the like are primitive classes, so a nullable Int? field,
                // stored as a boxed Integer, is not normal and is saved as the JSON string "5"
                // rather than the number 5.
                if (!isNormalType(field.type)) {
                    if (field.type.isArray) {
                        // For an IntArray, field.type.name is "[I", so [1, 2] becomes "1, 2";
                        // object arrays fall through to JSON.
                        value = primaryArrayToString(field.type.name, value)
                    } else {
                        value = GSON.toJson(value)
                    }
                }
                map[key] = value
            }
        }
        obj =  obj?.superclass
    }
    return map
}

private fun primaryArrayToString(type: String, array: Any?) : String? {
    return when (type) {
        "[B" -> (array as? ByteArray)?.joinToString()
        "[D" -> (array as? DoubleArray)?.joinToString()
        "[F" -> (array as? FloatArray)?.joinToString()
        "[I" -> (array as? IntArray)?.joinToString()
        "[J" -> (array as? LongArray)?.joinToString()
        "[S" -> (array as? ShortArray)?.joinToString()
        "[Z" -> (array as? BooleanArray)?.joinToString()
        "[C" -> (array as? CharArray)?.joinToString()
        else -> GSON.toJson(array)
    }
}

private fun isNormalType(clazz: Class<*>) : Boolean {
    return clazz == String::class.java ||
            clazz == Int::class.java ||
            clazz == Long::class.java ||
            clazz == Boolean::class.java ||
            clazz == Float::class.java ||
            clazz == Double::class.java ||
            clazz == Short::class.java ||
            clazz == Char::class.java ||
            clazz == Byte::class.java
}

/**
 * A null receiver gives null, and any conversion exception is printed and also turns into null.
 */
fun File?.toURLIgnoreException(): URL? {
    return try {
        this?.toURI()?.toURL()
    } catch (e: Exception) {
        e.printStackTrace();
        null
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T, R> KProperty1<T, R>.getUnsafed(receive: Any): R = get(receive as T)

/**
 * 是否为0
 *
 * @return 是否为0
 */
fun Long?.isZero(): Boolean = this != null && this == 0L

fun Int?.orZero(): Int {
    return this ?: 0
}

fun Long?.orZero(): Long {
    return this ?: 0
}

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Float?.orZero(): Float {
    return this ?: 0.0F
}

fun BigDecimal?.orZero(): BigDecimal {
    return this ?: BigDecimal.valueOf(0.0)
}

/*
 * Converts between epoch-millisecond timestamps and date/time strings in fixed patterns, and
 * formats durations as clock-style text. All pattern-based conversions share one SimpleDateFormat
 * per thread: each call first applies its own pattern and then formats or parses, so the pattern
 * left behind by one call never affects the next. Parsers turn failures into 0, and formatters
 * return an empty string for null input. Day-boundary helpers and the current-time string use a
 * Calendar in the default time zone.
 */
package com.alvotec.core.util

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Formatter
import java.util.Locale

/**
 * Durations in milliseconds, typed as Int; for example DAY is 24 × 60 × 60 × 1000.
 */
const val DAY = 86400000
const val HOUR = 3600000
const val MINUTE = 60000
const val SECOND = 1000

// HH:mm
private const val PATTERN_H_M = "HH:mm"

// HH:mm:ss
private const val PATTERN_H_M_S = "HH:mm:ss"

// mm:ss
private const val PATTERN_M_S = "mm:ss"

// MM-dd
private const val PATTERN_M_D = "MM-dd"

// yyyy-MM
private const val PATTERN_Y_M = "yyyy-MM"

// yyyy/MM
private const val SLASH_PATTERN_Y_M = "yyyy/MM"

// yyyy-MM-dd
private const val PATTERN_Y_M_D = "yyyy-MM-dd"

// yyyy/MM/dd
private const val SLASH_PATTERN_Y_M_D = "yyyy/MM/dd"

// yyyy-MM-dd HH:mm
private const val PATTERN_Y_M_D_H_M = "yyyy-MM-dd HH:mm"

private const val SLASH_PATTERN_Y_M_D_H_M = "yyyy/MM/dd HH:mm"

// yyyy-MM-dd HH:mm:ss
private const val PATTERN_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss"

private const val SLASH_PATTERN_Y_M_D_H_M_S = "yyyy/MM/dd HH:mm:ss"

/**
 * Each thread gets its own formatter, created with the default locale when first used on that
 * thread. This keeps the shared mutable formatter from being used by two threads at once.
 */
private val mFormatHolder = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}

/**
 * initialValue never returns null, so the non-null assertion holds.
 */
private val mFormat: SimpleDateFormat get() = mFormatHolder.get()!!

/**
 * Returns 0 for null input and for any string that fails to parse as yyyy-MM-dd HH:mm:ss.
 */
fun String?.strTimeToLong(): Long {
    if (this == null) {
        return 0
    }
    return try {
        mFormat.applyPattern(PATTERN_Y_M_D_H_M_S)
        val parse = mFormat.parse(this)
        parse?.time ?: 0
    } catch (ex: Exception) {
        0
    }
}

/**
 * The pattern is applied before the null check, so a null receiver still changes the thread's
 * pattern and then returns "". Every formatter below follows the same shape.
 */
fun Long?.minuteS(): String {
    mFormat.applyPattern(PATTERN_M_S)
    return mFormat.format(this ?: return "")
}

fun Long?.hourMS(): String {
    mFormat.applyPattern(PATTERN_H_M_S)
    return mFormat.format(this ?: return "")
}

fun Long?.hourM(): String {
    mFormat.applyPattern(PATTERN_H_M)
    return mFormat.format(this ?: return "")
}

fun Long?.yearM(): String {
    mFormat.applyPattern(PATTERN_Y_M)
    return mFormat.format(this ?: return "")
}

fun Long?.slashYearM(): String {
    mFormat.applyPattern(SLASH_PATTERN_Y_M)
    return mFormat.format(this ?: return "")
}

fun Long?.yearMD(): String {
    mFormat.applyPattern(PATTERN_Y_M_D)
    return mFormat.format(this ?: return "")
}

fun Long?.slashYearMD(): String {
    mFormat.applyPattern(SLASH_PATTERN_Y_M_D)
    return mFormat.format(this ?: return "")
}

fun Long?.monthD(): String {
    mFormat.applyPattern(PATTERN_M_D)
    return mFormat.format(this ?: return "")
}

fun Long?.slashMonthD(): String {
    mFormat.applyPattern(PATTERN_M_D)
    return mFormat.format(this ?: return "")
}

fun Long?.yearMDHM(): String {
    mFormat.applyPattern(PATTERN_Y_M_D_H_M)
    return mFormat.format(this ?: return "")
}

fun Long?.slashYearMDHM(): String {
    mFormat.applyPattern(SLASH_PATTERN_Y_M_D_H_M)
    return mFormat.format(this ?: return "")
}

fun Long?.yearMDHMS(): String {
    mFormat.applyPattern(PATTERN_Y_M_D_H_M_S)
    return mFormat.format(this ?: return "")
}

fun Long?.slashYearMDHMS(): String {
    mFormat.applyPattern(SLASH_PATTERN_Y_M_D_H_M_S)
    return mFormat.format(this ?: return "")
}

/**
 * A parse exception yields 0 instead of null.
 */
fun String.yearMD2Long(): Long? {
    return try {
        mFormat.applyPattern(PATTERN_Y_M_D)
        mFormat.parse(this)?.time
    } catch (e: Exception) {
        0
    }
}

fun String.yearMDHM2Long(): Long? {
    return try {
        mFormat.applyPattern(PATTERN_Y_M_D_H_M)
        mFormat.parse(this)?.time
    } catch (e: Exception) {
        0
    }
}

fun String.slashYearMDHM2Long(): Long? {
    return try {
        mFormat.applyPattern(SLASH_PATTERN_Y_M_D_H_M)
        mFormat.parse(this)?.time
    } catch (e: Exception) {
        0
    }
}

fun String.yearMDHMS2Long(): Long? {
    return try {
        mFormat.applyPattern(PATTERN_Y_M_D_H_M_S)
        mFormat.parse(this)?.time
    } catch (e: Exception) {
        0
    }
}

/**
 * Clears the time-of-day fields in the default time zone. For example, 15:42:10.123 on a given day
 * becomes 00:00:00.000 of that same day.
 */
fun Long.dayBegin(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * Returns the last millisecond of the same local day, so dayBegin()..dayEnd() covers the whole day
 * inclusively.
 */
fun Long.dayEnd(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.timeInMillis
}

fun Long?.getStringForTime(): String {
    val sb = StringBuilder()
    val mFormatter = Formatter(sb, Locale.getDefault())
    // Long.MIN_VALUE + 1 marks an unset time
    val timeMs: Long = if (this == null || this == java.lang.Long.MIN_VALUE + 1) 0 else this
    val prefix = if (timeMs < 0) "-" else ""
    // Rounds to the nearest second, with halves rounded up, working on the absolute value so the
    // sign is kept in prefix. For example, 3,599,600 ms becomes 3600 s, which prints as "1:00:00";
    // -61,000 ms prints as "-01:01".
    val totalSeconds = (Math.abs(timeMs) + 500) / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    sb.setLength(0)
    // The hour field appears only when it is non-zero, and it is not zero-padded.
    return if (hours > 0) {
        mFormatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
    } else {
        mFormatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
    }
}

/**
 * The receiver is in seconds, not milliseconds. It is not rounded and carries no sign handling:
 * 3725 gives "1:02:05" and 125 gives "02:05".
 */
fun Long?.secondsToTime(): String {
    this ?: return ""
    val sb = StringBuilder()
    val mFormatter = Formatter(sb, Locale.getDefault())
    val seconds = this % 60
    val minutes = this / 60 % 60
    val hours = this / 3600
    sb.setLength(0)
    return if (hours > 0) {
        mFormatter.format("%s%d:%02d:%02d", "", hours, minutes, seconds).toString()
    } else {
        mFormatter.format("%s%02d:%02d", "", minutes, seconds).toString()
    }
}

fun is24HourFormat(context: Context): Boolean {
    return DateFormat.is24HourFormat(context)
}

/**
 * Applies the caller's pattern to the shared formatter. That pattern stays set on this thread
 * until another function applies its own.
 */
fun customTimeStr(pattern: String, time: Long?): String {
    mFormat.applyPattern(pattern)
    return mFormat.format(time ?: return "")
}

/**
 * Unlike the fixed-pattern parsers, this one has no try/catch, so parse exceptions reach the
 * caller.
 */
fun customTime(pattern: String, time: String): Long? {
    mFormat.applyPattern(pattern)
    return mFormat.parse(time)?.time
}

fun getCurrentHourMin(context: Context): String {
    val is24Hour = is24HourFormat(context)
    val currentSecond = Calendar.getInstance()
    // In 12-hour mode, hours 13–23 become 1–11, and every other hour is left unchanged. Fields are
    // not zero-padded, so 14:05:09 shows as "2:5:9".
    val hour = currentSecond.get(Calendar.HOUR_OF_DAY).let {
        if (!is24Hour) {
            if (it > 12) {
                it - 12
            } else {
                it
            }
        } else {
            it
        }
    }
    val minute = currentSecond.get(Calendar.MINUTE)
    val second = currentSecond.get(Calendar.SECOND)
    return "$hour:$minute:$second"
}

/**
 * 以上扩展函数的函数写法, 如 yearMD(time)
 */
@JvmName("strTimeToLongOf")
fun strTimeToLong(time: String?): Long = time.strTimeToLong()

@JvmName("yearMDOf")
fun yearMD(time: Long?): String = time.yearMD()

@JvmName("yearMDHMOf")
fun yearMDHM(time: Long?): String = time.yearMDHM()

@JvmName("slashYearMDHMOf")
fun slashYearMDHM(time: Long?): String = time.slashYearMDHM()

@JvmName("yearMDHMSOf")
fun yearMDHMS(time: Long?): String = time.yearMDHMS()

@JvmName("yearMD2LongOf")
fun yearMD2Long(time: String): Long? = time.yearMD2Long()

@JvmName("yearMDHMS2LongOf")
fun yearMDHMS2Long(time: String): Long? = time.yearMDHMS2Long()

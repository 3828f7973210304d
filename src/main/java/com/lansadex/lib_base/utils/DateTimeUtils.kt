package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeUtils {

    fun toDateTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    // Renamed on the JVM: otherwise both toDateTime forms compile to one signature.
    @JvmName("longToDateTime")
    fun Long.toDateTime(pattern: String): String = toDateTime(this, pattern)

    /**
     * Parses this text with pattern; 0 when it cannot be parsed.
     */
    fun String.toTimestamp(pattern: String): Long =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this)?.time }.getOrNull() ?: 0L

    /**
     * Whole days from this time to other.
     */
    fun Long.calculateTimeDifference(other: Long): Long = TimeUnit.MILLISECONDS.toDays(other - this)

    /**
     * True on the first call for key on each new local day; the last day is kept in MMKVUtils.
     */
    fun isUpdate(time: Long, key: String): Boolean = isNewDay(time, "isUpdate_$key")

    // Same rule as isUpdate, with its own stored keys.
    fun isUpdate2(time: Long, key: String): Boolean = isNewDay(time, "isUpdate2_$key")

    private fun isNewDay(time: Long, storeKey: String): Boolean {
        val day = toDateTime(time, "yyyyMMdd")
        if (MMKVUtils.get(storeKey, "") == day) return false
        MMKVUtils.save(storeKey, day)
        return true
    }
}

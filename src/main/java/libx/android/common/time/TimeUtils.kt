package libx.android.common.time

import java.util.Calendar

/** True when the time (ms) falls on today's date in the device's time zone. */
fun isToday(timeMillis: Long): Boolean {
    val day = Calendar.getInstance().apply { timeInMillis = timeMillis }
    val now = Calendar.getInstance()
    return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}

/** Whole minutes in a span of milliseconds. */
fun mSeconds2Min(timeMillis: Long): Long = timeMillis / 60_000L

/** Whole hours in a span of milliseconds. */
fun mSeconds2Hour(timeMillis: Long): Long = timeMillis / 3_600_000L

/** A span of milliseconds as a clock reads it: "HH:mm:ss" with the hours, else "mm:ss". */
fun formatTimeToPos(timeMillis: Long, withHour: Boolean): String {
    val secs = timeMillis / 1000L
    return if (withHour) {
        String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60)
    } else {
        String.format("%02d:%02d", secs / 60, secs % 60)
    }
}

/** The device's time zone offset from UTC now, in seconds. */
fun deviceTimeZoneSecond(): Int = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

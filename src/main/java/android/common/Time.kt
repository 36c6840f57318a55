package android.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day of the year (1..366) of the given time in the device's time zone.
 */
fun dayOfYear(millis: Long): Int =
    Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_YEAR)

/**
 * Date and time in the device's time zone, e.g. "05.03.2024 14:07".
 */
fun Long.formatTime(): String =
    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(this))

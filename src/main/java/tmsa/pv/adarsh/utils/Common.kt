/*
 * Converts timestamp strings from UTC into the device's default time zone for display, measures
 * how many hours or minutes have passed since a UTC timestamp, and adds two small helpers for
 * nullable strings and click listeners. Each conversion builds a fresh SimpleDateFormat fixed to
 * UTC for parsing, then a second formatter in TimeZone.getDefault() for printing, so calls share
 * no formatter state. Each String? extension forwards to the plain function of the same name. Null
 * or empty input yields "-" only in the formatting functions, while the difference functions hand
 * it straight to the parser.
 */
package tmsa.pv.adarsh.utils

import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The receiver becomes the first JVM parameter, which gives this extension the same JVM signature
 * as the top-level function below, so the JvmName keeps the two apart.
 */
@JvmName("getLocalTimeDateOf")
fun String?.getLocalTimeDate() = getLocalTimeDate(this)

/**
 * Parses an instant ending in a literal Z as UTC and prints it in the device zone as a 12-hour
 * time, a newline, then day/month/two-digit year. For example, 14:30 UTC on a device at UTC+05:30
 * prints as 08:00 PM followed by the date. A string that doesn't match the input pattern makes
 * parse throw ParseException, which is not caught.
 */
fun getLocalTimeDate(timeDate: String?): String {
    return if (timeDate != null && timeDate.isNotEmpty()) {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date? = utcFormat.parse(timeDate)

        val pstFormat = SimpleDateFormat("hh:mm a,\ndd/MM/yy", Locale.ENGLISH)
        pstFormat.timeZone = TimeZone.getDefault()

        pstFormat.format(utcDate)
    } else {
        "-"
    }
}


/**
 * Same UTC-to-local path with caller-supplied patterns: inputPattern is read in UTC and
 * outputPattern is printed in the default zone, and null or empty input still returns "-".
 */
fun getLocalTimeDate(timeDate: String?, inputPattern: String, outputPattern: String): String {
    return if (timeDate != null && timeDate.isNotEmpty()) {
        val utcFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date? = utcFormat.parse(timeDate)

        val pstFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
        pstFormat.timeZone = TimeZone.getDefault()

        pstFormat.format(utcDate)
    } else {
        "-"
    }
}


@JvmName("getLocalTimeDatePrevious5MinOf")
fun String?.getLocalTimeDatePrevious5Min(inputPattern: String, outputPattern: String) =
    getLocalTimeDatePrevious5Min(this, inputPattern, outputPattern)

/**
 * Shifts the parsed instant back five minutes before formatting, so 10:03 UTC becomes 09:58 UTC
 * and is then printed in the device zone. The Calendar only carries the instant, so adding minutes
 * is not affected by its own zone.
 */
fun getLocalTimeDatePrevious5Min(timeDate: String?, inputPattern: String, outputPattern: String): String {
    return if (timeDate != null && timeDate.isNotEmpty()) {
        val utcFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date? = utcFormat.parse(timeDate)
        val cal = Calendar.getInstance()
        cal.time = utcDate
        cal.add(Calendar.MINUTE,-5);
        val pstFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
        pstFormat.timeZone = TimeZone.getDefault()

        pstFormat.format(cal.time)
    } else {
        "-"
    }
}

/**
 * DateFormat.format accepts a Number as epoch milliseconds, so the Long is printed directly in the
 * default zone with no parsing step.
 */
fun convertMillsToLocalDate(dateInMilliseconds: Long, dateFormat: String): String {
    val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    simpleDateFormat.timeZone = TimeZone.getDefault()
    return simpleDateFormat.format(dateInMilliseconds)
}

/**
 * Tries format1 first, and any exception from that attempt falls through to format2; an exception
 * there reaches the caller. The result is now minus the parsed UTC instant, truncated toward zero
 * by toHours, so 150 minutes ago gives 2 and 90 minutes in the future gives -1.
 */
fun getHrsDifferenceWithCurrentTime(timeDate: String?, format1: String = "", format2: String = ""): Long {
    return try {
        // Without a Locale argument this formatter uses the default locale, unlike the converters
        // above.
        val utcFormat = SimpleDateFormat(format1)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date = utcFormat.parse(timeDate)
        val myTime = Date().time - utcDate.time
        TimeUnit.MILLISECONDS.toHours(myTime)
    } catch (e: java.lang.Exception) {
        val utcFormat = SimpleDateFormat(format2)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date = utcFormat.parse(timeDate)
        val myTime = Date().time - utcDate.time
        TimeUnit.MILLISECONDS.toHours(myTime)
    }
}

/**
 * Same two-pattern fallback as the hour version but truncated to whole minutes, so 179 seconds ago
 * gives 2.
 */
fun getMinDifferenceWithCurrentTime(timeDate: String?, format1: String = "", format2: String = ""): Long {
    return try {
        val utcFormat = SimpleDateFormat(format1)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date = utcFormat.parse(timeDate)
        val myTime = Date().time - utcDate.time
        TimeUnit.MILLISECONDS.toMinutes(myTime)
    } catch (e: java.lang.Exception) {
        val utcFormat = SimpleDateFormat(format2)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate: Date = utcFormat.parse(timeDate)
        val myTime = Date().time - utcDate.time
        TimeUnit.MILLISECONDS.toMinutes(myTime)
    }
}

@JvmName("getHrsDifferenceWithCurrentTimeOf")
fun String?.getHrsDifferenceWithCurrentTime() = getHrsDifferenceWithCurrentTime(this)

/**
 * Fixed-pattern variant with no fallback: a string that doesn't match the pattern throws from
 * parse and reaches the caller.
 */
fun getHrsDifferenceWithCurrentTime(timeDate: String?): Long {
    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate: Date = utcFormat.parse(timeDate)
    val myTime = Date().time - utcDate.time
    return TimeUnit.MILLISECONDS.toHours(myTime)
}


@JvmName("getMinDifferenceWithCurrentTimeOf")
fun String?.getMinDifferenceWithCurrentTime() = getMinDifferenceWithCurrentTime(this)

/**
 * Minute counterpart of the function above, using the same fixed UTC pattern.
 */
fun getMinDifferenceWithCurrentTime(timeDate: String?): Long {
    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate: Date = utcFormat.parse(timeDate)
    val myTime = Date().time - utcDate.time
    return TimeUnit.MILLISECONDS.toMinutes(myTime)
}

fun String?.getString(): String {
    return this ?: ""
}

/**
 * Wraps the callback in SafeClickListener and installs that wrapper as the view's click listener,
 * which replaces any listener set earlier.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

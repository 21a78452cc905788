/*
 * Converts Joda DateTime values to and from the API's string forms and works out the bounds of a
 * week. Days travel as yyyyMMdd, training session times as timestamps with milliseconds and a zone
 * offset, and tracking dates as yyyy-MM-dd. The week checks build on getWeekStart and getWeekEnd,
 * which take the first and last day of the week from the date extensions. The first login date is
 * read from the default shared preferences.
 */
package se.ixdazo.viktklubb.utils.date

import android.content.Context
import android.preference.PreferenceManager
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import se.ixdazo.viktklubb.core.extensions.getFirstDayOfWeek
import se.ixdazo.viktklubb.core.extensions.getLastDayOfWeek
import se.ixdazo.viktklubb.core.extensions.withTimeAtEndOfDay
import se.ixdazo.viktklubb.model.Date
import android.text.format.DateUtils as AndroidDateUtils

/**
 * Date formats of the API: days as yyyyMMdd, training session times as timestamps.
 */
object DateUtils {

    /**
     * Joda formatters are immutable and thread-safe, so one shared instance serves every call.
     */
    private val apiDateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMMdd")
    /**
     * Z prints the offset without a colon, such as +0100.
     */
    private val trainingSessionTimeFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    @JvmField
    val trackingDateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    @JvmStatic
    fun formatApiDateTime(dateTime: DateTime): String = apiDateFormat.print(dateTime)

    /**
     * parseDateTime throws IllegalArgumentException when the string does not match yyyyMMdd.
     */
    @JvmStatic
    fun parseApiDateTime(date: String): DateTime = apiDateFormat.parseDateTime(date)

    @JvmStatic
    fun formatTrainingSessionTime(date: Date): String = trainingSessionTimeFormat.print(date.dateTime)

    @JvmStatic
    fun parseTrainingSessionTime(time: String): Date = Date(trainingSessionTimeFormat.parseDateTime(time))

    /**
     * Uses the device's locale and default time zone, and shows both the date and the time.
     */
    @JvmStatic
    fun formatBlogPostDateTime(context: Context, dateTime: DateTime): String =
        AndroidDateUtils.formatDateTime(
            context,
            dateTime.millis,
            AndroidDateUtils.FORMAT_SHOW_DATE or AndroidDateUtils.FORMAT_SHOW_TIME
        )

    /** Monday 00:00 of the week the day is in. */
    @JvmStatic
    fun getWeekStart(dateTime: DateTime): DateTime = dateTime.getFirstDayOfWeek()

    /** Sunday 23:59:59.999 of the week the day is in. */
    @JvmStatic
    fun getWeekEnd(dateTime: DateTime): DateTime = dateTime.getLastDayOfWeek().withTimeAtEndOfDay()

    /**
     * Both bounds are inclusive, so a date at exactly Monday 00:00 or Sunday 23:59:59.999 counts
     * as within the week.
     */
    @JvmStatic
    fun isDateWithinWeek(weekDate: DateTime, date: DateTime): Boolean =
        !date.isBefore(getWeekStart(weekDate)) && !date.isAfter(getWeekEnd(weekDate))

    /**
     * The week is the one around now in the default time zone, so the answer changes as a new week
     * begins.
     */
    @JvmStatic
    fun isDateWithinCurrentWeek(date: DateTime): Boolean = isDateWithinWeek(DateTime.now(), date)

    /** Saved by NavigationRepository.saveFirstRunDate; Date(0) when not saved yet. */
    @JvmStatic
    fun getFirstLoginDate(context: Context): Date = Date(
        PreferenceManager.getDefaultSharedPreferences(context)
            .getLong("com.oblera.ship_first_login_date", 0L)
    )
}

/*
 * Wraps an epoch-millisecond instant in a value type that Android can parcel, compares by instant,
 * and answers calendar questions through a Joda DateTime in the default time zone. Each accessor
 * and operation builds a fresh DateTime from milliseconds, and results come back as new Date
 * values, so an instance never changes. Parsing and formatting pair up: parseApiDate and
 * parseApiDateTime read the same patterns that toApiPathDate and toApiAcceptedTimestamp write.
 * Day, week and month helpers snap instants to boundaries, for example the start of a month or the
 * last millisecond of a year.
 */
package se.ixdazo.viktklubb.model

import android.icu.text.SimpleDateFormat
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat

import java.util.Calendar
import java.util.Locale
import java.util.Date as JavaDate

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Weeks
import org.joda.time.format.DateTimeFormat

import se.ixdazo.viktklubb.core.extensions.getFirstDayOfWeek
import se.ixdazo.viktklubb.core.extensions.getLastDayOfWeek
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.withTimeAtEndOfDay
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.utils.date.DateUtils
import se.ixdazo.viktklubb.utils.date.PathDate

data class Date(
    val milliseconds: Long
) : Parcelable, Comparable<Date> {

    // region date creator

    constructor(dateTime: DateTime) : this(dateTime.millis)
    /**
     * The no-argument form yields the instant at zero milliseconds.
     */
    constructor() : this(0)

    companion object {

        fun now(): Date {
            return Date(DateTime.now().millis)
        }

        fun parse(dateString: String, pattern: String): Date {
            val dateFormat = DateTimeFormat.forPattern(pattern)
            // Joda's parseDateTime throws IllegalArgumentException when the text does not match
            // the pattern, so malformed API strings fail here.
            return dateFormat.parseDateTime(dateString).toParcelableDate()
        }

        fun parseApiDate(dateString: String): Date {
            return parse(dateString, "yyyyMMdd")
        }

        fun parseApiDateTime(dateString: String): Date {
            return parse(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        }

        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<Date> = object : Parcelable.Creator<Date> {
            override fun createFromParcel(parcel: Parcel) = Date(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<Date>(size)
        }
    }

    // endregion

    // region date info

    val dateTime: DateTime
        get() = dateTime()

    fun dateTime(): DateTime {
        return DateTime(milliseconds)
    }

    fun javaDate(): JavaDate {
        return JavaDate(milliseconds)
    }

    val dayOfMonth: Int get() = dateTime.dayOfMonth
    /**
     * Joda numbers weekdays from Monday as 1 to Sunday as 7, which isSunday and isWeekend rely on.
     */
    val dayOfWeek: Int get() = dateTime.dayOfWeek

    val dayOfYear: Int get() = dateTime.dayOfYear

    /**
     * Monday gives 0 and Sunday gives 6.
     */
    val dayOfWeekFrom0: Int get() = dateTime.dayOfWeek - 1
    val year: Int get() = dateTime.year

    val monthOfYear: Int get() = dateTime.monthOfYear

    val isSunday: Boolean
        get() {
            return dateTime.dayOfWeek == 7
        }

    /**
     * Unlike the getters around it, this is computed once, when the instance is built.
     */
    val weekOfYear: Int = dateTime.weekOfWeekyear

    val weekOfMonth: Int
        get() {
            val calendar = Calendar.getInstance(CountryVariants.locale)
            calendar.time = javaDate()
            // With this set to 1, the partial week that holds the 1st counts as week 1, and the
            // first weekday comes from the country locale.
            calendar.minimalDaysInFirstWeek = 1
            return calendar.get(Calendar.WEEK_OF_MONTH)
        }

    /**
     * Also computed once at construction, for example 29 for a February in a leap year.
     */
    val daysInMonth: Int = dateTime.dayOfMonth().maximumValue

    fun weeksBetween(anotherDate: Date) = Weeks.weeksBetween(dateTime, anotherDate.dateTime).weeks

    /**
     * Counts whole days and is negative when anotherDate is earlier: Monday 00:00 to Wednesday
     * 12:00 gives 2.
     */
    fun daysBetween(anotherDate: Date) = Days.daysBetween(dateTime, anotherDate.dateTime).days

    fun format(pattern: String, useBestTimePattern: Boolean = true): String {
        val builtFormat =
            if (useBestTimePattern)
                // The pattern is treated as a skeleton and reordered for the device locale, so API
                // formats pass false to keep their exact layout.
                DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
            else
                pattern
        val formatter = SimpleDateFormat(builtFormat)
        return formatter.format(javaDate())
    }

    fun toApiPathDate(): String {
        return format("yyyyMMdd", false)
    }

    fun toApiAcceptedTimestamp(): String {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", false)
    }

    // endregion

    // region date logic

    fun isYesterday(): Boolean {
        val yesterday = DateTime.now().minusDays(1)
        // Compares year and day of year, so any time on the previous calendar day matches.
        return yesterday.year() == dateTime.year() && yesterday.dayOfYear() == dateTime.dayOfYear()
    }

    fun isToday(): Boolean {
        val today = DateTime.now()
        return today.year() == dateTime.year() && today.dayOfYear() == dateTime.dayOfYear()
    }

    fun isTomorrow(): Boolean {
        val tomorrow = DateTime.now().plusDays(1)
        return tomorrow.year() == dateTime.year() && tomorrow.dayOfYear() == dateTime.dayOfYear()
    }

    fun isWithinCurrentYear() = DateTime.now().year() == dateTime.year()

    fun isWithinSameYear(another: Date) = dateTime.year == another.year

    fun isWithinSameMonth(another: Date) =
        dateTime.year == another.year && dateTime.monthOfYear == another.monthOfYear

    fun isSameDay(another: Date?): Boolean {
        if (another == null) {
            return false
        }
        val sourceDate = dateTime
        val anotherDate = another.dateTime
        val yearMatch = sourceDate.year() == anotherDate.year()
        val dayMatch = sourceDate.dayOfYear() == anotherDate.dayOfYear()
        return yearMatch && dayMatch
    }

    override fun compareTo(other: Date) = milliseconds.compareTo(other.milliseconds)

    /**
     * Compares exact instants, so two times on the same day can still differ.
     */
    fun isBefore(another: Date) = this.milliseconds < another.milliseconds

    /**
     * Both sides are first moved to midnight, so only the calendar day counts and an earlier hour
     * on the same day is not before.
     */
    fun isDayBeforeDay(another: Date) = dateTime
        .withMillisOfDay(0)
        .isBefore(another.dateTime.withMillisOfDay(0))

    fun isAfter(another: Date) = this.milliseconds > another.milliseconds

    fun isFirstDayOfWeek(): Boolean {
        return dateTime.dayOfWeek == 1
    }

    fun isFirstDayOfMonth(): Boolean {
        return dateTime.dayOfMonth == 1
    }

    // endregion

    // region date operations

    override fun toString(): String {
        return format("dd-MM-yyyy | HH:mm | SSS", false)
    }

    fun toDebugDate(): String {
        return format("dd-MM-yyyy", false)
    }

    fun minusDays(days: Int): Date = dateTime.minusDays(days).toParcelableDate()

    fun plusDays(days: Int): Date = dateTime.plusDays(days).toParcelableDate()

    fun minusWeeks(weeks: Int): Date = dateTime.minusWeeks(weeks).toParcelableDate()

    fun plusWeeks(weeks: Int): Date = dateTime.plusWeeks(weeks).toParcelableDate()

    fun minusMonths(months: Int): Date = dateTime.minusMonths(months).toParcelableDate()

    /**
     * Gives the first day of the month that lies months minus 1 before this one: from any day in
     * May with months 3, June 1 becomes March 1.
     */
    fun getLeftDateForCalendarSwitch(months: Int) = this
        .plusMonths(1)
        .getFirstDayOfMonth()
        .minusMonths(months)
        .getFirstDayOfMonth()

    fun plusMonths(months: Int): Date = dateTime.plusMonths(months).toParcelableDate()

    /**
     * Gives the last day of the month that lies months minus 1 after this one: from any day in May
     * with months 3, April 1 becomes July 1 and then July 31. Snapping to the 1st before adding
     * months avoids Joda's end-of-month clamping, and the time of day is kept.
     */
    fun getRightDateForCalendarSwitch(months: Int) = this
        .minusMonths(1)
        .getFirstDayOfMonth()
        .plusMonths(months)
        .getLastDayOfMonth()

    fun plusYears(years: Int): Date = dateTime.plusYears(years).toParcelableDate()

    fun minusYears(years: Int): Date = dateTime.minusYears(years).toParcelableDate()

    fun minusHours(hours: Int): Date = dateTime.minusHours(hours).toParcelableDate()

    fun minusMinutes(minutes: Int): Date = dateTime.minusMinutes(minutes).toParcelableDate()

    fun getFirstDayOfWeek(): Date = dateTime.getFirstDayOfWeek().toParcelableDate()

    /**
     * Unlike getLastDayOfMonth, this also resets the time to midnight.
     */
    fun getFirstDayOfMonth(): Date = dateTime.withDayOfMonth(1).withMillisOfDay(0).toParcelableDate()

    fun getLastDayOfWeek(): Date = dateTime.getLastDayOfWeek().toParcelableDate()

    fun getLastDayOfMonth(): Date {
        // Changes only the day of the month and keeps the time of day, unlike getMonthEnd.
        return dateTime.withDayOfMonth(dateTime.dayOfMonth().maximumValue).toParcelableDate()
    }

    fun isWithinWeek(weekDate: Date) = DateUtils.isDateWithinWeek(weekDate.dateTime, dateTime)

    fun isWithinCurrentWeek() = isWithinWeek(Date.now())

    fun isWithinCurrentMonth() =
        DateTime.now().year == dateTime.year && DateTime.now().monthOfYear == dateTime.monthOfYear

    fun isWithinMonth(month: Date) =
        month.year == dateTime.year && month.monthOfYear == dateTime.monthOfYear

    fun withTimeAtStartOfDay(): Date = dateTime.withTimeAtStartOfDay().toParcelableDate()

    fun getWeekStart(): Date = dateTime.getFirstDayOfWeek().toParcelableDate()

    fun getWeekEnd(): Date { return DateUtils.getWeekEnd(dateTime).toParcelableDate() }

    fun isInThePast(): Boolean {
        // Both sides are cut to the start of their day, so the result is true only for a day
        // before today, not for an earlier hour today.
        val currentTime = Date.now().withTimeAtStartOfDay()
        val providedTime = withTimeAtStartOfDay()
        return currentTime.isAfter(providedTime)
    }

    fun isPastDay(): Boolean {
        val currentTime = now()
        val currentYear = currentTime.year
        val currentDay = currentTime.dayOfYear
        // Gives the same answer as isInThePast by comparing the year and then the day of year: any
        // earlier year counts, whatever its day number.
        return currentYear > year || (currentYear == year && currentDay > dayOfYear)
    }

    fun isLastSaturday(): Boolean = now().minusDays(7).dayOfWeek == 6

    fun isWeekend(): Boolean = dayOfWeek == 6  ||  dayOfWeek == 7

    fun withTimeAtEndOfDay(): Date = dateTime.withTimeAtEndOfDay().toParcelableDate()

    fun getMonthStart() : Date {
        return dateTime
            .withDayOfMonth(1)
            .withMillisOfDay(0)
            .toParcelableDate()
    }

    fun getMonthEnd() : Date {
        return dateTime
            .dayOfMonth().withMaximumValue()
            .plusDays(1)
            .withMillisOfDay(0)
            .minusMillis(1)
            .toParcelableDate()
    }

    fun getYearStart() : Date {
        return dateTime
            .withMonthOfYear(1)
            .toParcelableDate()
            .getMonthStart()
    }

    fun getYearEnd() : Date {
        return dateTime
            .withMonthOfYear(12)
            .toParcelableDate()
            .getMonthEnd()
    }

    fun toPathDate(): PathDate {
        return PathDate.from(this)
    }

    // endregion

    // region parcelable

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(milliseconds)
    }

    // endregion

    // region equals and hashCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Date) return false
        // Equality and hashCode rest only on milliseconds, matching compareTo, so equal instants
        // from any constructor are interchangeable as map keys.
        return milliseconds == other.milliseconds
    }

    override fun hashCode(): Int {
        return milliseconds.hashCode()
    }

    // endregion
}

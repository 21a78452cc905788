/*
 * Joda DateTime extensions for day comparison, day and week boundaries, and conversion into the
 * app's Date, PathDate and API string forms. Formatting and conversion are delegated to DateUtils
 * and PathDate.
 */
package se.ixdazo.viktklubb.core.extensions

import android.content.Context

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarFragment
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.date.DateUtils
import se.ixdazo.viktklubb.utils.date.PathDate

/**
 * Both sides are set to midnight before comparing. Joda equality also compares the chronology and
 * zone, so a match needs the receiver to be in the default zone.
 */
fun DateTime.isToday(): Boolean = withMillisOfDay(0) == DateTime.now().withMillisOfDay(0)

fun DateTime.formattedBlogPostDateTime(context: Context): String = DateUtils.formatBlogPostDateTime(context, this)

fun DateTime.toParcelableDate() = Date(millis)

fun DateTime.toPathDate() = PathDate.from(this)

fun DateTime.toApiDateString() = DateUtils.formatApiDateTime(this)

/**
 * In-range dates come back truncated to midnight. Out-of-range dates are replaced by the
 * CalendarBarFragment boundary day itself.
 */
fun DateTime.calendarBarSafeDateTime(): DateTime {
    val candidateDate = withMillisOfDay(0)
    return when {
        candidateDate.isBefore(CalendarBarFragment.FAR_LEFT_DAY) -> CalendarBarFragment.FAR_LEFT_DAY
        candidateDate.isAfter(CalendarBarFragment.FAR_RIGHT_DAY) -> CalendarBarFragment.FAR_RIGHT_DAY
        else -> candidateDate
    }
}

/**
 * This takes the next day's start and subtracts 1 ms, giving 23:59:59.999 on the receiver's day.
 */
fun DateTime.withTimeAtEndOfDay(): DateTime = plusDays(1).withTimeAtStartOfDay().minus(1)

/**
 * Joda weeks start on Monday, so a Wednesday maps to the Monday before it, at midnight.
 */
fun DateTime.getFirstDayOfWeek(): DateTime = withDayOfWeek(DateTimeConstants.MONDAY).withMillisOfDay(0)

/**
 * A Wednesday maps to the following Sunday, at midnight.
 */
fun DateTime.getLastDayOfWeek(): DateTime = withDayOfWeek(DateTimeConstants.SUNDAY).withMillisOfDay(0)

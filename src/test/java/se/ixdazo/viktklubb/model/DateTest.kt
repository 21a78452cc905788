/*
 * Tests the compact yyyyMMdd day format used in API paths, in both directions, and the week
 * bounds. A fixed Wednesday afternoon is used throughout. Formatting and parsing a day drop the
 * time of day, while the training session format keeps it. Weeks run from Monday at 00:00 to
 * Sunday at 23:59:59.999.
 */
package se.ixdazo.viktklubb.model

import android.app.Application
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.utils.date.DateUtils
import se.ixdazo.viktklubb.utils.date.PathDate

/** Days as the API's paths and queries carry them, and the week rules built on them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTest {
    /**
     * The 15:30 time shows which conversions keep the time and which cut it to the day.
     */
    private val wednesday = Date(DateTime(2024, 2, 28, 15, 30))

    @Test
    fun apiDatesAreCompactDaysBothWays() {
        assertEquals("20240228", wednesday.toApiPathDate())
        assertEquals("20240228", PathDate.from(wednesday).toString())
        assertEquals("20240228", DateUtils.formatApiDateTime(wednesday.dateTime))
        // Parsing a day gives midnight, not the 15:30 it was formatted from.
        assertEquals(DateTime(2024, 2, 28, 0, 0), DateUtils.parseApiDateTime("20240228"))
        assertTrue(Date.parseApiDate("20240228").isSameDay(wednesday))
        val session = DateUtils.parseTrainingSessionTime(DateUtils.formatTrainingSessionTime(wednesday))
        // The round trip keeps the time, because the result equals the 15:30 value.
        assertEquals(wednesday, session)
    }

    @Test
    fun weeksRunFromMondayMidnightToTheEndOfSunday() {
        assertEquals(DateTime(2024, 2, 26, 0, 0), DateUtils.getWeekStart(wednesday.dateTime))
        assertEquals(DateTime(2024, 3, 3, 23, 59, 59, 999), DateUtils.getWeekEnd(wednesday.dateTime))
        assertTrue(Date(DateTime(2024, 3, 3, 23, 0)).isWithinWeek(wednesday))
        // One millisecond past the week end falls into the next week.
        assertFalse(Date(DateTime(2024, 3, 4, 0, 0)).isWithinWeek(wednesday))
        // 2024 is a leap year, so February has 29 days.
        assertEquals(29, wednesday.daysInMonth)
    }
}

package se.ixdazo.viktklubb.features.logbook.calendarbar

import androidx.fragment.app.Fragment
import org.joda.time.DateTime

/**
 * The logbook's calendar bar. Its pages span FAR_LEFT_DAY to FAR_RIGHT_DAY; dates outside are
 * clamped to them (DateTime.calendarBarSafeDateTime).
 */
class CalendarBarFragment : Fragment() {
    companion object {
        val FAR_LEFT_DAY: DateTime = DateTime.now().minusYears(5).withMillisOfDay(0)
        val FAR_RIGHT_DAY: DateTime = DateTime.now().plusYears(1).withMillisOfDay(0)
    }
}

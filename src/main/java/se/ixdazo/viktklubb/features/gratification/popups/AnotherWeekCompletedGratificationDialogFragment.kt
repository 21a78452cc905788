/*
 * Hosts the recurring week-completed popup in a dialog fragment and renders it through a
 * ComposeView. The Gratification travels in the arguments bundle under GRATIFICATION_KEY. The
 * secondary constructor puts it there, and it is read back on each composition to build the
 * description. getDescription picks its wording by comparing applicableDate with today: this week,
 * last week, or an explicit date range for any other week. Both the button and a dismiss request
 * close the fragment.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gratification

/**
 * The empty constructor lets Android recreate the fragment after a configuration change or process
 * death. State survives that only through the arguments bundle.
 */
class AnotherWeekCompletedGratificationDialogFragment constructor() : GratificationDialogFragment() {

    constructor(gratification: Gratification) : this() {
        arguments = Bundle().apply {
            putParcelable("GRATIFICATION_KEY", gratification)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // A variant is drawn on each composition; the first one is kept while the popup shows.
            val drawnData = getRandomizedAnotherWeekCompletedPopupData()
            val popupData = remember { drawnData }
            AnotherWeekCompletedGratificationPopup(
                description = getDescription(requireArguments().getParcelable("GRATIFICATION_KEY")!!),
                onDismissRequest = { dismiss() },
                onButtonClicked = { dismiss() },
                popupData = popupData
            )
        }
    }

    private fun getDescription(gratification: Gratification): String {
        val today = Date.now()
        val applicableDate = gratification.applicableDate
        val applicableDateIsWithinTheLastWeek = applicableDate.isWithinWeek(today.minusWeeks(1))
        // A missing count is passed as a single space, so the format argument is never null.
        val completedLoggedDays = gratification.completedLoggedDays
            ?.toString() ?: " "
        // The current week is checked before the previous one. Any other applicableDate, including
        // one in a later week, falls through to the date-range branch.
        return if (applicableDate.isWithinWeek(today)) {
            getString(
                R.string.label_gratification_recurring_week_completed_description,
                completedLoggedDays
            )
        } else if (applicableDateIsWithinTheLastWeek) {
            getString(
                R.string.label_gratification_recurring_previous_week_completed_description,
                completedLoggedDays
            )
        } else {
            val applicableWeekStartDate = applicableDate.getWeekStart()
            val applicableWeekEndDate = applicableDate.getWeekEnd()
            // Month is shown once when the whole week falls in the same month
            val dateRangeDescription: String = if (applicableWeekStartDate.monthOfYear == applicableWeekEndDate.monthOfYear) {
                // For example, a week starting on the 3rd and ending on the 9th of one month
                // yields "3 - 9 " followed by the month formatted as MMM.
                applicableWeekStartDate.dayOfMonth.toString() +
                        " - " + applicableWeekEndDate.dayOfMonth.toString() +
                        " " + applicableWeekStartDate.format("MMM")
            } else {
                // A week running from the 28th into the 6th of the next month formats each end as
                // d MMM and joins them with " - ".
                applicableWeekStartDate.format("d MMM") +
                        " - " + applicableWeekEndDate.format("d MMM")
            }

            // The earlier-week resource takes the count first and the date range second.
            getString(
                R.string.label_gratification_recurring_earlier_week_completed_description,
                completedLoggedDays,
                dateRangeDescription
            )
        }
    }
}

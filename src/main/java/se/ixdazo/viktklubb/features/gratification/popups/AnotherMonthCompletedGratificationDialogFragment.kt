/*
 * Shows the month-completed gratification popup as a dialog fragment. The day count and date are
 * stored in the fragment's arguments at creation, and onCreateView reads them back to render the
 * Compose popup, which dismisses the dialog from either callback.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment
import se.ixdazo.viktklubb.model.Date

class AnotherMonthCompletedGratificationDialogFragment() : GratificationDialogFragment() {

    /**
     * Values go into the arguments Bundle rather than fields because Android recreates fragments
     * through the empty constructor and restores only the arguments.
     */
    constructor(loggedDaysInMonth: Int, applicableDate: Date) : this() {
        val data = Bundle().apply {
            putInt("DAYS_COUNT_KEY", loggedDaysInMonth)
            putParcelable("APPLICABLE_DATE_KEY", applicableDate)
        }
        arguments = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The keys must match those written in the constructor; a missing date makes the
                // !! throw.
                AnotherMonthCompletedGratificationPopup(
                    loggedDaysInMonth = requireArguments().getInt("DAYS_COUNT_KEY"),
                    applicableDate = requireArguments()
                        .getParcelable<Date>("APPLICABLE_DATE_KEY")!!,
                    onDismissRequest = { dismiss() },
                    onButtonClicked = { dismiss() }
                )
            }
        }
}

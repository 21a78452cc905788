/*
 * Shows the first-week-completed popup in a dialog fragment. The day count is stored in the
 * arguments bundle and turned into the text the popup displays.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstWeekCompletedGratificationDialogFragment : GratificationDialogFragment {

    /**
     * The framework needs a no-argument constructor to recreate the fragment, so the day count is
     * read back from the saved arguments rather than kept in a field.
     */
    constructor() : super()

    constructor(daysCountAsWeek: Int) : this() {
        arguments = Bundle().apply {
            putInt("DAYS_COUNT_KEY", daysCountAsWeek)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FirstWeekCompletedGratificationPopup(
                    daysText = requireArguments().getInt("DAYS_COUNT_KEY").toString(),
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() }
                )
            }
        }
    }
}

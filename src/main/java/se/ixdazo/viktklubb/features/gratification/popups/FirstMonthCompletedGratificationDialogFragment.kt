/*
 * Hosts the first-month-completed popup in a dialog fragment by returning a ComposeView as the
 * fragment's view. The button callback and the dismiss request both close the dialog.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstMonthCompletedGratificationDialogFragment : GratificationDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so this view can only be built
        // while the fragment has a host.
        return ComposeView(requireContext()).apply {
            setContent {
                FirstMonthCompletedGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                )
            }
        }
    }
}

/*
 * Hosts the over-kcal gratification popup in a dialog fragment whose view is a ComposeView. The
 * companion's showDialogFragment creates the fragment and shows it. The popup's button and its
 * dismiss request both call dismiss(), so either one closes the dialog.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class OverKcalALotGratificationDialogFragment() : GratificationDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on the fragment instance, so recompositions reuse the same callback object
                // instead of building a new lambda each time.
                val onButtonClicked = remember(this@OverKcalALotGratificationDialogFragment) { { dismiss() } }
                val onDismissRequest = remember(this@OverKcalALotGratificationDialogFragment) { { dismiss() } }

                OverKcalALotGratificationPopup(
                    onButtonClicked = onButtonClicked,
                    onDismissRequest = onDismissRequest,
                )
            }
        }
    }

    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            // The class's simple name becomes the fragment's tag in the activity's support
            // fragment manager.
            OverKcalALotGratificationDialogFragment().show(activity.supportFragmentManager, OverKcalALotGratificationDialogFragment::class.simpleName)
        }
    }
}

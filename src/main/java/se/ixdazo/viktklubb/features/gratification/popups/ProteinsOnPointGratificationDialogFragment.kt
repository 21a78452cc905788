/*
 * Hosts the proteins-on-point gratification popup in a dialog fragment whose view is a
 * ComposeView. The popup is fed one randomized content variant, held for the life of the
 * composition. The companion's showDialogFragment creates the fragment and shows it, and both the
 * button and the dismiss request call dismiss().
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

class ProteinsOnPointGratificationDialogFragment() : GratificationDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on the fragment instance, so the same closing lambdas survive
                // recomposition.
                val onButtonClicked = remember(this@ProteinsOnPointGratificationDialogFragment) { { dismiss() } }
                val onDismissRequest = remember(this@ProteinsOnPointGratificationDialogFragment) { { dismiss() } }
                // A variant is drawn on each composition; the first one is kept while the popup shows.
                val drawnData = getRandomizedProteinsOnPointPopupData()
                // remember has no keys here, so draws made on later recompositions are ignored.
                // Only a new composition, such as one for a recreated view, stores a fresh
                // variant.
                val popupData = remember { drawnData }

                ProteinsOnPointGratificationPopup(
                    onButtonClicked = onButtonClicked,
                    onDismissRequest = onDismissRequest,
                    popupData = popupData
                )
            }
        }
    }

    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            ProteinsOnPointGratificationDialogFragment().show(activity.supportFragmentManager, ProteinsOnPointGratificationDialogFragment::class.simpleName)
        }
    }
}

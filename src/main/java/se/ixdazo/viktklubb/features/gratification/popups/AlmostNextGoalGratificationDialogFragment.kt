/*
 * Shows the almost-next-goal popup as a dialog fragment whose view is a ComposeView. The content
 * draws random popup data and passes it to the popup composable. Both a dismiss request and the
 * button close the fragment. The companion helper creates the fragment and shows it through the
 * activity's support fragment manager.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class AlmostNextGoalGratificationDialogFragment : GratificationDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // A variant is drawn on each composition; the first one is kept while the popup shows.
                val drawnData = getRandomizedAlmostNextGoalPopupData()
                // remember has no keys, so the first draw survives recomposition; a recreated view
                // starts a new composition and draws again.
                val popupData = remember { drawnData }
                AlmostNextGoalGratificationPopup(
                    onDismissRequest = { dismiss() },
                    onButtonClicked = { dismiss() },
                    popupData = popupData
                )
            }
        }
    }

    companion object {
        /**
         * The tag is the class simple name, which is the name the fragment manager stores this
         * dialog under.
         */
        fun showDialogFragment(activity: FragmentActivity) {
            AlmostNextGoalGratificationDialogFragment().show(
                activity.supportFragmentManager,
                AlmostNextGoalGratificationDialogFragment::class.simpleName
            )
        }
    }

}

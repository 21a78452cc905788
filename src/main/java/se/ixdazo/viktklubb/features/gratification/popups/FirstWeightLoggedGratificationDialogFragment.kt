/*
 * Hosts the first-weight-logged popup in a dialog fragment, so it can be shown through a
 * FragmentManager from an activity.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstWeightLoggedGratificationDialogFragment : GratificationDialogFragment() {
    /**
     * Returns a ComposeView instead of inflating a layout. Both the button and a dismiss request
     * close the fragment through dismiss().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            FirstWeightLoggedGratificationPopup(
                onButtonClicked = { dismiss() },
                onDismissRequest = { dismiss() },
            )
        }
    }

    companion object {
        /**
         * Shows a fresh instance on the activity's support fragment manager, tagged with the
         * class's simple name.
         */
        fun showDialogFragment(activity: FragmentActivity) = FirstWeightLoggedGratificationDialogFragment()
            .show(activity.supportFragmentManager, FirstWeightLoggedGratificationDialogFragment::class.simpleName)
    }
}

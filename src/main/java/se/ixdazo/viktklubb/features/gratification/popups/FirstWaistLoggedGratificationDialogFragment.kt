/*
 * Shows the first-waist-logged celebration as a dialog whose whole view is a Compose tree. The
 * companion helper creates it and shows it on an activity's fragment manager. Tapping the button
 * or dismissing the popup closes the dialog the same way.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstWaistLoggedGratificationDialogFragment : GratificationDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned instead of an inflated layout, so the dialog's UI comes
        // entirely from setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                FirstWaistLoggedGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() }
                )
            }
        }
    }

    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            FirstWaistLoggedGratificationDialogFragment().show(
                activity.supportFragmentManager,
                FirstWaistLoggedGratificationDialogFragment::class.simpleName
            )
        }
    }
}

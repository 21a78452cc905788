/*
 * Shows the lower-weight gratification popup as a dialog fragment. The fragment's view is a
 * ComposeView whose content is the popup, and both the button and any dismiss request close the
 * dialog. The companion helper creates a new instance and shows it through the activity's support
 * fragment manager.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedLowerWeightThanBeforeGratificationDialogFragment : GratificationDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() is valid here because onCreateView runs while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                LoggedLowerWeightThanBeforeGratificationPopup(
                    onButtonClicked = ::dismiss,
                    onDismissRequest = ::dismiss
                )
            }
        }
    }

    companion object {
        /**
         * The class's simple name is used as the tag, so the shown fragment can be found by that
         * tag. No existing tag is checked first, so calling this twice adds a second instance.
         */
        fun showDialogFragment(activity: FragmentActivity) {
            LoggedLowerWeightThanBeforeGratificationDialogFragment().show(
                activity.supportFragmentManager,
                LoggedLowerWeightThanBeforeGratificationDialogFragment::class.simpleName
            )
        }
    }
}

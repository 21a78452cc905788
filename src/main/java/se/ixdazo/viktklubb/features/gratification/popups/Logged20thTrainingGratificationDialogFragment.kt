/*
 * Hosts Logged20thTrainingGratificationPopup in a dialog fragment. The companion creates the
 * fragment and shows it through the activity's fragment manager. onCreateView then returns a
 * ComposeView holding the popup, and both the dismiss request and the button close the dialog.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class Logged20thTrainingGratificationDialogFragment : GratificationDialogFragment() {

    /**
     * The inflater and container go unused, because Compose builds the whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Logged20thTrainingGratificationPopup(
                    onDismissRequest = { dismiss() },
                    onButtonClicked = { dismiss() }
                )
            }
        }
    }

    companion object {
        /**
         * The tag is the class's simple name, so the fragment can be found by it. show commits a
         * transaction, so it must run before the activity saves its state.
         */
        fun showDialogFragment(activity: FragmentActivity) =
            Logged20thTrainingGratificationDialogFragment()
                .show(
                    activity.supportFragmentManager,
                    Logged20thTrainingGratificationDialogFragment::class.simpleName
                )
    }
}

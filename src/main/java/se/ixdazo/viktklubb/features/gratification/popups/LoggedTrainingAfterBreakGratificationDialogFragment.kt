/*
 * Hosts the LoggedTrainingAfterBreakGratificationPopup composable inside a dialog fragment. A
 * caller passes an activity to showDialogFragment, which shows a new instance through that
 * activity's fragment manager. onCreateView then builds a Compose view whose two callbacks both
 * close the dialog.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedTrainingAfterBreakGratificationDialogFragment : GratificationDialogFragment() {

    /**
     * Returns a ComposeView instead of inflating a layout, so the inflater and container go
     * unused; requireContext succeeds here because the fragment is attached while its view is
     * created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The button and the dismiss request both call dismiss(), so either one closes the
                // dialog the same way.
                LoggedTrainingAfterBreakGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() }
                )
            }
        }

    companion object {
        /**
         * Uses the class's simple name as the fragment tag, so findFragmentByTag can find the
         * shown instance later.
         */
        fun showDialogFragment(activity: FragmentActivity) = LoggedTrainingAfterBreakGratificationDialogFragment().show(
            activity.supportFragmentManager,
            LoggedTrainingAfterBreakGratificationDialogFragment::class.simpleName
        )
    }
}

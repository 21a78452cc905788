/*
 * Hosts the LoggedTrainingSecondTimeThisWeekGratificationPopup composable inside a dialog
 * fragment. The activity-based showDialogFragment helper creates and shows a new instance.
 * onCreateView builds a Compose view whose callbacks both close the dialog.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedTrainingSecondTimeThisWeekGratificationDialogFragment : GratificationDialogFragment() {

    /**
     * Builds the content in code as a ComposeView, leaving the inflater and container unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Routes both the button and the dismiss request to dismiss().
                LoggedTrainingSecondTimeThisWeekGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() }
                )
            }
        }

    companion object {
        /**
         * Tags the fragment with its simple class name so the fragment manager can look it up by
         * that tag.
         */
        fun showDialogFragment(activity: FragmentActivity) = LoggedTrainingSecondTimeThisWeekGratificationDialogFragment().show(
            activity.supportFragmentManager,
            LoggedTrainingSecondTimeThisWeekGratificationDialogFragment::class.simpleName
        )
    }
}

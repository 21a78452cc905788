/*
 * Hosts the five-day logging completion popup in a dialog fragment. When the fragment builds its
 * view, it first records in shared preferences that the dialog has been displayed. It then returns
 * a ComposeView whose button and dismiss callbacks both close the dialog. The companion's helper
 * is the entry point that shows the fragment from an activity.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.core.extensions.sharedPreferencesEditor
import se.ixdazo.viktklubb.features.gratification.ChallengeCompletedDialogFragment

class Log5DaysCompletedPopupDialogFragment : ChallengeCompletedDialogFragment() {

    /**
     * commit() writes the flag synchronously before the UI is built, and the write repeats
     * whenever the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Store true for this key in sharedPrefs, to remember that this dialog has been displayed
        requireActivity().sharedPreferencesEditor()
            .putBoolean(KEY, true)
            .commit()

        return ComposeView(requireContext()).apply {
            setContent {
                Log5DaysCompletedPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                )
            }
        }
    }

    companion object {
        private const val KEY = "com.oblera.ship_was_log_food_5x_in_a_row_challenge_completed_displayed"
        /**
         * Does not read the stored flag, so every call shows a new instance, tagged with the
         * class's simple name.
         */
        fun showDialogFragment(activity: FragmentActivity) {
            Log5DaysCompletedPopupDialogFragment().show(
                activity.supportFragmentManager,
                Log5DaysCompletedPopupDialogFragment::class.simpleName
            )
        }
    }
}

/*
 * Hosts the first-month-of-program popup in a dialog fragment, using a ComposeView as the
 * fragment's view, and closes the dialog on either the button callback or the dismiss request. The
 * companion offers a single call that creates the fragment and shows it on an activity.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstMonthOfProgramGratificationDialogFragment : GratificationDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FirstMonthOfProgramGratificationPopup(
                    onButtonClicked = {
                        dismiss()
                    },
                    onDismissRequest = {
                        dismiss()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The class's simple name is the fragment tag, which lets callers look the dialog up in
         * supportFragmentManager. Nothing checks for an existing instance, so calling this twice
         * shows two dialogs.
         */
        fun showDialogFragment(activity: FragmentActivity) {
            FirstMonthOfProgramGratificationDialogFragment().show(
                activity.supportFragmentManager, FirstMonthOfProgramGratificationDialogFragment::class.simpleName
            )
        }
    }
}

/*
 * Shows a congratulation popup in a dialog fragment by hosting Compose content in a ComposeView.
 * The companion function creates a new instance and shows it through the activity's support
 * fragment manager. When the view is created, one set of randomized popup data is drawn and handed
 * to the popup composable, whose button and dismiss callbacks both close this fragment.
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

class LoggedWeightAfterBreakGratificationDialogFragment : GratificationDialogFragment() {

    companion object {

        /**
         * The tag is the class's simple name, so the shown dialog can be looked up through the
         * same fragment manager by that name.
         */
        fun showDialogFragment(activity: FragmentActivity) {
            LoggedWeightAfterBreakGratificationDialogFragment().show(
                activity.supportFragmentManager,
                LoggedWeightAfterBreakGratificationDialogFragment::class.simpleName,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // onCreateView runs while the fragment is attached, so requireContext has a context to
        // return here.
        return ComposeView(requireContext()).apply {
            setContent {
                // Both the button and a dismiss request simply close the dialog; neither reports
                // which was used. A variant is drawn on each composition; the first one is kept.
                val drawnData = getRandomizedLoggedWeightAfterBreakPopupData()
                val popupData = remember { drawnData }
                LoggedWeightAfterBreakGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                    popupData = popupData,
                )
            }
        }
    }
}

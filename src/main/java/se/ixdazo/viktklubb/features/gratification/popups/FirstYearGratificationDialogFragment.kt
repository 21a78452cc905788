/*
 * Shows the first-year gratification popup as a dialog fragment whose view is a Compose hierarchy.
 * The popup's button and its dismiss request both close the dialog through dismiss().
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstYearGratificationDialogFragment : GratificationDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FirstYearGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() }
                )
            }
        }
    }

    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            // The class's simple name is used as the fragment manager tag for this dialog.
            FirstYearGratificationDialogFragment().show(activity.supportFragmentManager, FirstYearGratificationDialogFragment::class.simpleName)
        }
    }
}

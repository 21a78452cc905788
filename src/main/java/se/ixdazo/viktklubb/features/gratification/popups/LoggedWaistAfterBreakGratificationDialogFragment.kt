/*
 * Hosts the waist-after-break gratification popup in a dialog fragment. The companion's
 * showDialogFragment creates an instance and shows it on the activity's support fragment manager,
 * and onCreateView returns a ComposeView holding that popup.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedWaistAfterBreakGratificationDialogFragment : GratificationDialogFragment() {
    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            LoggedWaistAfterBreakGratificationDialogFragment().also {
                it.show(
                    activity.supportFragmentManager,
                    LoggedWaistAfterBreakGratificationDialogFragment::class.simpleName
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Both the button click and a dismiss request close the dialog.
                LoggedWaistAfterBreakGratificationPopup({ dismiss() }, { dismiss() })
            }
        }
    }
}

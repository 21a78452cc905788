/*
 * Shows the first-training-logging popup as a dialog fragment by hosting the Compose popup inside
 * a ComposeView. Callers go through showDialogFragment, which creates a new instance and shows it
 * on the activity's support fragment manager. Both the popup's button and its dismiss request
 * close the dialog.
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

class FirstTrainingLoggingGratificationDialogFragment : GratificationDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each lambda is remembered with this fragment instance as its key, so
                // recompositions reuse the same lambda. A new fragment instance gets fresh lambdas
                // that call its own dismiss().
                FirstTrainingLoggingGratificationPopup(
                    onButtonClicked = remember(this@FirstTrainingLoggingGratificationDialogFragment) {
                        { dismiss() }
                    },
                    onDismissRequest = remember(this@FirstTrainingLoggingGratificationDialogFragment) {
                        { dismiss() }
                    }
                )
            }
        }
    }

    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            // The class's simple name is the fragment tag, so every dialog shown this way carries
            // the same tag.
            FirstTrainingLoggingGratificationDialogFragment().show(
                activity.supportFragmentManager,
                FirstTrainingLoggingGratificationDialogFragment::class.simpleName
            )
        }
    }
}

/*
 * Shows a gratification popup as a dialog fragment whose content is built with Compose. The
 * companion's showDialogFragment creates a new instance and shows it through the activity's
 * support fragment manager. onCreateView then hosts the popup in a ComposeView, passing it a
 * randomized data variant and two callbacks that both dismiss the dialog.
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

class DayInRecommendedKcalGratificationDialogFragment :
    GratificationDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                // Keying remember on this fragment keeps the same lambda instance across
                // recompositions, so the popup sees unchanged callback arguments.
                val onDismiss: () -> Unit = remember(this@DayInRecommendedKcalGratificationDialogFragment) { { dismiss() } }
                val onClose: () -> Unit = remember(this@DayInRecommendedKcalGratificationDialogFragment) { { dismiss() } }
                // A variant is drawn on each composition; the first one is kept while the popup shows.
                val drawnData = getRandomizedDayInRecommendedKcalPopupData()
                val popupData = remember { drawnData }

                DayInRecommendedKcalGratificationPopup(
                    onDismiss,
                    onClose,
                    popupData,
                )
            }
        }
    }

    companion object {
        /**
         * The class's simple name serves as the fragment tag, so every instance shown this way
         * shares one tag.
         */
        fun showDialogFragment(activity: FragmentActivity) {
            DayInRecommendedKcalGratificationDialogFragment()
                .show(
                    activity.supportFragmentManager,
                    DayInRecommendedKcalGratificationDialogFragment::class.simpleName,
                )
        }
    }
}

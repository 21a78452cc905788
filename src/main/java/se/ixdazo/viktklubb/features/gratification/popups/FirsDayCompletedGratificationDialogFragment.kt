/*
 * Puts the first-day-completed popup into the base class's frameless dialog. The button and a
 * dismiss request both call dismiss(), so the base class's onDismiss reports the dismissal to the
 * hosting activity.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

/**
 * The popup for the first logged day completed (the name is the one Gratifications uses).
 */
class FirsDayCompletedGratificationDialogFragment : GratificationDialogFragment() {
    /**
     * A plain ComposeView is the dialog's whole view, and no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                FirstDayCompletedGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                )
            }
        }
}

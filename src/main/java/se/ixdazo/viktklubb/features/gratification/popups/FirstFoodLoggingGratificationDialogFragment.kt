/*
 * Shows the first-food-logging popup inside the base class's frameless dialog. The button and a
 * dismiss request both close it through dismiss(), so the base class's onDismiss reports the
 * dismissal to the hosting activity.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstFoodLoggingGratificationDialogFragment : GratificationDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                FirstFoodLoggingGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                )
            }
        }
}

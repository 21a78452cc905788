/*
 * Shows a gratification dialog for a logged weight that is lower than before, keeping the amount
 * lost in the fragment's arguments Bundle. onCreateView returns a ComposeView that turns that
 * amount into a randomized popup and closes the dialog from either of the popup's callbacks.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedWeightLowerThanPreviouslyGratificationDialogFragment constructor() :
    GratificationDialogFragment() {
    /**
     * Stores the amount under WEIGHT_LOST_KEY, which is where onCreateView reads it back with
     * getFloat.
     */
    constructor(weightLost: Float) : this() {
        arguments = Bundle().apply {
            putFloat(WEIGHT_LOST_KEY, weightLost)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Only the weightLost constructor sets the arguments, and requireArguments() throws
                // when they are absent. A variant is drawn on each composition; the first one is kept.
                val drawnData = getRandomizedLoggedWeightLowerThanPreviouslyPopupData(requireArguments().getFloat(WEIGHT_LOST_KEY))
                val popupData = remember { drawnData }
                // Both callbacks call dismiss(), so the button and a dismiss request end the
                // dialog the same way.
                LoggedWeightLowerThanPreviouslyGratificationPopup(
                    onButtonClicked = {
                        dismiss()
                    },
                    onDismissRequest = {
                        dismiss()
                    },
                    popupData = popupData
                )
            }
        }
}

/*
 * Shows the lower-waist gratification popup in a dialog and carries the waist loss as a Float in
 * the fragment arguments. showDialogFragment builds the fragment through the Float constructor,
 * which stores the value under WAIST_LOST_KEY. onCreateView reads the value back, draws randomized
 * popup data from it and hosts the popup in a ComposeView. Both callbacks dismiss the dialog.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

/**
 * The no-argument constructor lets the fragment manager recreate the fragment. The waist loss
 * survives recreation because it lives in the arguments Bundle, not in a field.
 */
class LoggedLowerWaistThanBeforeGratificationDialogFragment constructor() : GratificationDialogFragment() {

    constructor(waistLost: Float) : this() {
        arguments = Bundle().apply {
            putFloat(WAIST_LOST_KEY, waistLost)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // requireArguments throws if no arguments were set. The Float constructor is the
                // only shown path that sets them. A variant is drawn on each composition; the
                // first one is kept while the popup shows.
                val drawnData = getRandomizedLoggedLowerWaistThanBeforePopupData(
                    requireArguments().getFloat(WAIST_LOST_KEY)
                )
                val popupData = remember { drawnData }
                LoggedLowerWaistThanBeforeGratificationPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                    popupData = popupData
                )
            }
        }
    }

    companion object {
        /**
         * The writer and the reader of the arguments both use this one constant as the Bundle key.
         */
        private const val WAIST_LOST_KEY = "WAIST_LOST_KEY"

        /**
         * As with the other gratification dialog, the simple class name is the fragment tag.
         */
        fun showDialogFragment(activity: FragmentActivity, waistLost: Float) =
            LoggedLowerWaistThanBeforeGratificationDialogFragment(waistLost)
                .show(
                    activity.supportFragmentManager,
                    LoggedLowerWaistThanBeforeGratificationDialogFragment::class.simpleName
                )
    }
}

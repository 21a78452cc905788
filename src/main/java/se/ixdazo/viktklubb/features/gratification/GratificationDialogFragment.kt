package se.ixdazo.viktklubb.features.gratification

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the gratification popups. Each popup draws itself in Compose inside this fragment's
 * frameless, see-through dialog; when it is dismissed, the hosting activity is told (see
 * [OnGratificationPopupDismissedListener]) with isGratification true.
 */
abstract class GratificationDialogFragment : DialogFragment() {

    /**
     * False for the challenge popups built on [ChallengeCompletedDialogFragment].
     */
    protected open val isGratification: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dialog torn down for a configuration change comes back; only a real dismissal is told.
        if (activity?.isChangingConfigurations != true) {
            (activity as? OnGratificationPopupDismissedListener)?.onPopupDismissed(isGratification)
        }
    }
}

/*
 * Shows the get-started completion popup as Compose content inside a dialog fragment. Both the
 * popup's button and a dismiss request close it, and it inherits isGratification false from
 * ChallengeCompletedDialogFragment.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.features.gratification.ChallengeCompletedDialogFragment

/**
 * The popup telling the user the get-started challenge is completed.
 */
class GetStartedCompletedPopupDialogFragment : ChallengeCompletedDialogFragment() {
    /**
     * requireContext throws when the fragment is not attached, so the ComposeView is only built
     * once it is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                GetStartedCompletedPopup(
                    onButtonClicked = { dismiss() },
                    onDismissRequest = { dismiss() },
                )
            }
        }
}

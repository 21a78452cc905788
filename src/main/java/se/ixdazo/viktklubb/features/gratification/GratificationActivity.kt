/*
 * Hosts one popup at a time over the screen that opened it. GratificationViewModel emits events
 * that decide which dialog fragment to show, or which challenge screen to open before finishing.
 * Dismissals arrive at onPopupDismissed, which tells the view model whether a gratification or a
 * challenge popup closed. The challenge step notification is drawn with Compose whenever the view
 * model holds a step update model. Callers build the intent with getOpeningIntent or
 * displayGratification, and finish returns any passed gratification as the result.
 */
package se.ixdazo.viktklubb.features.gratification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.GetStartedChallengeRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.challenges.ChallengeActivity
import se.ixdazo.viktklubb.features.challenges.ChallengeDetailsRequested
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.popups.ChallengeStepCompletionNotificationUIModel
import se.ixdazo.viktklubb.model.Gratification

/**
 * See-through screen that shows one gratification popup, challenge popup or challenge step
 * notification over the screen that opened it (the choice is [GratificationViewModel]'s), and
 * closes when it is done. A shown gratification comes back as the result, under
 * [EXTRA_GRATIFICATION], for displayGratificationForResult.
 */
class GratificationActivity : BaseComponentActivity(), OnGratificationPopupDismissedListener {
    private val viewModel: GratificationViewModel by viewModel()

    /**
     * Read from the intent on each access; null when the opener passed none.
     */
    private val gratification: Gratification?
        get() = intent.getParcelableExtra(EXTRA_GRATIFICATION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        runEventsCollector(viewModel) {
            // Events whose content comes back null fall through to else and do nothing.
            when (val event = it.getContentIfNotHandled()) {
                is GratificationPopupRequested ->
                    showPopup(Gratifications.makeGratificationDialogFragment(event.gratification), true)
                is ChallengeStateChangedPopupRequested -> showPopup(
                    if (event.challengeUpdate.isChallengeFailedUpdate()) {
                        // A failed update gets the failed popup, built from the challenge name
                        // alone; any other update gets the completed popup. Both pass false, so
                        // their dismissal goes to onChallengeCompletedPopupDismissed.
                        Gratifications.makeChallengeFailedDialogFragment(event.challengeUpdate.challengeName)
                    } else {
                        Gratifications.makeChallengeCompletedDialogFragment(event.challengeUpdate)
                    },
                    false
                )
                is ChallengeCompletedPopupRequested ->
                    showPopup(Gratifications.makeChallengeCompletedDialogFragment(event.challengeUpdate), false)
                is GetStartedChallengeRequested -> {
                    // The next screen opens first and this one then finishes, which also returns
                    // the gratification as the result if there is one.
                    GetStartedChallengeActivity.start(this, EventOrigin.button("Step completion notification"))
                    finish()
                }
                is ChallengeDetailsRequested -> {
                    ChallengeActivity.start(this, event.challengeName, event.origin)
                    finish()
                }
                else -> Unit
            }
        }

        setContent {
            ShipTheme {
                // Nothing is drawn here while the step update model has no value.
                viewModel.challengeStepUpdateUIModel.valueOrNull?.let {
                    ChallengeStepCompletionNotification(it, viewModel::onChallengeStepCompletedNotificationClicked)
                }
            }
        }

        // A recreated screen keeps the popup fragment it already shows.
        if (savedInstanceState == null) {
            // Each of the three extras may be null; the view model decides from them what to show.
            viewModel.setInitialData(
                gratification,
                intent.getParcelableExtra(EXTRA_CHALLENGE_STATE_UPDATE),
                intent.getParcelableExtra(EXTRA_CHALLENGE_STEP_COMPLETION_UPDATE),
            )
        }
    }

    private fun showPopup(popup: DialogFragment?, isGratification: Boolean) {
        // A type this app cannot show counts as dismissed at once.
        if (popup == null) {
            onPopupDismissed(isGratification)
        } else {
            // The fragment's simple class name serves as its tag.
            popup.show(supportFragmentManager, popup::class.simpleName)
        }
    }

    /**
     * Also called directly by showPopup for a null popup; true goes to onGratificationDismissed
     * and false to onChallengeCompletedPopupDismissed.
     */
    override fun onPopupDismissed(isGratification: Boolean) {
        if (isGratification) {
            viewModel.onGratificationDismissed()
        } else {
            viewModel.onChallengeCompletedPopupDismissed()
        }
    }

    override fun finish() {
        // The result is set on every finish, from event handling or elsewhere, but only when a
        // gratification was passed; otherwise no result is set.
        gratification?.let { setResult(RESULT_OK, Intent().putExtra(EXTRA_GRATIFICATION, it)) }
        super.finish()
    }

    override fun onHealthDataConsentGranted() = Unit

    companion object {
        /**
         * Public because the result intent built in finish uses this key too, and the opener reads
         * the gratification back with it.
         */
        const val EXTRA_GRATIFICATION = "com.oblera.ship_gratification"
        private const val EXTRA_CHALLENGE_STATE_UPDATE = "com.oblera.ship_challenge_state_update"
        private const val EXTRA_CHALLENGE_STEP_COMPLETION_UPDATE = "com.oblera.ship_challenge_step_completion_update"
        private const val EXTRA_ADD_TO_WEIGHT_AFTER_DISMISS = "com.oblera.ship_add_to_weight_after_dismiss"

        /**
         * Each of the four extras is put on the intent, even when it is null or false.
         */
        fun getOpeningIntent(
            context: Context,
            gratification: Gratification? = null,
            challengeUpdate: ChallengeUpdate? = null,
            challengeStepUpdate: ChallengeUpdate? = null,
            addToWeightAfterDismiss: Boolean = false,
        ): Intent = Intent(context, GratificationActivity::class.java)
            .putExtra(EXTRA_GRATIFICATION, gratification)
            .putExtra(EXTRA_CHALLENGE_STATE_UPDATE, challengeUpdate)
            .putExtra(EXTRA_CHALLENGE_STEP_COMPLETION_UPDATE, challengeStepUpdate)
            .putExtra(EXTRA_ADD_TO_WEIGHT_AFTER_DISMISS, addToWeightAfterDismiss)

        /**
         * Opens the screen without waiting for its result; the application context needs a new
         * task.
         */
        fun displayGratification(
            context: Context,
            gratification: Gratification? = null,
            challengeStateUpdate: ChallengeUpdate? = null,
            challengeStepCompletionUpdate: ChallengeUpdate? = null,
        ) {
            // addToWeightAfterDismiss is left at its default, false.
            val intent = getOpeningIntent(context, gratification, challengeStateUpdate, challengeStepCompletionUpdate)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/**
 * The three lines of a completed challenge step, at the top of the screen; a tap opens the
 * challenge.
 */
@Composable
private fun ChallengeStepCompletionNotification(
    model: ChallengeStepCompletionNotificationUIModel,
    onClick: () -> Unit,
) {
    // Fills the screen below the status bar and pins the card to the top center.
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding(), contentAlignment = Alignment.TopCenter) {
        // Modifier order matters: the first padding spaces the card from the screen edges,
        // background and clickable cover the card itself, and the last padding insets the text
        // inside it.
        Column(
            modifier = Modifier
                .padding(Spacing.large)
                .fillMaxWidth()
                .background(Colors.backgroundLightSolid(), RoundedCornerShape(Spacing.large))
                .clickable(onClick = onClick)
                .padding(Spacing.large)
        ) {
            // The first and third lines use body text styles, and the middle one a title style.
            Text(model.line1Text, style = ThemeTextStyle.Text14Medium())
            Text(model.line2Text, style = ThemeTextStyle.Title18())
            Text(model.line3Text, style = ThemeTextStyle.Text14Regular())
        }
    }
}

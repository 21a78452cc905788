/*
 * Turns logging results and challenge-update responses into at most one call to
 * GratificationActivity.displayGratification, placed between callbacks the caller supplies. Each
 * public resolveResponse overload takes a gratification from its response type. Overloads whose
 * response carries challenge updates first send every update to Tracking, then pick out the
 * relevant updates for display. All overloads end in the private resolve, which decides whether
 * anything is shown. The caller learns that outcome only through which callbacks run.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeCompleted
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeFailed
import se.ixdazo.viktklubb.core.analytics.events.trackChallengeStepCompleted
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.gratification.GratificationActivity
import se.ixdazo.viktklubb.model.Gratification
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.ReceivedGratifications

/**
 * The context is passed on to the gratification screen, and tracking receives one event per
 * recognised challenge update.
 */
class GratificationResolver(private val context: Context, private val tracking: Tracking) {
    /**
     * Runs exactly one branch: either doIfNoGratification alone, or doBeforeGratification, then
     * the display call, then doAfterGratification in that order. Any single non-null argument is
     * enough to show the screen. For example, with a null gratification but a step-completed
     * update, the screen opens with only that update. doAfterGratification runs as soon as
     * displayGratification returns.
     */
    private fun resolve(
        gratification: Gratification?,
        challengeStateUpdate: ChallengeUpdate?,
        challengeStepCompletionUpdate: ChallengeUpdate?,
        doBeforeGratification: () -> Unit,
        doIfNoGratification: () -> Unit,
        doAfterGratification: () -> Unit,
    ) {
        // Only the all-null case counts as "nothing to show".
        if (gratification == null && challengeStateUpdate == null && challengeStepCompletionUpdate == null) {
            doIfNoGratification()
        } else {
            doBeforeGratification()
            GratificationActivity.displayGratification(
                context = context,
                gratification = gratification,
                challengeStateUpdate = challengeStateUpdate,
                challengeStepCompletionUpdate = challengeStepCompletionUpdate
            )
            doAfterGratification()
        }
    }

    fun resolveResponse(
        response: LogFoodItemResult,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        // Tracking happens before resolve and whether or not anything is displayed. Updates that
        // are not picked for display, such as failed ones, are still tracked here.
        trackChallengesUpdates(response.challengesUpdates)

        resolve(
            gratification = response.gratifications.mostImportantGratification,
            challengeStateUpdate = response.challengesUpdates.findChallengeCompletedUpdate(),
            challengeStepCompletionUpdate = response.challengesUpdates.findChallengeStepCompletedUpdate(),
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    fun resolveResponse(
        response: LogTrainingSessionResult,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        trackChallengesUpdates(response.challengesUpdates)

        resolve(
            gratification = response.gratifications.mostImportantGratification,
            challengeStateUpdate = response.challengesUpdates.findChallengeCompletedUpdate(),
            challengeStepCompletionUpdate = response.challengesUpdates.findChallengeStepCompletedUpdate(),
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    fun resolveResponse(
        response: LoggedFoodItems,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        trackChallengesUpdates(response.challengesUpdates)

        // The gratification comes from a method call on LoggedFoodItems instead of from a
        // gratifications property, but the challenge handling matches the other food overload.
        resolve(
            gratification = response.getMostImportantGratification(),
            challengeStateUpdate = response.challengesUpdates.findChallengeCompletedUpdate(),
            challengeStepCompletionUpdate = response.challengesUpdates.findChallengeStepCompletedUpdate(),
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    fun resolveResponse(
        response: ReceivedGratifications,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        // Responses without challenge updates pass null for both challenge arguments. The screen
        // then appears only when mostImportantGratification is non-null, and nothing is sent to
        // tracking.
        resolve(
            gratification = response.mostImportantGratification,
            challengeStateUpdate = null,
            challengeStepCompletionUpdate = null,
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    fun resolveResponse(
        response: LogWaistResult,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        // Reads the gratification nested under receivedGratifications. The rest behaves like the
        // ReceivedGratifications overload.
        resolve(
            gratification = response.receivedGratifications.mostImportantGratification,
            challengeStateUpdate = null,
            challengeStepCompletionUpdate = null,
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    fun resolveResponse(
        response: LogWeightResult,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        resolve(
            gratification = response.receivedGratifications.mostImportantGratification,
            challengeStateUpdate = null,
            challengeStepCompletionUpdate = null,
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    fun resolveResponse(
        response: ChallengesUpdates,
        doBeforeGratification: () -> Unit = {},
        doIfNoGratification: () -> Unit = {},
        doAfterGratification: () -> Unit = {}
    ) {
        trackChallengesUpdates(response)

        // This overload is the only one that can display a failed challenge. A completed update
        // takes precedence through the elvis below. For example, a response with one completed and
        // one failed update shows the completed one, while both are tracked.
        val challengeCompletedUpdate = response.findChallengeCompletedUpdate()

        resolve(
            gratification = null,
            challengeStateUpdate = challengeCompletedUpdate
                ?: response.findChallengeFailedUpdate(),
            challengeStepCompletionUpdate = response.findChallengeStepCompletedUpdate(),
            doBeforeGratification = doBeforeGratification,
            doIfNoGratification = doIfNoGratification,
            doAfterGratification = doAfterGratification
        )
    }

    /**
     * Each update is tested against completed, step-completed and failed, in that order, and only
     * the first match is tracked. An update that satisfies more than one check is therefore
     * reported once, under the earliest check. Updates matching none are skipped without any
     * event.
     */
    private fun trackChallengesUpdates(challengesUpdates: ChallengesUpdates) {
        challengesUpdates.updates.forEach { challengeUpdate ->
            when {
                challengeUpdate.isChallengeCompletedUpdate() -> {
                    tracking.trackChallengeCompleted(challengeUpdate)
                }

                challengeUpdate.isStepCompletedUpdate() -> {
                    tracking.trackChallengeStepCompleted(challengeUpdate)
                }

                challengeUpdate.isChallengeFailedUpdate() -> {
                    tracking.trackChallengeFailed(challengeUpdate)
                }
            }
        }
    }
}

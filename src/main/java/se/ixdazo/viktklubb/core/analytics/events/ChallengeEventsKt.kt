/*
 * Builds and sends analytics events for the challenge feature, as extension functions on Tracking.
 * Each function takes the event from createBaseEvent() and copies it with an event type and an
 * EventObject. That object carries a fixed label as its name and a lowercased challenge or step
 * name as its category. Some functions also set an origin and extras, and then the event goes to
 * trackEvent. The card and screen functions that take a UserChallenge build their extras through
 * getChallengeExtras, so those payloads share keys; the functions hold no state and need no call
 * order.
 */
package se.ixdazo.viktklubb.core.analytics.events

import com.google.gson.JsonElement
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonArray
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge

/**
 * Returns null when challenge is null, so callers can pass the result straight into extras.
 * Otherwise it returns a map with three keys, plus a fourth when newUser is given. Example: a
 * challenge with 3 steps and 1 completed, and newUser = false, yields steps_completed_count 1,
 * steps_count 3, a three-item steps_completed array and new_user false.
 */
private fun getChallengeExtras(challenge: UserChallenge?, newUser: Boolean? = null): Map<String, JsonElement>? =
    challenge?.let {
        // Gives one lowercased stepEvent name for every entry of challenge.steps, in list order.
        // It does not filter by completion.
        val stepsMapped = challenge.steps.map { s -> s.challengeStep.stepEvent.toString().lowercase() }
        // The map is read-only, so adding new_user below makes a new map with the pair added
        // rather than changing this one.
        val extras = listOf(
            "steps_completed_count" to challenge.stepsCompletedCount.toJsonElement(),
            "steps_count" to challenge.stepsCount.toJsonElement(),
            "steps_completed" to stepsMapped.map { it.toJsonElement() }.toJsonArray(),
        ).toMap()
        // "new_user" is only reported when it is known
        if (newUser != null) extras + ("new_user" to newUser.toJsonElement()) else extras
    }

/**
 * Sends a VIEW of CONTENT for the active card, with the challenge extras and new_user always set
 * because newUser is non-null here.
 */
fun Tracking.trackActiveChallengeLogbookCardViewContent(
    challenge: UserChallenge,
    challengeName: ChallengeName,
    newUser: Boolean,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Active challenge logbook card",
                category = challengeName.toString().lowercase(),
            ),
            extras = getChallengeExtras(challenge, newUser),
        )
    )
}

/**
 * The inactive variant has no UserChallenge, so its event carries no extras at all.
 */
fun Tracking.trackInactiveChallengeLogbookCardViewContent(
    challengeName: ChallengeName,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Inactive challenge logbook card",
                category = challengeName.toString().lowercase(),
            ),
        )
    )
}

/**
 * Uses the same object name as the active card view; the two are told apart only by type
 * CLICKED/BUTTON versus VIEW/CONTENT.
 */
fun Tracking.trackActiveChallengeLogbookCardClicked(
    challenge: UserChallenge,
    challengeName: ChallengeName,
    newUser: Boolean,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Active challenge logbook card",
                category = challengeName.toString().lowercase(),
            ),
            extras = getChallengeExtras(challenge, newUser),
        )
    )
}

/**
 * Inactive card click; like the inactive view, it has only the name as category and no extras.
 */
fun Tracking.trackInactiveChallengeLogbookCardClicked(
    challengeName: ChallengeName,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Inactive challenge logbook card",
                category = challengeName.toString().lowercase(),
            ),
        )
    )
}

/**
 * A dismiss is sent as a CLICKED button event, separated from the card click only by the "dismiss"
 * suffix in the object name.
 */
fun Tracking.trackActiveChallengeLogbookCardDismissed(
    challenge: UserChallenge,
    challengeName: ChallengeName,
    newUser: Boolean,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Active challenge logbook card dismiss",
                category = challengeName.toString().lowercase(),
            ),
            extras = getChallengeExtras(challenge, newUser),
        )
    )
}

/**
 * Inactive dismiss, with no extras.
 */
fun Tracking.trackInactiveChallengeLogbookCardDismissed(
    challengeName: ChallengeName,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Inactive challenge logbook card dismiss",
                category = challengeName.toString().lowercase(),
            ),
        )
    )
}

/**
 * Shares the "Challenge" page name with trackChallengeScreenView but also reports new_user. Its
 * category comes from the name property, where the other functions use toString().
 */
fun Tracking.trackGetStartedChallengeScreenView(
    challenge: UserChallenge,
    challengeName: ChallengeName,
    newUser: Boolean,
    origin: EventOrigin
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Challenge",
                category = challengeName.name.lowercase(),
            ),
            origin = origin,
            extras = getChallengeExtras(challenge, newUser),
        )
    )
}

/**
 * challenge may be null, and then extras is null. getChallengeExtras gets no newUser here, so
 * new_user is never included.
 */
fun Tracking.trackChallengeScreenView(
    challenge: UserChallenge?,
    challengeName: ChallengeName,
    origin: EventOrigin
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Challenge",
                category = challengeName.toString().lowercase(),
            ),
            origin = origin,
            extras = getChallengeExtras(challenge),
        )
    )
}
/**
 * Reverses the usual layout: the step event is the category, and the challenge name moves into
 * extras under challenge_name.
 */
fun Tracking.trackChallengeStepStoryScreenView(
    challengeName: ChallengeName,
    challengeStep: ChallengeStep,
    origin: EventOrigin
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Challenge step story",
                category = challengeStep.stepEvent.toString().lowercase(),
            ),
            origin = origin,
            extras = mapOf(
                "challenge_name" to challengeName.toString().lowercase().toJsonElement()
            ),
        )
    )
}

/**
 * The page numbers and finalPage are passed through as given; nothing here checks that
 * pageDismissedOn fits within pagesCount or agrees with finalPage.
 */
fun Tracking.trackChallengeStoryDismissClicked(
    pageDismissedOn: Int,
    stepEvent: ChallengeStepEvent,
    pagesCount: Int,
    finalPage: Boolean,
    origin: EventOrigin
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Challenge story dismiss",
                category = stepEvent.toString().lowercase(),
            ),
            origin = origin,
            extras = mapOf(
                "page_dismissed_on" to pageDismissedOn.toJsonElement(),
                "pages_count" to pagesCount.toJsonElement(),
                "final_page" to finalPage.toJsonElement()
            ),
        )
    )
}

/**
 * Records only the step event as category, with no origin or extras.
 */
fun Tracking.trackChallengeStoryGoToClicked(
    stepEvent: ChallengeStepEvent,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Challenge story go to",
                category = stepEvent.toString().lowercase(),
            ),
        )
    )
}

/**
 * Same name and extras as trackChallengeCompleted, but sent as a VIEW of a PAGE rather than a
 * COMPLETED action. Here steps_count holds completedChallengeSteps.
 */
fun Tracking.trackChallengeCompletedPopupDisplayed(
    challengeUpdate: ChallengeUpdate,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Challenge completed",
                category = challengeUpdate.challengeName.toString().lowercase(),
            ),
            extras = mapOf(
                "final_step_name" to challengeUpdate.challengeStepEvent.toString().lowercase().toJsonElement(),
                "steps_count" to challengeUpdate.completedChallengeSteps.toJsonElement(),
            ),
        )
    )
}

/**
 * The completion action. Its steps_count also comes from completedChallengeSteps, unlike
 * trackChallengeStepCompleted, which puts challengeStepsNumber under that key.
 */
fun Tracking.trackChallengeCompleted(
    challengeUpdate: ChallengeUpdate,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Challenge completed",
                category = challengeUpdate.challengeName.toString().lowercase(),
            ),
            extras = mapOf(
                "final_step_name" to challengeUpdate.challengeStepEvent.toString().lowercase().toJsonElement(),
                "steps_count" to challengeUpdate.completedChallengeSteps.toJsonElement()
            )
        )
    )
}

/**
 * Notification view for a finished step; the category is the step event and the challenge name
 * goes into extras.
 */
fun Tracking.trackChallengeStepCompletedNotificationDisplayed(
    challengeUpdate: ChallengeUpdate,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Challenge step completed",
                category = challengeUpdate.challengeStepEvent.toString().lowercase(),
            ),
            extras = mapOf(
                "challenge_name" to challengeUpdate.challengeName.toString().lowercase().toJsonElement(),
                "steps_count" to challengeUpdate.completedChallengeSteps.toJsonElement(),
            ),
        )
    )
}

/**
 * Reports both counts: steps_completed_count from completedChallengeSteps and steps_count from
 * challengeStepsNumber. For example, 2 and 5 give 2 and 5.
 */
fun Tracking.trackChallengeStepCompleted(
    challengeUpdate: ChallengeUpdate,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Challenge step completed",
                category = challengeUpdate.challengeStepEvent.toString().lowercase(),
            ),
            extras = mapOf(
                "challenge_name" to challengeUpdate.challengeName.toString().lowercase().toJsonElement(),
                "steps_completed_count" to challengeUpdate.completedChallengeSteps.toJsonElement(),
                "steps_count" to challengeUpdate.challengeStepsNumber.toJsonElement(),
            )
        )
    )
}

/**
 * A failure is still sent with EventType.COMPLETED; only the object name "Challenge failed" marks
 * it as a failure.
 */
fun Tracking.trackChallengeFailed(
    challengeUpdate: ChallengeUpdate,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Challenge failed",
                category = challengeUpdate.challengeName.toString().lowercase(),
            ),
            extras = mapOf(
                "steps_count" to challengeUpdate.challengeStepsNumber.toJsonElement(),
                "steps_completed_count" to challengeUpdate.completedChallengeSteps.toJsonElement(),
            )
        )
    )
}

/**
 * Popup counterpart of trackChallengeFailed, with the same extras but sent as a VIEW of a PAGE.
 */
fun Tracking.trackChallengeFailedPopupDisplayed(
    challengeUpdate: ChallengeUpdate,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Challenge failed",
                category = challengeUpdate.challengeName.toString().lowercase(),
            ),
            extras = mapOf(
                "steps_count" to challengeUpdate.challengeStepsNumber.toJsonElement(),
                "steps_completed_count" to challengeUpdate.completedChallengeSteps.toJsonElement(),
            ),
        )
    )
}

/**
 * Builds its counts straight from UserChallenge instead of calling getChallengeExtras, so no
 * steps_completed list or new_user is sent.
 */
fun Tracking.trackChallengeCancelButtonClicked(
    challenge: UserChallenge,
    challengeName: ChallengeName,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Cancel challenge",
                category = challengeName.toString().lowercase(),
            ),
            extras = mapOf(
                "steps_count" to challenge.stepsCount.toJsonElement(),
                "steps_completed_count" to challenge.stepsCompletedCount.toJsonElement(),
            ),
        )
    )
}

/**
 * Shares the "Cancel challenge" name with the button click; the COMPLETED/ACTION type marks the
 * cancellation itself.
 */
fun Tracking.trackChallengeCanceled(
    challenge: UserChallenge,
    challengeName: ChallengeName,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Cancel challenge",
                category = challengeName.toString().lowercase(),
            ),
            extras = mapOf(
                "steps_count" to challenge.stepsCount.toJsonElement(),
                "steps_completed_count" to challenge.stepsCompletedCount.toJsonElement(),
            )
        )
    )
}

/**
 * The only extra is the startOnMonday flag; the event carries no challenge progress.
 */
fun Tracking.trackJoinChallengeClicked(
    challengeName: ChallengeName,
    startOnMonday: Boolean,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Join challenge",
                category = challengeName.toString().lowercase(),
            ),
            extras = mapOf("start_on_monday" to startOnMonday.toJsonElement()),
        )
    )
}

/*
 * Turns challenge data from the API into localized display models and passes challenge actions
 * through to the API. Lookup methods map ChallengeName and ChallengeStepEvent values to strings
 * and drawable ids. The two UI-model builders combine these lookups with a step list. That list is
 * built either from a challenge's template steps or from a user's attempt, and repetitive steps
 * are expanded into one entry per required repetition. The suspend methods fetch challenges and
 * the profile and send join, cancel and visit calls; the class keeps no state beyond its two
 * injected dependencies.
 */
package se.ixdazo.viktklubb.features.challenges

import androidx.annotation.DrawableRes
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeRejoinOption
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepUIModel
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel
import se.ixdazo.viktklubb.features.challenges.model.Challenges
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.challenges.model.UserChallengeStep
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.UserData
import se.ixdazo.viktklubb.model.Weekday

/**
 * Resource lookups go through res and network calls through api, so the mapping methods need no
 * Android context of their own.
 */
class ChallengesRepository constructor(
    private val res: ContextResourcesProvider,
    private val api: ApiService
) {

    /**
     * UNKNOWN returns an empty string without touching resources, so callers get a blank title
     * rather than an error.
     */
    fun getChallengeName(challengeName: ChallengeName): String {
        return when (challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> {
                res.getString(R.string.label_get_started_challenge_page_title)
            }
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
                res.getString(R.string.screen_title_5_days_food_logging_challenge)
            }
            ChallengeName.UNKNOWN -> ""
        }
    }

    /**
     * For the get-started challenge the before-start text is the same resource as the after-start
     * text; only the food-logging challenge has separate texts.
     */
    fun getChallengeDescriptionBeforeStart(challengeName: ChallengeName): String {
        return when (challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> {
                res.getString(R.string.label_get_started_challenge_page_description)
            }
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
                res.getString(R.string.label_5_days_food_logging_description_before_joining)
            }
            ChallengeName.UNKNOWN -> ""
        }
    }

    fun getChallengeDescriptionAfterStart(challengeName: ChallengeName): String {
        return when (challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> {
                res.getString(R.string.label_get_started_challenge_page_description)
            }
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
                res.getString(R.string.label_5_days_food_logging_description_after_joining)
            }
            ChallengeName.UNKNOWN -> ""
        }
    }

    /**
     * Under YES, a null latestChallenge makes the state null, which is not in the array, so the
     * result is false. ONLY_AFTER_CANCEL reads latestAttempt rather than latestChallenge, and any
     * other option never allows a rejoin.
     */
    private fun isRejoinPossible(challenge: ChallengeGeneralInfo): Boolean {
        return when (challenge.rejoinAllowed) {
            ChallengeRejoinOption.YES -> {
                challenge.latestChallenge?.state in arrayOf(
                    ChallengeState.COMPLETED,
                    ChallengeState.FAILED
                )
            }
            ChallengeRejoinOption.ONLY_AFTER_CANCEL -> {
                challenge.latestAttempt?.state == ChallengeState.CANCELLED
            }
            else -> false
        }
    }

    /**
     * Events without a case here, such as repetitive food-logging events, get an empty name;
     * repetitive steps are instead named by their day template in the step builders.
     */
    fun getChallengeStepName(stepEvent: ChallengeStepEvent): String {
        return when (stepEvent) {
            ChallengeStepEvent.WEIGHT_PLAN_STARTED -> {
                res.getString(R.string.label_get_started_program_step_name)
            }
            ChallengeStepEvent.LOG_MEAL -> {
                res.getString(R.string.label_get_started_log_food_step_name)
            }
            ChallengeStepEvent.LOG_FOODSTUFF_WITH_SCANNING -> {
                res.getString(R.string.label_get_started_scan_barcode_step_name)
            }
            ChallengeStepEvent.LOG_EXERCISE -> {
                res.getString(R.string.label_get_started_log_activity_step_name)
            }
            ChallengeStepEvent.VISIT_MENU -> {
                res.getString(R.string.label_get_started_discover_menu_step_name)
            }
            ChallengeStepEvent.VISIT_COMMUNITY -> {
                res.getString(R.string.label_get_started_visit_community_step_name)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only WEIGHT_PLAN_STARTED has a description, and every other event yields an empty string.
     */
    private fun getChallengeStepDescription(stepEvent: ChallengeStepEvent): String {
        return when (stepEvent) {
            ChallengeStepEvent.WEIGHT_PLAN_STARTED -> {
                res.getString(R.string.label_get_started_program_step_description)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * UNKNOWN and any other unmatched name fall back to the default challenge image.
     */
    @DrawableRes
    fun getChallengeBackgroundImageResId(challengeName: ChallengeName): Int {
        return when (challengeName) {
            ChallengeName.GET_STARTED_CHALLENGE -> {
                R.drawable.image_get_started_challenge
            }
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
                R.drawable.image_challenge_5_days_food_logging
            }
            else -> {
                R.drawable.image_challenge_default
            }
        }
    }

    /**
     * Only the food-logging challenge has its own badge; every other name, including the
     * get-started challenge, gets the star badge.
     */
    @DrawableRes
    fun getChallengeBadgeResId(challengeName: ChallengeName): Int {
        return when (challengeName) {
            ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
                R.drawable.illustration_challenge_badge_5
            }
            else -> {
                R.drawable.challenge_badge_star
            }
        }
    }

    /**
     * Builds straight from a user attempt, so steps always carry that attempt's start date.
     * Rejoining is always reported as not allowed.
     */
    fun getGetStartedChallengeUIModel(
        challenge: UserChallenge
    ): ChallengeUIModel {
        return ChallengeUIModel(
            challengeId = challenge.id,
            name = res.getString(R.string.label_get_started_challenge_page_title),
            state = challenge.state,
            inactiveDescription = res.getString(R.string.label_get_started_challenge_page_description),
            activeDescription = getChallengeDescriptionAfterStart(ChallengeName.GET_STARTED_CHALLENGE),
            steps = makeStepUIModelFromUserChallengeSteps(
                challenge.steps, challenge.startingDate
            ),
            imageResId = getChallengeBackgroundImageResId(ChallengeName.GET_STARTED_CHALLENGE),
            badgeResId = getChallengeBadgeResId(ChallengeName.GET_STARTED_CHALLENGE),
            rejoinedAllowed = false,
        )
    }

    /**
     * Without a visible attempt, the state becomes INACTIVE and the steps come from the undated
     * template. Otherwise the attempt's state, steps and start date are used.
     */
    fun getChallengeUIModel(
        challenge: ChallengeGeneralInfo
    ): ChallengeUIModel {
        val userChallenge = challenge.latestVisibleChallenge
        return ChallengeUIModel(
            challengeId = challenge.challengeId,
            name = getChallengeName(challenge.challengeName),
            state = userChallenge?.state ?: ChallengeState.INACTIVE,
            inactiveDescription = getChallengeDescriptionBeforeStart(challenge.challengeName),
            activeDescription = getChallengeDescriptionAfterStart(challenge.challengeName),
            steps = if (userChallenge != null)
                makeStepUIModelFromUserChallengeSteps(userChallenge.steps, userChallenge.startingDate)
            else
                makeStepUIModelFromChallengeSteps(challenge.challengeSteps),
            imageResId = getChallengeBackgroundImageResId(challenge.challengeName),
            badgeResId = getChallengeBadgeResId(challenge.challengeName),
            rejoinedAllowed = isRejoinPossible(challenge)
        )
    }

    /**
     * Every entry is INACTIVE because no attempt exists. For example, a repetitive step with
     * requiredRepetitions 5 yields five entries labelled day 1 to 5. A value of 0 or less gives
     * the empty range 1..0, so that step adds nothing.
     */
    fun makeStepUIModelFromChallengeSteps(
        steps: List<ChallengeStep>
    ): List<ChallengeStepUIModel> {
        val result = mutableListOf<ChallengeStepUIModel>()
        steps.forEach { step ->
            if (step.isRepetitive) {
                for (index in 1..step.requiredRepetitions) {
                    // Each repeated copy has storyId cleared, while a non-repetitive step is
                    // passed through unchanged.
                    result.add(
                        ChallengeStepUIModel(
                            challengeStep = step.copy(storyId = null),
                            name = res.getString(R.string.template_challenge_step_day, index.toString()),
                            description = getChallengeStepDescription(step.stepEvent),
                            stepState = ChallengeStepState.INACTIVE,
                        )
                    )
                }
            } else {
                result.add(
                    ChallengeStepUIModel(
                        challengeStep = step,
                        name = getChallengeStepName(step.stepEvent),
                        description = getChallengeStepDescription(step.stepEvent),
                        stepState = ChallengeStepState.INACTIVE,
                    )
                )
            }
        }
        return result
    }

    /**
     * Repetitive steps become one dated entry per day counted from startDate. Non-repetitive steps
     * keep the activity state sent with the attempt.
     */
    private fun makeStepUIModelFromUserChallengeSteps(
        steps: List<UserChallengeStep>,
        startDate: Date
    ): List<ChallengeStepUIModel> {
        val result = mutableListOf<ChallengeStepUIModel>()
        steps.forEach { step ->
            if (step.isRepetitive()) {
                // index starts at 0 so that the first day is startDate itself, while its label
                // shows index + 1. For example, a Wednesday start with 5 repetitions covers
                // Wednesday to Sunday, labelled 1 to 5.
                for (index in 0 until step.challengeStep.requiredRepetitions) {
                    val challengeStepDate = startDate.plusDays(index)
                    // dayOfWeek is lowered by one before Weekday.fromIndex, which gives the
                    // localized day name used both in the label and in the missed text.
                    res.getLocalizedWeekday(Weekday.fromIndex(challengeStepDate.dayOfWeek - 1)).let { weekDay ->
                        val completed = step.countedEventDates?.any { date ->
                            date.isSameDay(challengeStepDate)
                        } ?: false

                        // Completion is checked first, so a day that was done still shows
                        // COMPLETED after the attempt failed or was cancelled. A null
                        // countedEventDates counts as not completed.
                        val stepState = when {
                            completed -> ChallengeStepState.COMPLETED
                            // In a failed or cancelled attempt the remaining days are shown
                            // inactive, while in any other attempt every day not completed,
                            // including future days, is ONGOING.
                            step.activityState in arrayOf(
                                ChallengeStepState.FAILED,
                                ChallengeStepState.CANCELLED
                            ) -> ChallengeStepState.INACTIVE
                            else -> ChallengeStepState.ONGOING
                        }
                        result.add(
                            ChallengeStepUIModel(
                                challengeStep = step.challengeStep.copy(storyId = null),
                                name = res.getString(
                                    R.string.template_challenge_step_day_of_week,
                                    (index + 1).toString(),
                                    weekDay
                                ),
                                description = if (stepState == ChallengeStepState.ONGOING && challengeStepDate.isDayBeforeDay(
                                        Date.now()
                                    )
                                ) {
                                    // An ongoing day dated before today is shown as missed, with
                                    // the weekday in lower case. Today and future days keep the
                                    // normal step description.
                                    res.getString(
                                        R.string.template_challenge_step_missed,
                                        weekDay.toLowerCaseCurrentLocale()
                                    )
                                } else {
                                    getChallengeStepDescription(step.challengeStep.stepEvent)
                                },
                                stepState = stepState
                            )
                        )
                    }
                }
            } else {
                // State is copied straight from activityState, so FAILED or CANCELLED appear here
                // as they are, unlike in repetitive days.
                result.add(
                    ChallengeStepUIModel(
                        challengeStep = step.challengeStep,
                        name = getChallengeStepName(step.challengeStep.stepEvent),
                        description = getChallengeStepDescription(step.challengeStep.stepEvent),
                        stepState = step.activityState,
                    )
                )
            }
        }
        return result
    }

    /**
     * Fetches the full list on every call. It prefers an entry with a latest attempt, falls back
     * to one with a successful attempt, and returns null when neither exists.
     */
    suspend fun getGetStartedChallenge(): ChallengeGeneralInfo? {
        val challenges = getChallenges().challenges.filter {
            it.challengeName == ChallengeName.GET_STARTED_CHALLENGE
        }

        return challenges.firstOrNull { it.latestAttempt != null }
            ?: challenges.firstOrNull { it.latestSuccessfulAttempt != null }
    }

    /**
     * Returns the first entry with a matching name whether or not the user ever joined it, and
     * null when none matches.
     */
    suspend fun getAvailableChallenge(challengeName: ChallengeName): ChallengeGeneralInfo? {
        return getChallenges().challenges.filter {
            it.challengeName == challengeName
        }.firstOrNull()
    }

    suspend fun getChallenges(): Challenges = api.getChallenges()

    /**
     * A null response is replaced with empty updates, so callers never need a null check; the menu
     * visit below does the same.
     */
    suspend fun registerCommunityVisit(): ChallengesUpdates = api.registerCommunityVisit() ?: ChallengesUpdates.empty()

    suspend fun registerMenuVisit(): ChallengesUpdates = api.registerMenuVisit() ?: ChallengesUpdates.empty()

    suspend fun getUserData(): UserData = api.getUserProfile().userData

    /**
     * startFromMonday defaults to false. Nothing from the API call is returned, so callers must
     * fetch the challenges again to see the new attempt.
     */
    suspend fun joinChallenge(challengeId: Int, startFromMonday: Boolean = false) {
        api.joinChallenge(challengeId, startFromMonday)
    }

    suspend fun cancelChallenge(userChallengeId: Int) {
        api.cancelChallenge(userChallengeId)
    }
}

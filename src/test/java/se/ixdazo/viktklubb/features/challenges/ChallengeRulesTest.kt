/*
 * Feeds hand-built ChallengeGeneralInfo values to the ChallengesRepository and checks the UI model
 * it returns. The repository and the resources provider come from Koin's global context while an
 * AppDriver is open. info wraps one attempt in a challenge with a single step that needs five
 * once-a-day food logs. attempt builds that attempt from a state, a step state, a start date and
 * the dates logged. The tests cover each day's state and text, and whether rejoining is allowed
 * under each rejoin option.
 */
package se.ixdazo.viktklubb.features.challenges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeRejoinOption
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.challenges.model.UserChallengeStep
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

/** How a challenge's days and offers are shown, from what the server reports. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class ChallengeRulesTest {

    /**
     * One LOG_FOOD step, counted at most once a day and needing five repetitions; the model turns
     * it into five day rows.
     */
    private val fiveDays = ChallengeStep(ChallengeStepEvent.LOG_FOOD, 0, null, onceADay = true, requiredRepetitions = 5)

    /**
     * Only the attempt and the rejoin option vary; every other argument is the same in each test.
     */
    private fun info(attempt: UserChallenge?, rejoin: ChallengeRejoinOption = ChallengeRejoinOption.YES) = ChallengeGeneralInfo(
        attempt, null, 1, 0, 2, ChallengeName.LOG_FOOD_5X_IN_A_ROW, 5, rejoin, true, listOf(fiveDays),
    )

    /**
     * The step's done count is the number of logged dates, so one date gives one of five.
     */
    private fun attempt(state: ChallengeState, stepState: ChallengeStepState, start: Date, vararg logged: Date) = UserChallenge(
        7, null, start, state, listOf(UserChallengeStep(stepState, logged.size, fiveDays, logged.toList())),
    )

    @Test
    fun eachDayOfTheFiveIsDoneMissedOrAhead(): Unit = AppDriver().use {
        val repository = GlobalContext.get().get<ChallengesRepository>()
        val res = GlobalContext.get().get<ContextResourcesProvider>()
        // Starting two days ago makes day 1 the start day, day 2 yesterday and day 3 today.
        val start = Date.now().minusDays(2)
        val model = repository.getChallengeUIModel(info(attempt(ChallengeState.ONGOING, ChallengeStepState.ONGOING, start, start)))

        // Only day 1, the one logged, is COMPLETED; days 2 to 5 stay ONGOING, the missed day 2
        // included.
        assertEquals(List(5) { if (it == 0) ChallengeStepState.COMPLETED else ChallengeStepState.ONGOING }, model.steps.map { it.stepState })
        // The minus one maps the date's dayOfWeek onto the index Weekday.fromIndex takes: a
        // dayOfWeek of 3 gives index 2.
        val yesterday = res.getLocalizedWeekday(Weekday.fromIndex(start.plusDays(1).dayOfWeek - 1))
        assertEquals(res.getString(R.string.template_challenge_step_day_of_week, "2", yesterday), model.steps[1].name)
        // A past day with no log is described as missed, with its weekday in lower case.
        assertEquals(res.getString(R.string.template_challenge_step_missed, yesterday.lowercase()), model.steps[1].description)
        // Today, day 3, has no description yet, as it is neither done nor missed.
        assertEquals("", model.steps[2].description)
        assertEquals(1, model.stepsCompleted)

        // A failed attempt keeps its logged day; the others are no longer to do.
        val failed = repository.getChallengeUIModel(info(attempt(ChallengeState.FAILED, ChallengeStepState.FAILED, start, start)))
        assertEquals(listOf(ChallengeStepState.COMPLETED) + List(4) { ChallengeStepState.INACTIVE }, failed.steps.map { it.stepState })
    }

    @Test
    fun rejoiningIsOfferedAsTheChallengeAllows(): Unit = AppDriver().use {
        val repository = GlobalContext.get().get<ChallengesRepository>()
        val start = Date.now().minusDays(6)
        val failed = attempt(ChallengeState.FAILED, ChallengeStepState.FAILED, start)
        val cancelled = attempt(ChallengeState.CANCELLED, ChallengeStepState.CANCELLED, start)
        // With YES a failed attempt may be rejoined; ONLY_AFTER_CANCEL refuses rejoining after a
        // failure but allows it after a cancellation.
        assertTrue(repository.getChallengeUIModel(info(failed)).rejoinedAllowed)
        assertFalse(repository.getChallengeUIModel(info(failed, ChallengeRejoinOption.ONLY_AFTER_CANCEL)).rejoinedAllowed)
        assertTrue(repository.getChallengeUIModel(info(cancelled, ChallengeRejoinOption.ONLY_AFTER_CANCEL)).rejoinedAllowed)

        // A cancelled attempt is not shown: the challenge is offered afresh, with its five days to do.
        val offered = repository.getChallengeUIModel(info(cancelled))
        // The cancelled attempt's own state is not carried into the model, which reports INACTIVE.
        assertEquals(ChallengeState.INACTIVE, offered.state)
        assertEquals(List(5) { ChallengeStepState.INACTIVE }, offered.steps.map { it.stepState })
    }
}

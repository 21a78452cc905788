/*
 * Calls YouRepository and PartialGoalsRepository as resolved from the app's Koin container inside
 * an AppDriver session, not through the screens. The first test feeds hand-made values into the
 * weight texts, the calorie balance and the weight curve. The second test must sign in and start
 * the navigation screen first, so that the user profile and its weight plan can be fetched. Only
 * then is the partial goal timeline built from goals made here.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsRepository
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.CalorieTrends.CalorieTrend
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight
import kotlinx.coroutines.runBlocking

/** The rules behind the YOU tab's texts and its partial goal timeline, with the app's own registrations. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class YouRulesTest {

    /**
     * Builds a kilo goal that is either reached, confirmed and dated three days ago, or open. The
     * one end date serves as both the estimated and the expected end, and null leaves both unset.
     */
    private fun goal(target: Float, delta: Float, achieved: Boolean, end: Date?) = PartialGoals.Goal(
        achieved = achieved, confirmedByUser = achieved, finalGoal = false, goalDelta = delta,
        type = PartialGoals.GoalType.KILOS, targetDelta = delta, targetUserWeight = target,
        estimatedEndDate = end, expectedEndDate = end, dateAchieved = if (achieved) Date.now().minusDays(3) else null,
    )

    @Test
    fun weightTextsBalanceAndCurveFollowTheMeasuredDays(): Unit = AppDriver().use { app ->
        val you = GlobalContext.get().get<YouRepository>()
        val now = Date.now()
        assertEquals(app.app.getString(R.string.label_last_registered_today), you.getLastWeightMeasurementText(now))
        assertEquals(app.app.getString(R.string.label_last_registered_yesterday), you.getLastWeightMeasurementText(now.minusDays(1)))
        // For older days the template is filled with the day count as a string.
        assertEquals(app.app.getString(R.string.label_last_registered_days_ago_template, "5"), you.getLastWeightMeasurementText(now.minusDays(5)))

        // Two logged days recommending 2000 each; a day with a recommendation but nothing eaten does not count.
        val monday = now.getWeekStart()
        // Days are counted from this week's Monday, and CalorieTrend takes each day in the API's
        // path date form.
        fun day(i: Int, value: Float) = CalorieTrend(monday.plusDays(i).toApiPathDate(), value)
        val trends = CalorieTrends(
            kcalintake = listOf(day(0, 1800f), day(1, 2100f)),
            kcalrecommended = listOf(day(0, 2000f), day(1, 2000f), day(2, 2000f)),
            kcalraisingdailybudget = listOf(day(0, 300f)),
        )
        // Recommended 2000 + 2000 on the two eaten days, plus Monday's raised 300, makes 4300.
        // Eaten is 1800 + 2100 = 3900, leaving 400. Counting Wednesday's 2000 would have given
        // 2400.
        assertEquals(400f, you.getKcalBalance(monday, trends), 0.01f)

        // Without weights there is no curve at all: the model is null rather than empty.
        assertNull(you.getCurrentProgramWeightCurveUIModel(emptyList()))
        val curve = you.getCurrentProgramWeightCurveUIModel(listOf(Weight(80f, now.minusDays(9)), Weight(78.5f, now)))!!
        // 80 kg down to 78.5 kg is a loss, so the text leads with a minus sign. Only the sign is
        // checked here.
        assertTrue(curve.weightLostText.startsWith("-"))
    }

    @Test
    fun thePartialGoalTimelineStartsFromTheProgramWhileTheFirstGoalIsOngoing(): Unit = AppDriver().use { app ->
        val you = GlobalContext.get().get<YouRepository>()
        val goals = GlobalContext.get().get<PartialGoalsRepository>()
        // The profile comes from the club server, which answers a signed-in member only.
        val welcome = app.welcome()
        app.signIn(welcome)
        app.started(welcome, NavigationActivity::class.java)
        // getUserProfile suspends, hence runBlocking. The plan it returns is what the timeline
        // starts from.
        val plan = runBlocking { GlobalContext.get().get<UserRepository>().getUserProfile() }.weightPlan
        val first = goal(target = 78f, delta = 4f, achieved = false, end = Date.now().plusWeeks(8))
        val second = goal(target = 74f, delta = 4f, achieved = false, end = null)
        val latest = Weight(81f, Date.now())

        // One kilo of the first goal's four is lost; progress is capped at the whole goal.
        assertEquals(0.25f, goals.getPartialGoalCompletionPercent(first, latest), 0.001f)
        // With 78 kg as the target and 4 kg to lose, 81 kg leaves 3 kg of 4, which is a quarter.
        // 70 kg is 8 kg past the target and still gives 1.
        assertEquals(1f, goals.getPartialGoalCompletionPercent(first, Weight(70f, Date.now())), 0.001f)

        // While the first goal is open there is no finished goal to lead with.
        val timeline = you.getSimplifiedPartialGoalTimelineUIModel(PartialGoals(listOf(first, second)), plan, latest)!!
        assertEquals(CardType.STARTED_PROGRAM, timeline.firstCardModel.cardType)
        assertEquals(CardType.ONGOING_GOAL, timeline.secondCardModel.cardType)

        val reached = goal(target = 78f, delta = 4f, achieved = true, end = Date.now().minusDays(3))
        val next = goal(target = 74f, delta = 4f, achieved = false, end = Date.now().plusWeeks(8))
        // At 77 kg the member is already below the reached goal's 78 kg, and the next open goal
        // takes the second card.
        val later = you.getSimplifiedPartialGoalTimelineUIModel(PartialGoals(listOf(reached, next)), plan, Weight(77f, Date.now()))!!
        assertEquals(CardType.FINISHED_GOAL, later.firstCardModel.cardType)
        assertEquals(CardType.ONGOING_GOAL, later.secondCardModel.cardType)
    }
}

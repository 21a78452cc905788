package se.ixdazo.viktklubb.features.user.insights.you

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.chart
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.notes.NotesActivity
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsActivity
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsActivity
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodActivity
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsActivity
import se.ixdazo.viktklubb.features.user.profile.UserProfileActivity

/**
 * The YOU tab's cards from the user's data on the club server stand-in, and the screens they open. The screen is
 * tall so that the whole list is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp", shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class YouTabTest {

    private fun AppDriver.youTab(): NavigationActivity {
        val navigation = home()
        click(navigation, app.getString(R.string.tab_profile))
        waitUntil("the You tab's week") { app.getString(R.string.label_your_week) in laidOutTexts(navigation) }
        return navigation
    }

    // The buttons and the timeline's cards show their titles in capitals.
    private fun AppDriver.seeAll() = app.getString(R.string.label_see_all).uppercase(Locale.getDefault())

    @Test
    fun theCardsShowTheUsersDataAndOpenTheirScreens(): Unit = AppDriver().use { app ->
        val navigation = app.youTab()
        // Seed: a lose-weight plan, the latest weight two days ago and notes on the two days before.
        val texts = app.laidOutTexts(navigation)
        assertTrue(app.app.getString(R.string.label_last_registered_days_ago_template, "2") in texts)
        assertTrue(app.app.getString(R.string.label_ongoing_partial_goal) in texts)
        app.click(navigation, app.seeAll())
        app.started(navigation, PartialGoalsActivity::class.java)
        app.click(navigation, app.app.getString(R.string.label_notes))
        app.started(navigation, NotesActivity::class.java)
    }

    @Test
    fun theAllPartialGoalsTimelineRunsFromTheStartToTheGoal(): Unit = AppDriver().use { app ->
        val navigation = app.youTab()
        app.click(navigation, app.seeAll())
        val goals = app.launch(PartialGoalsActivity::class.java, app.started(navigation, PartialGoalsActivity::class.java))
        app.waitUntil("the timeline") { goals.viewModel.timelineState.valueOrNull != null }
        val cards = goals.viewModel.timelineState.valueOrNull!!.cards
        assertEquals(CardType.STARTED_PROGRAM, cards.first().cardType)
        assertEquals(CardType.PROGRAM_FINISH, cards.last().cardType)
        // Seed: the ongoing goal is the first 5 % goal; this timeline lists the kilo goals, none of them ongoing yet.
        assertTrue(cards.none { it.isOngoingGoal })
        app.waitUntil("the timeline's start card") { app.app.getString(R.string.label_weightplan_starts).uppercase(Locale.getDefault()) in app.laidOutTexts(goals) }
    }

    @Test
    fun theInsightCardsAndTheProfileActionOpenTheirScreens(): Unit = AppDriver().use { app ->
        val navigation = app.youTab()
        val cards = listOf(
            R.string.label_weight_curve to BodyMeasurementsInsightsActivity::class.java,
            R.string.label_food_logging_persistence_section_header to LoggedFoodInsightsActivity::class.java,
            R.string.label_weekly_nutrition_card_title to NutritionInsigtsActivity::class.java,
            R.string.screen_title_activity_logging_persistence to LoggedActivityInsightsActivity::class.java,
            R.string.label_steps to StepsInsightsActivity::class.java,
            R.string.label_top_logged_you_card_title to TopLoggedFoodActivity::class.java,
        ).map { (title, screen) -> app.app.getString(title) to screen }
        app.waitUntil("the cards") { app.laidOutTexts(navigation).containsAll(cards.map { it.first }) }
        cards.forEach { (title, screen) ->
            app.click(navigation, title)
            app.started(navigation, screen)
        }
        // The app bar's profile action is an icon without a description.
        app.clickIcon(navigation, beside = app.app.getString(R.string.screen_title_profile))
        app.started(navigation, UserProfileActivity::class.java)
    }

    /** The partial goals screen, opened from the You tab, once its ongoing goal's weight curve is drawn. */
    private fun AppDriver.ongoingGoalsWeightCurve(): PartialGoalsActivity {
        // Today's weight is below the first goal's 5 % (77.9 kg), so the first kilo goal is the ongoing one.
        server.state.weights[LocalDate.now()] = 77.5
        val navigation = youTab()
        click(navigation, seeAll())
        val goals = launch(PartialGoalsActivity::class.java, started(navigation, PartialGoalsActivity::class.java))
        waitUntil("the weight curve") { laidOutTexts(goals).isNotEmpty() && goals.chart()?.data != null }
        return goals
    }

    @Test
    fun theOngoingGoalsWeightCurveShowsTheMeasuredDays(): Unit = AppDriver().use { app ->
        val goals = app.ongoingGoalsWeightCurve()
        assertTrue(goals.viewModel.timelineState.valueOrNull!!.cards.single { it.isOngoingGoal }.weightCurveUIModel != null)
        val measured = app.server.state.weights.tailMap(app.server.state.plan().startDate, true)
        val line = goals.chart()!!.data.dataSets.single { it.label == "Weights" }
        val points = (0 until line.entryCount).map { line.getEntryForIndex(it) }
        assertEquals(measured.values.map { it.toFloat() }, points.map { it.y })
        // Each weight stands at its own day: the points lie as many steps apart as their days.
        assertEquals(measured.keys.zipWithNext { a, b -> ChronoUnit.DAYS.between(a, b).toFloat() }, points.zipWithNext { a, b -> b.x - a.x })
    }

    @Test
    fun theOngoingGoalsWeightCurvePutsEachWeightAtItsDayFromTheGoalsStart(): Unit = AppDriver().use { app ->
        val goals = app.ongoingGoalsWeightCurve()
        // x = 0 is labelled with the goal's start date, so a weight stands as many days on as it was weighed after it.
        val start = app.server.state.plan().startDate
        val line = goals.chart()!!.data.dataSets.single { it.label == "Weights" }
        assertEquals(app.server.state.weights.tailMap(start, true).keys.map { ChronoUnit.DAYS.between(start, it).toFloat() },
            (0 until line.entryCount).map { line.getEntryForIndex(it).x })
    }
}

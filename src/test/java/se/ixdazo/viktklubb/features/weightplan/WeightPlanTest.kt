/*
 * Robolectric tests that open the weight plan through AppDriver and then check either what the
 * plan shows or what a screen opened from it saves into app.server.state, which tests also edit
 * directly. Most tests follow one path. The plan's view model is triggered, and app.started yields
 * the intent the plan sent. app.launch starts that activity. The test then sets the activity's
 * view model data, triggers the save, waits for finishing and asserts the stored plan. Each test
 * uses its own AppDriver, closed by use.
 */
package se.ixdazo.viktklubb.features.weightplan

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysActivity
import se.ixdazo.viktklubb.features.startweightplan.RestartPlanWarningActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.model.Weekday

/** The weight plan overview and the changes it opens, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class WeightPlanTest {

    /** Signs in and opens the plan overview through its deep link. */
    private fun AppDriver.plan(): WeightPlanActivity {
        signedIn()
        // openPlan is kept apart from signing in, so a test can open a fresh overview after
        // editing server state without signing in again.
        return openPlan()
    }

    private fun AppDriver.openPlan(): WeightPlanActivity {
        val plan = openLink("program", WeightPlanActivity::class.java)
        // Tests dereference goalCompletionFlow's value with !!, so they must not read it before it
        // loads.
        waitUntil("the plan") { plan.viewModel.goalCompletionFlow.value.valueOrNull != null }
        return plan
    }

    @Test
    fun goalProgressIsTheShareOfThePlannedLossCappedAtTheGoal(): Unit = AppDriver().use { app ->
        // Seed: start 82 kg, goal 72 kg, latest 79.5 kg.
        assertEquals(0.25f, app.plan().viewModel.goalCompletionFlow.value.valueOrNull!!.progress, 0.001f)
        // 70 kg is below the 72 kg goal, so the raw share is 12 / 10 = 1.2, which is capped at 1.
        // The test relies on today's entry becoming the latest weight.
        app.server.state.weights[LocalDate.now()] = 70.0
        // A new overview is opened rather than the old one refreshed, so it loads the edited
        // weights.
        assertEquals(1f, app.openPlan().viewModel.goalCompletionFlow.value.valueOrNull!!.progress, 0.001f)
        // 83 kg is above the start weight, so the share is negative and shows as 0.
        app.server.state.weights[LocalDate.now()] = 83.0
        assertEquals(0f, app.openPlan().viewModel.goalCompletionFlow.value.valueOrNull!!.progress, 0.001f)
    }

    @Test
    fun paceChangedFromThePlanIsSavedAndShown(): Unit = AppDriver().use { app ->
        val plan = app.plan()
        plan.viewModel.onEditPaceClicked()
        val change = app.launch(ChangeGoalPaceActivity::class.java, app.started(plan, ChangeGoalPaceActivity::class.java))
        // The levels load asynchronously, and the next line reads them with !!.
        app.waitUntil("the pace levels") { change.viewModel.paceLevelsData.value != null }
        // The server stores 1.0 as the pace for the last level, which the assertion below checks.
        change.viewModel.paceLevelData.value = change.viewModel.paceLevelsData.value!!.levels.last()
        change.viewModel.onGoalPaceSelected()
        app.waitUntil("the pace to be saved") { change.isFinishing }
        assertEquals(1.0, app.server.state.weightPlan!!.pace, 0.001)
        // The overview keeps its loaded details until refresh is called.
        plan.viewModel.refresh()
        app.waitUntil("the new pace in the plan") { plan.viewModel.weightPlanDetailsFlow.value.valueOrNull?.pacePerWeek?.startsWith("1") == true }
    }

    @Test
    fun fastDaysChangedFromThePlanAreSaved(): Unit = AppDriver().use { app ->
        val plan = app.plan()
        plan.viewModel.onChangeKcalRestrictedDaysClicked()
        val change = app.launch(ChangeKcalRestrictedDaysActivity::class.java, app.started(plan, ChangeKcalRestrictedDaysActivity::class.java))
        // The picked days are set on the view model directly instead of through the weekday views.
        change.viewModel.kcalRestrictedDaysData.value = listOf(Weekday.MONDAY, Weekday.THURSDAY)
        change.viewModel.onKcalRestrictedDaysPicked()
        app.waitUntil("the days to be saved") { change.isFinishing }
        // The server keeps fast days as a list of pairs whose second item holds the weekday names.
        // The test checks the last pair.
        assertEquals(listOf("MONDAY", "THURSDAY"), app.server.state.weightPlan!!.fastDays.last().second)
    }

    @Test
    fun startWeightChangeIsSavedAndReviewed(): Unit = AppDriver().use { app ->
        val plan = app.plan()
        val change = app.launch(StartWeightChangeActivity::class.java, StartWeightChangeActivity.getLauncherIntent(plan, EventOrigin.button("Test")))
        // The screen's data must have loaded before a weight is set and saved.
        app.waitUntil("the start weight") { change.viewModel.minWeightKgData.value != null }
        change.viewModel.weightKgData.value = 85f
        change.viewModel.onChangeStartWeightClicked()
        // started checks that the review screen was opened after the save.
        app.started(change, StartWeightChangesReviewActivity::class.java)
        // The float 85f is stored as the double 85.0.
        assertEquals(85.0, app.server.state.weightPlan!!.startWeight, 0.01)
    }

    @Test
    fun theReviewsCloseButtonDoesNotCrashWhenItsProfileCouldNotBeRead(): Unit = AppDriver().use { app ->
        val plan = app.plan()
        // With no plan on the server, the review cannot read its profile.
        app.server.state.weightPlan = null
        val review = app.launch(StartWeightChangesReviewActivity::class.java,
            StartWeightChangesReviewActivity.getLauncherIntent(plan, EventOrigin.button("Test")))
        // The 449 leaves the screen's content up, with its close button.
        app.waitUntil("the review") { review.viewModel.viewStateFlow.value is ViewState.Content }
        // The click finds the button by its uppercase label. The test passes when no exception is
        // thrown.
        app.click(review, app.app.getString(R.string.action_ok_close).uppercase())
    }

    @Test
    fun startWaistChangeIsSaved(): Unit = AppDriver().use { app ->
        val plan = app.plan()
        val change = app.launch(StartWaistChangeActivity::class.java, StartWaistChangeActivity.getLauncherIntent(plan, EventOrigin.button("Test")))
        app.waitUntil("the start waist") { change.viewModel.waistCmData.value != null }
        // An int centimetre value is set, and it is stored as 90.0.
        change.viewModel.waistCmData.value = 90
        change.viewModel.onChangeStartWaistClicked()
        app.waitUntil("the waist to be saved") { change.isFinishing }
        assertEquals(90.0, app.server.state.weightPlan!!.startWaist, 0.01)
    }

    @Test
    fun restartOfAnUnfinishedPlanWarnsBeforeTheOnboarding(): Unit = AppDriver().use { app ->
        val plan = app.plan()
        // Button labels are matched in uppercase, as the other clicks in this file also do.
        val restart = app.app.getString(R.string.action_restart).uppercase()
        // The overview must show the restart button before it can be clicked.
        app.waitUntil("the restart button") { restart in app.texts(plan) }
        app.click(plan, restart)
        val warning = app.launch(RestartPlanWarningActivity::class.java, app.started(plan, RestartPlanWarningActivity::class.java))
        // The seed's plan loses weight, so the warning tells what is lost.
        app.waitUntil("the warning") { app.app.getString(R.string.label_restart_plan_warning_bad_news) in app.texts(warning) }
        app.click(warning, app.app.getString(R.string.screen_title_start_new_program))
        // Confirming the warning has to start the onboarding activity.
        app.started(warning, StartWeightPlanActivity::class.java)
    }
}

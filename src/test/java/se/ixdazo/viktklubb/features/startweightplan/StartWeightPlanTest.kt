package se.ixdazo.viktklubb.features.startweightplan

import android.app.Activity
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewFragment

/** The start-weight-plan onboarding that API 449 opens, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class StartWeightPlanTest {

    /** Signs in a user without a weight plan; the 449 answer opens the onboarding. */
    private fun AppDriver.onboarding(): StartWeightPlanActivity {
        server.state.weightPlan = null
        val welcome = welcome()
        signIn(welcome)
        return launch(StartWeightPlanActivity::class.java, started(welcome, StartWeightPlanActivity::class.java))
    }

    private fun AppDriver.step(activity: StartWeightPlanActivity, destination: Int, action: StartWeightPlanViewModel.() -> Unit) {
        activity.viewModel.action()
        val nav = Navigation.findNavController(activity, R.id.navHostAtStartProgramActivity)
        waitUntil(activity.resources.getResourceEntryName(destination)) { nav.currentDestination?.id == destination }
    }

    /** Skips getting started and starts the plan from its review. */
    private fun AppDriver.startPlan(onboarding: StartWeightPlanActivity) {
        step(onboarding, R.id.weightPlanOverviewFragment) { onGettingStartedSkipped() }
        val navHost = onboarding.supportFragmentManager.findFragmentById(R.id.navHostAtStartProgramActivity) as NavHostFragment
        waitUntil("the plan review") { navHost.childFragmentManager.primaryNavigationFragment is WeightPlanReviewFragment }
        (navHost.childFragmentManager.primaryNavigationFragment as WeightPlanReviewFragment).viewModel.onStartWeightPlanClicked()
        waitUntil("the plan to start") { onboarding.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
    }

    @Test
    fun finishingTheOnboardingStartsThePlan(): Unit = AppDriver().use { app ->
        val onboarding = app.onboarding()
        app.waitUntil("the profile") { onboarding.viewModel.progressVisibilityData.value != View.VISIBLE }
        app.step(onboarding, R.id.genderFragment) { onLoseWeightPlanTypePicked() }
        app.step(onboarding, R.id.birthdayFragment) { onFemaleGenderPicked() }
        app.step(onboarding, R.id.heightFragment) { onBirthdayPicked() }
        app.step(onboarding, R.id.weightFragment) { onHeightPicked() }
        app.step(onboarding, R.id.waistFragment) { onWeightPicked() }
        app.step(onboarding, R.id.goalWeightFragment) { onWaistPicked() }
        app.step(onboarding, R.id.finalGoalOverviewFragment) { goalWeightKgData.value = 90; onGoalWeightPicked() }
        app.step(onboarding, R.id.dietTypeFragment) { onFinalGoalReviewed() }
        app.step(onboarding, R.id.goalPaceFragment) { onRegularDietPicked() }
        app.waitUntil("the pace levels") { onboarding.viewModel.paceLevelData.value != null }
        // 100 kg to 90 kg is more than 3 kg: the first partial goal is reviewed before getting started.
        app.step(onboarding, R.id.firstGoalOverviewFragment) { onGoalPaceSelected() }
        app.step(onboarding, R.id.gettingStartedFragment) { onFirstGoalReviewed() }
        app.startPlan(onboarding)

        val plan = app.server.state.weightPlan!!
        assertEquals(100.0, plan.startWeight, 0.01)
        assertEquals(90.0, plan.desiredWeight, 0.01)
        assertEquals(onboarding.viewModel.paceLevelData.value!!.pacePerWeek.toDouble(), plan.pace, 0.01)
    }

    @Test
    fun keepWeightOnboardingAsksForTheAcceptedGainInsteadOfAGoal(): Unit = AppDriver().use { app ->
        val onboarding = app.onboarding()
        app.waitUntil("the profile") { onboarding.viewModel.progressVisibilityData.value != View.VISIBLE }
        app.step(onboarding, R.id.genderFragment) { onKeepWeightPlanTypePicked() }
        app.step(onboarding, R.id.birthdayFragment) { onMaleGenderPicked() }
        app.step(onboarding, R.id.heightFragment) { onBirthdayPicked() }
        app.step(onboarding, R.id.weightFragment) { onHeightPicked() }
        app.step(onboarding, R.id.waistFragment) { onWeightPicked() }
        app.step(onboarding, R.id.acceptableWeightDeltaFragment) { onWaistPicked() }
        app.step(onboarding, R.id.dietTypeFragment) { acceptableWeightDelta.value = 3; onAcceptableWeightDeltaPicked() }
        app.step(onboarding, R.id.keepWeightPaceFragment) { onRegularDietPicked() }
        app.waitUntil("the daily intake") { onboarding.viewModel.paceLevelData.value != null }
        app.step(onboarding, R.id.gettingStartedFragment) { onKeepWeightPaceReviewed() }
        app.startPlan(onboarding)

        val plan = app.server.state.weightPlan!!
        assertTrue(plan.keepWeight)
        assertEquals(100.0, plan.desiredWeight, 0.01)
        assertEquals(3, plan.warningKg)
    }

    @Test
    fun goalWeightRangeFollowsHeightAndWeight(): Unit = AppDriver().use { app ->
        val model = app.onboarding().viewModel
        // Without a plan the profile answers 449 and the defaults stay.
        app.waitUntil("the profile") { model.progressVisibilityData.value != View.VISIBLE }
        model.heightCmData.value = 180
        model.weightKgData.value = 92.6f
        // At most 1 kg under the weight, floored; at least 1 kg under BMI 20 at that height.
        assertEquals(91, model.maxGoalWeightKgData.value)
        assertEquals(91, model.goalWeightKgData.value)
        assertEquals(se.ixdazo.viktklubb.utils.ProgramUtils.calculateLowestKilosForGivenBMI(180, 20) - 1, model.minGoalWeightKgData.value)
        assertTrue(model.minGoalWeightKgData.value!! < model.maxGoalWeightKgData.value!!)
    }
}

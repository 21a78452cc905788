package se.ixdazo.viktklubb.features.startweightplan

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.navigation.fragment.FragmentNavigator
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

    /** Taps [button] on the step shown and waits until the step [destination] is shown. */
    private fun AppDriver.tap(activity: StartWeightPlanActivity, button: Int, destination: Int) {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostAtStartProgramActivity) as NavHostFragment
        click(app.getString(button)) { navHost.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }?.view }
        waitUntil(activity.resources.getResourceEntryName(destination)) {
            val step = navHost.navController.currentDestination as FragmentNavigator.Destination
            val shown = navHost.childFragmentManager.primaryNavigationFragment
            step.id == destination && shown?.isResumed == true && shown.javaClass.name == step.className
        }
    }

    /** Gets started and starts the plan from its review. */
    private fun AppDriver.startPlan(onboarding: StartWeightPlanActivity) {
        tap(onboarding, R.string.action_next, R.id.weightPlanOverviewFragment)
        val start = app.getString(R.string.screen_title_start_plan)
        waitUntil("the plan review") { start in texts(onboarding) }
        click(onboarding, start)
        waitUntil("the plan to start") { onboarding.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
    }

    /** The steps about the member, from the plan type (by its button) to the waist. */
    private fun AppDriver.aboutYou(onboarding: StartWeightPlanActivity, planType: Int, gender: Int) {
        waitUntil("the profile") { onboarding.viewModel.progressVisibilityData.value != View.VISIBLE }
        tap(onboarding, planType, R.id.genderFragment)
        tap(onboarding, gender, R.id.birthdayFragment)
        tap(onboarding, R.string.action_next, R.id.heightFragment)
        tap(onboarding, R.string.action_next, R.id.weightFragment)
        tap(onboarding, R.string.action_next, R.id.waistFragment)
    }

    @Test
    fun finishingTheOnboardingStartsThePlan(): Unit = AppDriver().use { app ->
        val onboarding = app.onboarding()
        app.aboutYou(onboarding, R.string.label_plan_title_lose_weight, R.string.label_female)
        app.tap(onboarding, R.string.action_next, R.id.goalWeightFragment)
        onboarding.viewModel.goalWeightKgData.value = 90
        app.tap(onboarding, R.string.action_next, R.id.finalGoalOverviewFragment)
        app.tap(onboarding, R.string.action_next, R.id.dietTypeFragment)
        app.tap(onboarding, R.string.label_diet_normal, R.id.goalPaceFragment)
        // 100 kg to 90 kg is more than 3 kg: the first partial goal is reviewed before getting started.
        app.tap(onboarding, R.string.action_next, R.id.firstGoalOverviewFragment)
        app.tap(onboarding, R.string.action_next, R.id.gettingStartedFragment)
        app.startPlan(onboarding)

        val plan = app.server.state.weightPlan!!
        assertEquals(100.0, plan.startWeight, 0.01)
        assertEquals(90.0, plan.desiredWeight, 0.01)
        assertEquals(onboarding.viewModel.paceLevelData.value!!.pacePerWeek.toDouble(), plan.pace, 0.01)
    }

    @Test
    fun keepWeightOnboardingAsksForTheAcceptedGainInsteadOfAGoal(): Unit = AppDriver().use { app ->
        val onboarding = app.onboarding()
        app.aboutYou(onboarding, R.string.label_plan_title_keep_weight, R.string.label_male)
        app.tap(onboarding, R.string.action_next, R.id.acceptableWeightDeltaFragment)
        // The slider's steps are 1 to 10 kg; it starts at 5 kg and is moved to 3 kg.
        fun slider() = onboarding.findViewById<SeekBar?>(R.id.seekBarAtAcceptableWeightDeltaFragment)
        app.waitUntil("the slider at 5 kg") { slider()?.progress == 4 }
        slider()!!.progress = 2
        app.tap(onboarding, R.string.action_next, R.id.dietTypeFragment)
        app.tap(onboarding, R.string.label_diet_normal, R.id.keepWeightPaceFragment)
        app.tap(onboarding, R.string.action_next, R.id.gettingStartedFragment)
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

package se.ixdazo.viktklubb.features.achievements

import android.content.Intent
import android.widget.NumberPicker
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewActivity
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewViewModel
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity

/** The achievement flow a logged weight opens, from a signed-in app against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class AchievementJobsTest {

    /** Signs in, turns the weight screen's kg wheel from the latest weight's kg to [kg], confirms and opens the flow. */
    private fun AppDriver.logWeight(latestKg: Int, kg: Int): AchievementFlowActivity {
        val welcome = welcome()
        signIn(welcome)
        val home = launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
        LogWeightActivity.start(home, EventOrigin.button("Test"))
        val log = launch(LogWeightActivity::class.java, started(home, LogWeightActivity::class.java))
        val wheel = log.findViewById<NumberPicker>(R.id.kgPickerAtWeightPicker)
        waitUntil("the latest weight") { wheel.value == latestKg }
        // The user turns the kg wheel.
        turnWheel(wheel, kg)
        click(log, app.getString(R.string.generic_register))
        val confirm = app.getString(R.string.button_title_confirm_weight)
        waitUntil("the weight confirmation") { confirm in dialogTexts() }
        clickInDialog(confirm)
        return launch(AchievementFlowActivity::class.java, started(log, AchievementFlowActivity::class.java))
    }

    @Test
    fun weightReachingTheFivePercentGoalOpensItsAchievement(): Unit = AppDriver().use { app ->
        // The seed's plan starts at 82 kg, so its first goal (5 %) is 77.9 kg; the latest weight is 79.5 kg.
        val flow = app.logWeight(79, 77)
        app.waitUntil("the 5 % achievement") { app.app.getString(R.string.label_achievement_flow_percentage_goal_5_body) in app.texts(flow) }
        assertEquals(77.5, app.server.state.weights[LocalDate.now()])
    }

    @Test
    fun nextGoalSharesAPictureOfTheProgress(): Unit = AppDriver().use { app ->
        // The 5 % goal was reached yesterday (77.8 kg); 76.8 kg reaches the 5 kg goal (77 kg).
        app.server.state.weights[LocalDate.now().minusDays(1)] = 77.8
        val flow = app.logWeight(77, 76)
        val nextGoal = app.app.getString(R.string.button_title_show_next_goal)
        app.waitUntil("the 5 kg achievement") { nextGoal in app.texts(flow) }
        app.click(flow, nextGoal)
        // The outline button shows its title in capitals.
        val share = app.app.getString(R.string.button_title_share_or_download).uppercase()
        app.waitUntil("the upcoming goal") { share in app.texts(flow) }
        app.click(flow, share)

        val preview = app.launch(ShareProgressPreviewActivity::class.java, app.started(flow, ShareProgressPreviewActivity::class.java))
        val pictures = ViewModelProvider(preview)[ShareProgressPreviewViewModel::class.java].badgeBitmapState
        app.waitUntil("the progress picture") { pictures.value.valueOrNull != null }
        val shareImage = app.app.getString(R.string.action_share_image)
        app.waitUntil("the share button") { shareImage in app.texts(preview) }
        app.click(preview, shareImage)
        var chooser: Intent? = null
        app.waitUntil("the share chooser") { chooser = chooser ?: shadowOf(preview).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
    }

    @Test
    fun weightReachingTheFinalGoalShowsItsTitle(): Unit = AppDriver().use { app ->
        // 73 kg yesterday had reached the 5 % and 5 kg goals; 72 kg reaches the final goal (72 kg).
        app.server.state.weights[LocalDate.now().minusDays(1)] = 73.0
        val flow = app.logWeight(73, 72)
        app.waitUntil("the final goal's title") { "Final goal reached!" in app.texts(flow) }
    }

    @Test
    fun keepWeightOnThePlanPickerOpensTheOnboardingAtItsGenderStep(): Unit = AppDriver().use { app ->
        // 73 kg yesterday had reached the 5 % and 5 kg goals; 71 kg passes the final goal (72 kg).
        app.server.state.weights[LocalDate.now().minusDays(1)] = 73.0
        val flow = app.logWeight(73, 71)
        app.click(flow, app.app.getString(R.string.button_title_chose_next_step))
        app.click(flow, app.app.getString(R.string.button_title_achievement_flow_plan_picker_keep_weight))

        val onboarding = app.launch(StartWeightPlanActivity::class.java, app.started(flow, StartWeightPlanActivity::class.java))
        val navHost = onboarding.supportFragmentManager.findFragmentById(R.id.navHostAtStartProgramActivity) as NavHostFragment
        app.waitUntil("the gender step") {
            val shown = navHost.childFragmentManager.primaryNavigationFragment
            navHost.navController.currentDestination?.id == R.id.genderFragment && shown?.isResumed == true && shown.view?.isShown == true
        }
    }
}

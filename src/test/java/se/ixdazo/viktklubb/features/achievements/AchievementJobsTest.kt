package se.ixdazo.viktklubb.features.achievements

import android.widget.NumberPicker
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
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/** The achievement flow a logged weight opens, from a signed-in app against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class AchievementJobsTest {

    @Test
    fun weightReachingTheFivePercentGoalOpensItsAchievement(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val home = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        LogWeightActivity.start(home, EventOrigin.button("Test"))
        val log = app.launch(LogWeightActivity::class.java, app.started(home, LogWeightActivity::class.java))
        // The seed's plan starts at 82 kg, so its first goal (5 %) is 77.9 kg; the latest weight is 79.5 kg.
        val kg = log.findViewById<NumberPicker>(R.id.kgPickerAtWeightPicker)
        app.waitUntil("the latest weight") { kg.value == 79 }
        // The user turns the kg wheel to 77 (the wheel reports it as a turn does).
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(kg, 77, true)

        app.click(log, app.app.getString(R.string.generic_register))
        val confirm = app.app.getString(R.string.button_title_confirm_weight)
        app.waitUntil("the weight confirmation") { confirm in app.dialogTexts() }
        app.clickInDialog(confirm)

        val flow = app.launch(AchievementFlowActivity::class.java, app.started(log, AchievementFlowActivity::class.java))
        app.waitUntil("the 5 % achievement") { app.app.getString(R.string.label_achievement_flow_percentage_goal_5_body) in app.texts(flow) }
        assertEquals(77.5, app.server.state.weights[LocalDate.now()])
    }
}

package se.ixdazo.viktklubb.features.logging

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.SectionCategory

/** The log screens the logbook and the logging HQ open, saving to the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class LoggingTest {

    private fun AppDriver.home(): NavigationActivity {
        val welcome = welcome()
        signIn(welcome)
        return launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
    }

    @Test
    fun quickKcalIsLoggedIntoTheMeal(): Unit = AppDriver().use { app ->
        val home = app.home()
        LogQuickKcalActivity.startWithPayload(home, LogQuickKcalRequested(SectionCategory.LUNCH, redirect = Redirect.none, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogQuickKcalActivity::class.java, app.started(home, LogQuickKcalActivity::class.java))
        app.waitUntil("the save button") { screen.viewModel.saveButtonTitle in app.texts(screen) }
        screen.viewModel.kcalValidator.onTextFieldValueChanged("250")
        app.click(screen, screen.viewModel.saveButtonTitle)
        app.waitUntil("the quick entry") { app.server.state.food.any { it.meal == "lunch" && it.quickKcal == 250.0 && it.date == LocalDate.now() } }
        // Saved without a gratification, the screen redirects (here: closes) instead of staying open.
        app.waitUntil("the screen to close") { screen.isFinishing }
    }

    @Test
    fun foodstuffKcalFollowsTheAmountAndIsLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Havregryn, 370 kcal per 100 g.
        LogFoodstuffActivity.startWithPayload(home, LogFoodstuffRequestedWithFoodstuffId(101, category = SectionCategory.BREAKFAST, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogFoodstuffActivity::class.java, app.started(home, LogFoodstuffActivity::class.java))
        app.waitUntil("the foodstuff") { "Havregryn" in app.texts(screen) }
        val before = screen.viewModel.kcalText
        screen.viewModel.amountValidator.onTextFieldValueChanged("3")
        app.waitUntil("the kcal to follow") { screen.viewModel.kcalText != before }
        app.click(screen, screen.viewModel.saveButtonTitle)
        app.waitUntil("the logged oats") { app.server.state.food.any { it.foodId == 101L && it.amount == 3.0 && it.date == LocalDate.now() } }
    }

    @Test
    fun weightIsLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        LogWeightActivity.start(home, EventOrigin.page("Test"))
        val screen = app.launch(LogWeightActivity::class.java, app.started(home, LogWeightActivity::class.java))
        val weights = app.server.state.weights.size
        app.waitUntil("the register button") { screen.getString(se.ixdazo.viktklubb.R.string.generic_register) in app.texts(screen) }
        screen.viewModel.onWeightConfirmed()
        app.waitUntil("the new weight") { app.server.state.weights.containsKey(LocalDate.now()) || app.server.state.weights.size > weights }
        assertTrue(screen.isFinishing)
    }
}

package se.ixdazo.viktklubb.features.logging

import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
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
        app.waitUntil("the kcal taken") { screen.viewModel.kcalValidator.value == 250 }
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
        // Saved without an achievement, the screen closes once it has read the profile.
        app.waitUntil("the screen to close") { screen.isFinishing }
    }

    @Test
    fun waistIsLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        LogWaistActivity.start(home, EventOrigin.page("Test"))
        val screen = app.launch(LogWaistActivity::class.java, app.started(home, LogWaistActivity::class.java))
        // The pickers start at the latest waist (the seed's).
        app.waitUntil("the latest waist") { screen.viewModel.cmData.value != null }
        screen.viewModel.cmData.value = 90
        screen.viewModel.dmData.value = 5
        app.click(screen, screen.getString(se.ixdazo.viktklubb.R.string.generic_register))
        app.waitUntil("the new waist") { app.server.state.waists[LocalDate.now()] == 90.5 }
        app.waitUntil("the screen to close") { screen.isFinishing }
    }

    @Test
    fun recipePortionsAreLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        LogRecipeActivity.startWithPayload(home, LogRecipeRequestedWithRecipeId(202, category = SectionCategory.DINNER, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogRecipeActivity::class.java, app.started(home, LogRecipeActivity::class.java))
        app.waitUntil("the recipe") { "Kylling med ris og tomat" in app.texts(screen) }
        screen.viewModel.amountValidator.onTextFieldValueChanged("2")
        app.waitUntil("the portions taken") { screen.viewModel.amountValidator.value == 2f && screen.viewModel.saveButtonEnabled }
        app.click(screen, screen.viewModel.saveButtonTitle)
        app.waitUntil("the logged recipe") { app.server.state.food.any { it.foodId == 202L && it.kind == "recipe" && it.amount == 2.0 && it.meal == "dinner" } }
    }

    @Test
    fun trainingSessionIsLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        ManualTrainingSessionActivity.startWithPayload(home, LogTrainingRequestedWithTrainingId(302, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(ManualTrainingSessionActivity::class.java, app.started(home, ManualTrainingSessionActivity::class.java))
        app.waitUntil("the jogging session") { screen.viewModel.trainingData.value?.name == "Jogging" }
        screen.viewModel.trainingTimeInMinutesValidator.setValue(45)
        screen.viewModel.onSaveClicked()
        app.waitUntil("the logged session") { app.server.state.training.any { it.exerciseId == 302L && it.minutes == 45 && it.date == LocalDate.now() } }
    }
}

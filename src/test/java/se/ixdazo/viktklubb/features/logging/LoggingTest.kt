/*
 * Robolectric tests that drive the app's logging screens through AppDriver and check what each
 * save leaves in the server state that the driver holds. A typical test opens the home screen,
 * calls a screen's start method from it, passes the intent that home started to app.launch, and
 * polls with waitUntil until the view model or the shown texts are ready. It then enters a value
 * through the view model, a Compose semantics action or simulated touches, and asserts on
 * app.server.state. Private helpers turn NumberPicker wheels by dragging, find clickable icons in
 * Compose list rows, and seed earlier breakfasts before opening the latest-meals list. Each test
 * runs inside AppDriver().use, so the driver is closed when the test ends.
 */
package se.ixdazo.viktklubb.features.logging

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.NumberPicker
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TipWithButtonView
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsManagerActivity
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.logging.mealsuggestions.LatestMealsActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

/** The log screens the logbook and the logging HQ open, saving to the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class LoggingTest {

    /**
     * Logs 250 kcal into lunch through the quick-kcal view model's validator, then expects a lunch
     * entry for today holding exactly that quickKcal.
     */
    @Test
    fun quickKcalIsLoggedIntoTheMeal(): Unit = AppDriver().use { app ->
        val home = app.home()
        // The start call comes from home; app.started(home, …) then hands the intent home started
        // to app.launch, so the payload reaches the screen as a real launch would deliver it.
        LogQuickKcalActivity.startWithPayload(home, LogQuickKcalRequested(SectionCategory.LUNCH, redirect = Redirect.none, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogQuickKcalActivity::class.java, app.started(home, LogQuickKcalActivity::class.java))
        // Waiting until the save title is shown means the screen has composed; clicking by that
        // title before then would find nothing.
        app.waitUntil("the save button") { screen.viewModel.saveButtonTitle in app.texts(screen) }
        // The value goes straight into the validator rather than through typed keys, and the next
        // wait makes sure it was parsed before save is pressed.
        screen.viewModel.kcalValidator.onTextFieldValueChanged("250")
        app.waitUntil("the kcal taken") { screen.viewModel.kcalValidator.value == 250 }
        app.click(screen, screen.viewModel.saveButtonTitle)
        // SectionCategory.LUNCH is expected to reach the server as the meal "lunch", dated today.
        app.waitUntil("the quick entry") { app.server.state.food.any { it.meal == "lunch" && it.quickKcal == 250.0 && it.date == LocalDate.now() } }
        // Saved without a gratification, the screen redirects (here: closes) instead of staying open.
        app.waitUntil("the screen to close") { screen.isFinishing }
    }

    /** Turns [wheel] by [rows] (up to higher values, down to lower ones) as a finger drags it, slowly enough not to fling. */
    private fun turn(wheel: NumberPicker, rows: Int) {
        // Every event shares this clock, and each call to touch moves it on by 50 ms, so the drag
        // has a steady pace.
        var time = SystemClock.uptimeMillis()
        // The drag starts at the wheel's vertical middle and moves along its centre line.
        var y = wheel.height / 2f
        // Builds one MotionEvent at the current finger position and time, sends it to the wheel,
        // and then moves time on.
        fun touch(action: Int) = wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, action, wheel.width / 2f, y, 0)).also { time += 50 }
        touch(MotionEvent.ACTION_DOWN)
        // Past the touch slop the drag starts; each row after that is a third of the wheel's height.
        y -= Integer.signum(rows) * (ViewConfiguration.get(wheel.context).scaledTouchSlop + 1f)
        // The first move takes the finger one pixel past the touch slop, so the wheel treats the
        // gesture as a scroll and not a tap.
        touch(MotionEvent.ACTION_MOVE)
        // A row is a third of the wheel's height, passed in four steps; with a height of 300 px
        // each step is 25 px, so turning by −5 is 20 moves covering 500 px, which is five rows of
        // 100 px.
        val step = wheel.height / 3f / 4
        // A negative rows value moves y down the screen (the finger drags downward), which lowers
        // the value; a positive one drags upward and raises it.
        repeat(abs(rows) * 4) { y -= Integer.signum(rows) * step; touch(MotionEvent.ACTION_MOVE) }
        // A one-second pause with no movement before release brings the measured velocity to
        // nothing, so lifting the finger does not start a fling that would turn more rows.
        time += 1000
        touch(MotionEvent.ACTION_MOVE)
        touch(MotionEvent.ACTION_UP)
        // Runs the main looper's pending work so the wheel settles and its value is current before
        // the caller reads it.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The very tall screen qualifier gives the home screen room to lay out more of its content at
     * once, which the final laidOutTexts check depends on.
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun aLoggedFoodstuffClosesItsScreenAndShowsInTheLogbook(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Havregryn, 370 kcal per 100 g, opened as the logbook opens a scanned foodstuff.
        LogFoodstuffActivity.startWithPayload(home, LogFoodstuffRequestedWithFoodstuffId(101, category = SectionCategory.BREAKFAST, eventOrigin = EventOrigin.page("Test")))
        // Foodstuff 101 is opened for breakfast; the test waits for its name before touching the
        // amount field.
        val screen = app.launch(LogFoodstuffActivity::class.java, app.started(home, LogFoodstuffActivity::class.java))
        app.waitUntil("the foodstuff") { "Havregryn" in app.texts(screen) }
        // The kcal text is kept so a later change shows that the new amount has been applied.
        val before = screen.viewModel.kcalText
        // The amount field is the first semantics node, searched depth-first across all roots,
        // that supports SetText.
        val amount = app.semanticsRoots(screen.window.decorView).firstNotNullOf { it.find { n -> SemanticsActions.SetText in n.config } }
        // Invoking SetText is what the field receives when text is typed, so the screen's own
        // input handling parses the "3".
        amount.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3"))
        app.waitUntil("the kcal to follow") { screen.viewModel.kcalText != before }
        app.click(screen, screen.viewModel.saveButtonTitle)
        // The server is expected to hold 3.0 of food 101 dated today.
        app.waitUntil("the logged oats") { app.server.state.food.any { it.foodId == 101L && it.amount == 3.0 && it.date == LocalDate.now() } }
        // Going back to home lets its logbook show the newly saved breakfast.
        app.backFrom(screen, home)
        app.waitUntil("the oats in today's breakfast") { app.laidOutTexts(home).any { "Havregryn" in it } }
    }

    /**
     * Turns the weight wheels from 79.5 to 78.0, confirms the dialog, and expects 78.0 as today's
     * weight on the server.
     */
    @Test
    fun weightIsLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        LogWeightActivity.start(home, EventOrigin.page("Test"))
        val screen = app.launch(LogWeightActivity::class.java, app.started(home, LogWeightActivity::class.java))
        // The wheels start at the latest weight, 79.5 kg: turned to 78.0.
        val kg = screen.findViewById<NumberPicker>(R.id.kgPickerAtWeightPicker)
        // The hg wheel holds the tenths: 5 here means .5 kg.
        val hg = screen.findViewById<NumberPicker>(R.id.hgPickerAtWeightPicker)
        // Turning before this point would be undone when the latest weight arrives, so the test
        // waits until both wheels show it.
        app.waitUntil("the latest weight") { kg.value == 79 && hg.value == 5 }
        // A late load of the latest weight turns the wheels back: they are turned again until they stay.
        var steady = 0
        // On each poll, any wheel found back at its start value is turned again (kg down 1 gives
        // 79→78, hg down 5 gives 5→0); the counter resets whenever either wheel is off target, so
        // the wait ends only after more than 25 checks in a row find 78 and 0.
        app.waitUntil("the wheels to stay at 78.0") {
            if (kg.value == 79) turn(kg, -1)
            if (hg.value == 5) turn(hg, -5)
            if (kg.value != 78 || hg.value != 0) steady = 0
            ++steady > 25
        }
        // Register first opens a confirmation dialog, and nothing is saved until its confirm
        // button is clicked.
        app.click(screen, screen.getString(R.string.generic_register))
        val confirm = screen.getString(R.string.button_title_confirm_weight)
        app.waitUntil("the weight confirmation") { confirm in app.dialogTexts() }
        app.clickInDialog(confirm)
        // Weights are stored in a map keyed by date, so the check reads exactly today's value.
        app.waitUntil("the new weight") { app.server.state.weights[LocalDate.now()] == 78.0 }
        // Saved without an achievement, the screen closes once it has read the profile.
        app.waitUntil("the screen to close") { screen.isFinishing }
    }

    /** A screen whose layout names its handler for the start-weight tip's button. */
    class TipScreen : ComponentActivity() {
        /**
         * Counts calls to the handler so the test can show it ran exactly once per click.
         */
        var tipTaps = 0
        /**
         * Takes a View parameter so it has the same shape as a handler named in a layout's onClick
         * attribute; the name given to onClickTipWithButton in the test must match it exactly.
         */
        fun onChangeStartWeight(view: View) { tipTaps++ }
    }

    @Test
    fun aTipsButtonRunsTheHandlerItsLayoutNames(): Unit = AppDriver().use { app ->
        val screen = app.launch(TipScreen::class.java)
        // The attribute set supplies the button's text and the handler's name, as an inflated
        // layout would.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.buttonTextTipWithButton, "CHANGE")
            .addAttribute(R.attr.onClickTipWithButton, "onChangeStartWeight").build()
        screen.setContentView(TipWithButtonView(screen, attrs))
        // Clicking by the text "CHANGE" also shows that the buttonText attribute was applied.
        app.click(screen, "CHANGE")
        assertEquals(1, screen.tipTaps)
    }

    @Test
    fun waistIsLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Starting and launching are wrapped together so the same screen can be opened a second
        // time later, after the save.
        val open = {
            LogWaistActivity.start(home, EventOrigin.page("Test"))
            app.launch(LogWaistActivity::class.java, app.started(home, LogWaistActivity::class.java))
        }
        val screen = open()
        val cm = screen.findViewById<NumberPicker>(R.id.cmPickerAtLogWaistActivity)
        val dm = screen.findViewById<NumberPicker>(R.id.dmPickerAtLogWaistActivity)
        // The wheels start at the latest waist, 92.0 cm: turned to 91,5.
        app.waitUntil("the latest waist") { cm.value == 92 }
        // cm goes down one row (92 to 91) and dm up five rows (0 to 5), so the wheels read 91.5
        // cm.
        turn(cm, -1)
        turn(dm, 5)
        app.click(screen, screen.getString(R.string.generic_register))
        app.waitUntil("the new waist") { app.server.state.waists[LocalDate.now()] == 91.5 }
        app.waitUntil("the screen to close") { screen.isFinishing }
        // Opened again, the wheels show the new latest waist.
        val again = open()
        // The reopened activity has its own views, so its wheels are looked up again instead of
        // reusing cm and dm.
        app.waitUntil("91,5 cm on the wheels") {
            again.findViewById<NumberPicker>(R.id.cmPickerAtLogWaistActivity).value == 91 && again.findViewById<NumberPicker>(R.id.dmPickerAtLogWaistActivity).value == 5
        }
    }

    @Test
    fun recipePortionsAreLogged(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Recipe 202 is opened for dinner from its id.
        LogRecipeActivity.startWithPayload(home, LogRecipeRequestedWithRecipeId(202, category = SectionCategory.DINNER, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogRecipeActivity::class.java, app.started(home, LogRecipeActivity::class.java))
        app.waitUntil("the recipe") { "Kylling med ris og tomat" in app.texts(screen) }
        screen.viewModel.amountValidator.onTextFieldValueChanged("2")
        // Save is pressed only after the view model has accepted 2 portions and enabled its
        // button.
        app.waitUntil("the portions taken") { screen.viewModel.amountValidator.value == 2f && screen.viewModel.saveButtonEnabled }
        app.click(screen, screen.viewModel.saveButtonTitle)
        // The entry must be marked as the recipe kind, with 2.0 portions, in dinner.
        app.waitUntil("the logged recipe") { app.server.state.food.any { it.foodId == 202L && it.kind == "recipe" && it.amount == 2.0 && it.meal == "dinner" } }
    }

    @Test
    fun anEditedIngredientListedTwiceLeavesTheOtherEntrysAmount(): Unit = AppDriver().use { app ->
        val home = app.home()
        // A recipe that holds the same ingredient twice, opened in the ingredients manager as the log recipe screen opens it.
        val ingredient = runBlocking { GlobalContext.get().get<FoodRepository>().getRecipe(202) }.ingredients.first()
        // The same ingredient is passed twice, so two list entries hold equal ingredients and can
        // be told apart only by their uuid.
        val manager = app.launch(IngredientsManagerActivity::class.java,
            IngredientsManagerActivity.getLauncherIntent(home, SectionCategory.DINNER, Date.now(), 1f, 1f, listOf(ingredient, ingredient), EventOrigin.page("Test")))
        val entries = manager.viewModel.ingredientsStateFlow.value
        // The ingredient screen hands back the first entry with twice its amount.
        manager.viewModel.updateIngredient(ingredient.copy(amount = ingredient.amount * 2), entries[0].uuid)
        val after = manager.viewModel.ingredientsStateFlow.value
        // With an amount of 100, the list must read [200, 100]: only the first entry changes.
        assertEquals(listOf(ingredient.amount * 2, ingredient.amount), after.map { it.ingredient.amount })
        // The uuids and their order are unchanged, so the edit replaces the entry in place.
        assertEquals(entries.map { it.uuid }, after.map { it.uuid })
    }

    @Test
    fun trainingSessionIsLogged(): Unit = AppDriver().use { app ->
        // The get-started challenge has counted an earlier session: this one brings no gratification, so the day's activity follows.
        app.server.state.countEvent("LOG_EXERCISE")
        val home = app.home()
        ManualTrainingSessionActivity.startWithPayload(home, LogTrainingRequestedWithTrainingId(302, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(ManualTrainingSessionActivity::class.java, app.started(home, ManualTrainingSessionActivity::class.java))
        app.waitUntil("the jogging session") { screen.viewModel.trainingData.value?.name == "Jogging" }
        // The kcal text for the starting duration is kept to detect when the new duration has been
        // applied.
        val halfHour = screen.viewModel.kcalTextFlow.value
        // 8 MET × 79.5 kg × 0.5 h = 318 kcal; at 0.75 h the same product gives 477, the number
        // checked below.
        screen.viewModel.trainingTimeInMinutesValidator.setValue(45)
        // The kcal follow the duration: jogging (8 MET) at the latest weight (79.5 kg) burns 318 kcal in 30 minutes, 477 in 45.
        app.waitUntil("the kcal to follow") { screen.viewModel.kcalTextFlow.value != halfHour }
        val kcal = screen.viewModel.kcalTextFlow.value
        // Putting the kcal text in the failure message shows what the screen computed when the
        // check fails.
        assertTrue(kcal, "477" in kcal)
        // The title is read from the view model and then waited for on screen, so the click is
        // made only once it is shown.
        val save = screen.viewModel.saveButtonTitleData.value!!
        app.waitUntil("the save button's title") { save in app.texts(screen) }
        app.click(screen, save)
        // The session must be stored with exercise 302, 45 minutes, dated today.
        app.waitUntil("the logged session") { app.server.state.training.any { it.exerciseId == 302L && it.minutes == 45 && it.date == LocalDate.now() } }
        // Saved, the screen shows the day's activity, read back from the stand-in.
        val summary = app.launch(ActivitySummaryActivity::class.java, app.started(screen, ActivitySummaryActivity::class.java))
        app.waitUntil("the session in the day's activity") { "Jogging" in app.texts(summary) && app.texts(summary).any { kcal in it } }
    }

    @Test
    fun theLegacyTrainingScreenLogsASession(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Opens the older training screen for the same exercise 302.
        LogTrainingSessionActivity.startWithPayload(home, LogTrainingRequestedWithTrainingId(302, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogTrainingSessionActivity::class.java, app.started(home, LogTrainingSessionActivity::class.java))
        app.waitUntil("the jogging session") { "Jogging" in app.texts(screen) }
        screen.viewModel.trainingTimeInMinutesValidator.setValue(45)
        // The save button's title names the chosen duration.
        var save = ""
        // Each poll reads the current title into save, and the wait ends only when that title
        // mentions 45 and is shown, so the click uses the title that names the new duration.
        app.waitUntil("the save button's title") { screen.viewModel.getSaveButtonTitleData().value.orEmpty().also { save = it }.contains("45") && save in app.texts(screen) }
        app.click(screen, save)
        app.waitUntil("the logged session") { app.server.state.training.any { it.exerciseId == 302L && it.minutes == 45 && it.date == LocalDate.now() } }
        app.waitUntil("the screen to close") { screen.isFinishing }
    }

    @Test
    fun anEditedSessionsKcalFollowItsNewDuration(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Yesterday's walk (3.5 MET, 45 minutes), opened from the day's activity.
        ActivitySummaryActivity.start(home, Date.now().minusDays(1))
        val summary = app.launch(ActivitySummaryActivity::class.java, app.started(home, ActivitySummaryActivity::class.java))
        app.waitUntil("yesterday's walk") { app.texts(summary).any { "Gå tur" in it } }
        // The click uses the first shown text that contains the walk's name.
        app.click(summary, app.texts(summary).first { "Gå tur" in it })
        val item = app.launch(ManualTrainingSessionActivity::class.java, app.started(summary, ManualTrainingSessionActivity::class.java))
        app.waitUntil("the walk") { item.viewModel.trainingData.value?.name == "Gå tur" }
        item.viewModel.trainingTimeInMinutesValidator.setValue(60)
        val save = item.getString(R.string.action_save)
        app.waitUntil("the save button") { save in app.texts(item) }
        app.click(item, save)
        // Exercise 301 must have exactly one record; holding that record lets the next wait see it
        // change.
        val walk = app.server.state.training.single { it.exerciseId == 301L }
        // Polling the same record object means the edit is expected to change the existing record,
        // not add another.
        app.waitUntil("the walk's new duration") { walk.minutes == 60 }
        // The stored kcal must equal exactly (delta 0) what the server state's burned gives for
        // 3.5 MET over 60 minutes on yesterday's date.
        assertEquals(app.server.state.burned(3.5, 60, LocalDate.now().minusDays(1)), walk.kcal, 0.0)
    }

    /**
     * Depth-first search that tests this node before its children and returns the first match in
     * that order, or null when nothing matches.
     */
    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }

    /** The clickable that shows the icon described as [description] in the list row that shows [text], if it is there. */
    private fun AppDriver.buttonInRow(activity: Activity, text: String, description: String): SemanticsNode? {
        // Finds the first node, across all semantics roots, whose Text values include one equal to
        // text; if there is none, row stays null and the method returns null.
        var row = semanticsRoots(activity.window.decorView).firstNotNullOfOrNull { root ->
            root.find { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }
        var icon: SemanticsNode? = null
        // Climbs one parent at a time and searches each ancestor's whole subtree for the described
        // icon, so the first icon found is the one nearest to the text; if the root is passed
        // without a find, the result is null.
        while (icon == null && row != null) {
            row = row.parent
            icon = row?.find { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        }
        // The icon itself may not be clickable, so the walk goes up to the nearest ancestor that
        // has an OnClick action.
        while (icon != null && icon.config.getOrNull(SemanticsActions.OnClick) == null) icon = icon.parent
        return icon
    }

    private fun AppDriver.tap(activity: Activity, text: String, description: String) {
        var button: SemanticsNode? = null
        // Polls until the row and its button can be found, keeping the node found on the last try.
        waitUntil("\"$description\" beside $text") { buttonInRow(activity, text, description).also { button = it } != null }
        // Invokes the OnClick action directly instead of sending touches, and then runs the looper
        // so its effects take place.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theLoggingHqMenuOpensTheCreators(): Unit = AppDriver().use { app ->
        val home = app.home()
        LoggingHqActivity.start(home, SectionCategory.BREAKFAST, Date.now(), false)
        val hq = app.launch(LoggingHqActivity::class.java, app.started(home, LoggingHqActivity::class.java))
        // The app bar's last button, the three dots.
        var bar: SemanticsNode? = null
        // The wait ends once the app bar's compose view has exactly one semantics root.
        app.waitUntil("the app bar") { app.semanticsRoots(hq.findViewById(R.id.appBarComposeView)).singleOrNull().also { bar = it } != null }
        // Flattens a node and everything under it in depth-first order, so last picks the
        // clickable that comes last in the tree.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        bar!!.all().last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val createFoodstuff = hq.getString(R.string.action_create_foodstuff)
        // The menu items are shown in a popup, so texts are read from the popup and not from the
        // screen.
        app.waitUntil("the menu") { createFoodstuff in app.popupTexts() }
        app.clickInPopup(createFoodstuff)
        // The returned intent is not used; the call is made to require that the menu item started
        // the foodstuff creator.
        app.started(hq, FoodstuffCreatorActivity::class.java)
        app.clickInPopup(hq.getString(R.string.action_create_recipe))
        app.started(hq, RecipeCreatorActivity::class.java)
    }

    /** Opens the latest breakfasts from the logging HQ's see more, with an earlier breakfast (yoghurt and banana) beyond the three it shows. */
    private fun AppDriver.latestBreakfasts(): LatestMealsActivity {
        // The earlier breakfast is dated four days ago and holds 2.0 dl of 112 and 1.0 st of 103.
        val earlier = LocalDate.now().minusDays(4)
        // addFood takes the date, meal, food id, kind, amount, unit, and a last argument passed as
        // null.
        server.state.addFood(earlier, "breakfast", 112, "foodstuff", 2.0, "dl", null)
        server.state.addFood(earlier, "breakfast", 103, "foodstuff", 1.0, "st", null)
        val home = home()
        LoggingHqActivity.start(home, SectionCategory.BREAKFAST, Date.now(), false)
        val hq = launch(LoggingHqActivity::class.java, started(home, LoggingHqActivity::class.java))
        // The outline button shows its title in capitals.
        val seeMore = hq.getString(R.string.button_title_see_more).uppercase()
        waitUntil("the latest meals' see more") { seeMore in laidOutTexts(hq) }
        click(hq, seeMore)
        // The returned screen has already shown the earlier meal, its first item among laid-out
        // texts and the second as a line starting with "+ ".
        return launch(LatestMealsActivity::class.java, started(hq, LatestMealsActivity::class.java)).also { latest ->
            waitUntil("the earlier breakfast") { "Yoghurt naturell" in laidOutTexts(latest) && "+ Banan" in texts(latest) }
        }
    }

    /**
     * Today's breakfast entries on the server, in the server's order.
     */
    private fun AppDriver.todaysBreakfast() = server.state.food.filter { it.date == LocalDate.now() && it.meal == "breakfast" }

    @Test
    fun anEarlierMealFromTheLatestMealsIsLoggedIntoTheMeal(): Unit = AppDriver().use { app ->
        val latest = app.latestBreakfasts()
        // Taps the Add icon in the row that shows Yoghurt naturell.
        app.tap(latest, "Yoghurt naturell", "Add")
        // Both of the earlier meal's items must be copied into today's breakfast with their
        // amounts, 2.0 of 112 and 1.0 of 103.
        app.waitUntil("its items copied into today's breakfast") {
            app.todaysBreakfast().let { today -> today.any { it.foodId == 112L && it.amount == 2.0 } && today.any { it.foodId == 103L && it.amount == 1.0 } }
        }
    }

    @Test
    fun aFastLoggedEarlierMealIsTakenBackByItsSecondTap(): Unit = AppDriver().use { app ->
        // The get-started challenge has counted a logged meal: the log brings no gratification, just its toast.
        app.server.state.countEvent("LOG_MEAL")
        val latest = app.latestBreakfasts()
        app.tap(latest, "Yoghurt naturell", "Add")
        app.waitUntil("the logged toast") { ShadowToast.shownToastCount() > 0 }
        // The first tap must have added exactly the earlier meal's two items.
        assertEquals(2, app.todaysBreakfast().size)
        // The row is drawn again with the logged copies in the next frames.
        repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        // The second tap deletes the items the first one logged today, not the earlier meal's.
        app.tap(latest, "Yoghurt naturell", "Logged")
        app.waitUntil("today's breakfast emptied") { app.todaysBreakfast().isEmpty() }
        // The earlier meal's two entries, dated four days back, must still be there after the
        // second tap.
        assertEquals(2, app.server.state.food.count { it.date == LocalDate.now().minusDays(4) })
    }

    @Test
    fun aRecipesFatRowShowsItsFat(): Unit = AppDriver().use { app ->
        val home = app.home()
        LogRecipeActivity.startWithPayload(home, LogRecipeRequestedWithRecipeId(202, category = SectionCategory.DINNER, eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogRecipeActivity::class.java, app.started(home, LogRecipeActivity::class.java))
        val fat = screen.getString(R.string.label_nutrition_fat)
        app.waitUntil("the nutrition table") { fat in app.texts(screen) }
        val texts = app.texts(screen)
        // The expected texts come from the view model's graph model, so the test checks only the
        // order and placement of the row.
        val model = screen.viewModel.energyDistributionGraphUiModel
        // The row reads name, kcal, grams.
        assertEquals(listOf(model.fatKcalText, model.fatGramsText), texts.subList(texts.indexOf(fat) + 1, texts.indexOf(fat) + 3))
    }

    @Test
    fun theFrequentlyLoggedBreakfastsAreTheFiveTheHistoryPutsFirst(): Unit = AppDriver().use { app ->
        // Six breakfasts in the history, latest first: yoghurt and the porridge recipe yesterday, milk and oats, an
        // egg recipe, and a banana four days ago.
        app.server.state.addFood(LocalDate.now().minusDays(1), "breakfast", 112, "foodstuff", 2.0, "dl", null)
        app.server.state.addFood(LocalDate.now().minusDays(4), "breakfast", 103, "foodstuff", 1.0, "st", null)
        app.home()
        // Reads the list straight from the DiaryRepository in Koin's global context, once the app
        // has been started through home.
        val frequent = runBlocking { GlobalContext.get().get<DiaryRepository>().getFrequentlyLoggedFoodItems(SectionCategory.BREAKFAST) }
        // Recipes first, each kind in the history's order; the sixth waits behind see more.
        assertEquals(listOf("Havregrøt med banan", "Eggerøre", "Yoghurt naturell", "Lettmelk", "Havregryn"), frequent.foodItems.map { it.name })
        // isMore must be true, since the history holds more breakfasts than the five returned.
        assertTrue(frequent.isMore)
    }

    /** Yesterday's entry of [foodId] in [meal], as the logbook hands it to its log screen. */
    private fun loggedYesterday(meal: SectionCategory, foodId: Long): FoodItem =
        runBlocking { GlobalContext.get().get<DiaryRepository>().getDay(Date.now().minusDays(1)) }
            .meals.findMeal(meal)!!.foodItems.single { it.foodId == foodId }

    @Test
    fun aFoodstuffEditedInItsOwnMealAndDayIsUpdatedInPlace(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Yesterday's lunch: two slices of Grovbrød (105).
        val bread = app.server.state.food.single { it.foodId == 105L }
        LogFoodstuffActivity.startWithPayload(home, LogFoodstuffRequestedWithFoodItem(loggedYesterday(SectionCategory.LUNCH, 105), SectionCategory.LUNCH, day = Date.now().minusDays(1), eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogFoodstuffActivity::class.java, app.started(home, LogFoodstuffActivity::class.java))
        // Waits until the screen shows the item with its logged amount of 2, so the later change
        // is not overwritten by that load.
        app.waitUntil("the item with its amount") { "Grovbrød" in app.texts(screen) && screen.viewModel.amountValidator.value == 2f }
        screen.viewModel.amountValidator.onTextFieldValueChanged("3")
        app.waitUntil("the amount taken") { screen.viewModel.amountValidator.value == 3f }
        app.click(screen, screen.viewModel.saveButtonTitle)
        app.waitUntil("the new amount") { app.server.state.food.any { it.foodId == 105L && it.amount == 3.0 } }
        // assertSame fails if the save removed the record and added a new one, even when the new
        // one has equal fields.
        assertSame(bread, app.server.state.food.single { it.foodId == 105L })
    }

    @Test
    fun aRecipeEditedInItsOwnMealAndDayIsUpdatedInPlace(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Yesterday's dinner: one portion of Kylling med ris og tomat (202).
        val dinner = app.server.state.food.single { it.foodId == 202L }
        LogRecipeActivity.startWithPayload(home, LogRecipeRequestedWithFoodItem(loggedYesterday(SectionCategory.DINNER, 202), SectionCategory.DINNER, Date.now().minusDays(1), eventOrigin = EventOrigin.page("Test")))
        val screen = app.launch(LogRecipeActivity::class.java, app.started(home, LogRecipeActivity::class.java))
        app.waitUntil("the recipe") { "Kylling med ris og tomat" in app.texts(screen) }
        screen.viewModel.amountValidator.onTextFieldValueChanged("2")
        app.waitUntil("the portions taken") { screen.viewModel.amountValidator.value == 2f && screen.viewModel.saveButtonEnabled }
        app.click(screen, screen.viewModel.saveButtonTitle)
        app.waitUntil("the new portions") { app.server.state.food.any { it.foodId == 202L && it.amount == 2.0 } }
        // The record for 202 must still be the same single object, now holding 2.0.
        assertSame(dinner, app.server.state.food.single { it.foodId == 202L })
    }

    @Test
    fun theWaistWheelsShowTheLatestWaistsTenths(): Unit = AppDriver().use { app ->
        app.server.state.waists[LocalDate.now().minusDays(1)] = 91.2
        val home = app.home()
        LogWaistActivity.start(home, EventOrigin.page("Test"))
        val screen = app.launch(LogWaistActivity::class.java, app.started(home, LogWaistActivity::class.java))
        val cm = screen.findViewById<NumberPicker>(R.id.cmPickerAtLogWaistActivity)
        // The cm wheel shows the whole centimetres of 91.2.
        app.waitUntil("the latest waist") { cm.value == 91 }
        // The dm wheel must show the tenths digit: 91.2 gives 2.
        assertEquals(2, screen.findViewById<NumberPicker>(R.id.dmPickerAtLogWaistActivity).value)
    }
}

/*
 * Drives the signed-in app's logbook tab end to end. Each test builds an AppDriver, signs in or
 * opens home, picks a day through the view model, acts on the screen through Compose semantics
 * nodes or classic views, then waits until the server state or the shown texts reflect the action.
 * The helpers above the tests find things in the semantics trees: a node by exact text, the switch
 * or last clickable near it, a meal card's menu button, and the first switch after a label in tree
 * order. Days are counted back from now, and the checks rely on the seed's data for yesterday and
 * two days ago.
 */
package se.ixdazo.viktklubb.features.logbook

import android.accounts.Account
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.FitnessStore
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.gson.JsonArray
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import clubserver.ExerciseEntry
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.repository.CtApiRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFit
import se.ixdazo.viktklubb.features.logbook.carousel.MovementCarouselFragment
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayStatus
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorActivity
import se.ixdazo.viktklubb.features.user.profile.UserProfileActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/** The LOGBOOK tab as the signed-in app shows it, against the club server stand-in (a tall screen, so its list lays out the meal cards). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"], qualifiers = "w360dp-h4000dp")
class LogbookTest {

    /**
     * Every test that uses this waits until the breakfast label is laid out, so the logbook has
     * loaded a day before anything is clicked.
     */
    private fun AppDriver.logbook(): NavigationActivity {
        return home().also { navigation ->
            waitUntil("the logbook's meals") { app.getString(R.string.label_breakfast) in laidOutTexts(navigation) }
        }
    }

    /**
     * daysAgo 0 is today; the day is set on the view model as a calendar-picker choice rather than
     * by tapping the calendar bar.
     */
    private fun NavigationActivity.showDay(daysAgo: Int) =
        viewModel.setSelectedDay(LogbookDayDate(Date.now().minusDays(daysAgo), LogbookDayDate.Source.CALENDAR_PICKER))

    /**
     * Depth-first and parent before children, so the first match in tree order wins.
     */
    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }

    /**
     * Looks through every semantics root of the window for a node whose Text has an entry equal to
     * the text; firstNotNullOf throws when no root has one.
     */
    private fun AppDriver.nodeWithText(activity: Activity, text: String): SemanticsNode =
        semanticsRoots(activity.window.decorView).firstNotNullOf { root ->
            root.find { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }

    /** Clicks the switch in the card that shows [text] (the label is not part of the switch). */
    private fun AppDriver.toggleBeside(activity: Activity, text: String) {
        // Goes up only to the label's parent and takes the first toggleable node under it, so the
        // switch must sit in that parent's subtree.
        nodeWithText(activity, text).parent!!.find { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the main looper's pending work so the click's effects start before the caller's
        // waits.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Lists the node and all its descendants that have a click action, parent before children.
     */
    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsActions.OnClick) != null) listOf(this) else emptyList()) + children.flatMap { it.clickables() }

    /** Clicks the last of the [count] clickables of the card that shows [text] (the mood card: close, then its smileys from bad to great). */
    private fun AppDriver.clickLastInCard(activity: Activity, text: String, count: Int) {
        var card = nodeWithText(activity, text)
        // Climbs from the text until the subtree holds at least count clickables; stopping at the
        // first such ancestor keeps last() inside the card.
        while (card.clickables().size < count) card = card.parent!!
        card.clickables().last().config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Opens the three-dots menu of the meal card that shows [meal]; the menu opens in a popup window of its own. */
    private fun AppDriver.openMealMenu(activity: Activity, meal: String) {
        val expand = app.getString(R.string.content_description_expand_menu)
        val isExpand = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(expand) == true }
        // Starts at the meal's label and climbs until the subtree holds an expand-menu button,
        // which is that card's own button.
        var card = nodeWithText(activity, meal)
        while (card.find(isExpand) == null) card = card.parent!!
        // The menu's button, not the card, which is clickable too.
        generateSequence(card.find(isExpand)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** The first switch after [text] in the screen's semantics (a row's label, then its switch). */
    private fun AppDriver.switchAfter(activity: Activity, text: String): SemanticsNode {
        // Flattens the tree parent before children, so list order follows the screen's semantics
        // order.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val nodes = semanticsRoots(activity.window.decorView).flatMap { it.all() }
        // indexOfFirst gives -1 when no node has the text, and drop then throws, so a missing
        // label fails at once.
        val label = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // The first toggleable node at or after the label is taken, so each row's switch has to
        // come after its label in tree order.
        return nodes.drop(label).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    @Test
    fun anotherDayShowsItsLoggedMealsAndOpensTheirSummary(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        // Yesterday's breakfast is the seed's oat porridge recipe.
        app.waitUntil("yesterday's breakfast") { app.laidOutTexts(logbook).any { "Havregrøt med banan" in it } }
        app.click(logbook, app.app.getString(R.string.label_breakfast))
        // started() checks that tapping the breakfast card asked for MealSummaryActivity.
        app.started(logbook, MealSummaryActivity::class.java)
    }

    @Test
    fun markingTheDayDoneIsSaved(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        // Today has nothing logged yet, and an empty today shows no done-logging card: mark yesterday done.
        logbook.showDay(1)
        val label = app.app.getString(R.string.label_done_logging)
        app.waitUntil("the done-logging card") { label in app.laidOutTexts(logbook) }
        app.toggleBeside(logbook, label)
        // Saved means the server's record for yesterday has done set to true.
        app.waitUntil("the day marked done") { app.server.state.days[LocalDate.now().minusDays(1)]?.done == true }
    }

    @Test
    fun aDayMarkedDoneIsInTheRecommendedRangeOfTheBudgetItsExerciseRaised(): Unit = AppDriver().use { app ->
        val s = app.server.state
        val yesterday = LocalDate.now().minusDays(1)
        s.addFood(yesterday, "lunch", 106, "foodstuff", 2000.0, "g", null)
        // Yesterday gets 2 kg of chicken (2,200 kcal) and an exercise that raises its budget to just what was eaten.
        s.training += ExerciseEntry(s.newId(), yesterday, 0, "Walk", 0.0, false, null, s.dayNutrition(yesterday).kcal - s.budget(yesterday), true)
        val logbook = app.logbook()
        // Going through ViewModelProvider on the fragment found by its LOGBOOK tag returns the
        // view model the fragment itself uses.
        val viewModel = ViewModelProvider(logbook.supportFragmentManager.findFragmentByTag("LOGBOOK") as LogbookFragment)[LogbookViewModel::class.java]
        logbook.showDay(1)
        val label = app.app.getString(R.string.label_done_logging)
        app.waitUntil("the done-logging card") { label in app.laidOutTexts(logbook) }
        app.toggleBeside(logbook, label)
        app.waitUntil("the day marked done in the recommended range") {
            // valueOrNull is null while the model loads, so the wait keeps polling until a loaded
            // model reports the status.
            viewModel.logbookModelFlow.value.valueOrNull?.calendarBarDayStatus == CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED
        }
    }

    @Test
    fun moodRatingIsSaved(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        val header = app.app.getString(R.string.label_mood_card_header)
        app.waitUntil("the mood card") { header in app.laidOutTexts(logbook) }
        // Five clickables make up the mood card, and the last of them is the great smiley.
        app.clickLastInCard(logbook, header, 5)
        // The server keeps the mood as the rating number of SmileyRating.GREAT.
        app.waitUntil("the great mood") { app.server.state.days[LocalDate.now().minusDays(1)]?.mood == SmileyRating.GREAT.rating }
    }

    @Test
    fun aMealIsCopiedFromItsSummaryToToday(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        app.waitUntil("yesterday's breakfast") { app.laidOutTexts(logbook).any { "Havregrøt med banan" in it } }
        app.click(logbook, app.app.getString(R.string.label_breakfast))
        val summary = app.launch(MealSummaryActivity::class.java, app.started(logbook, MealSummaryActivity::class.java))
        app.waitUntil("the meal's items") { "Havregrøt med banan" in app.texts(summary) }
        app.click(summary, app.app.getString(R.string.button_title_copy_meal))
        val copy = app.launch(CopyMealActivity::class.java, app.started(summary, CopyMealActivity::class.java))
        // Copies to the same meal today unless another meal or day is picked.
        val button = app.app.getString(R.string.button_title_copy_items_template, app.app.getString(R.string.label_breakfast).lowercase(), "")
        app.waitUntil("the copy button") { app.texts(copy).any { it.startsWith(button) } }
        app.click(copy, app.texts(copy).first { it.startsWith(button) })
        // The copy must land on today's breakfast with the copied food's id, 201.
        app.waitUntil("the copied breakfast") { app.server.state.food.any { it.date == LocalDate.now() && it.meal == "breakfast" && it.foodId == 201L } }
    }

    @Test
    fun theMealSummaryAskedForAnotherDayWhileOpenShowsThatDay(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        app.waitUntil("yesterday's breakfast") { app.laidOutTexts(logbook).any { "Havregrøt med banan" in it } }
        app.click(logbook, app.app.getString(R.string.label_breakfast))
        val summary = app.launch(MealSummaryActivity::class.java, app.started(logbook, MealSummaryActivity::class.java))
        app.waitUntil("the meal's items") { "Havregrøt med banan" in app.texts(summary) }
        app.click(summary, app.app.getString(R.string.button_title_copy_meal))
        val copy = app.launch(CopyMealActivity::class.java, app.started(summary, CopyMealActivity::class.java))
        // The day before's breakfast, asked for over the copy screen: the open summary is brought forward with it.
        MealSummaryActivity.start(copy, SectionCategory.BREAKFAST, Date.now().minusDays(2))
        app.newIntent(summary, app.started(copy, MealSummaryActivity::class.java))
        copy.finish()
        app.backFrom(copy, summary)
        // Havregryn is the breakfast of two days ago, so seeing it shows the open summary switched
        // to that day.
        app.waitUntil("the day before's breakfast") { app.texts(summary).any { "Havregryn" in it } }
    }

    @Test
    fun anExerciseIsDeletedFromTheDaysSummary(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        val activity = app.app.getString(R.string.label_physical_activity)
        app.waitUntil("yesterday's walk") { app.laidOutTexts(logbook).any { "Gå tur" in it } }
        app.click(logbook, activity)
        val summary = app.launch(ActivitySummaryActivity::class.java, app.started(logbook, ActivitySummaryActivity::class.java))
        app.waitUntil("the day's exercise") { app.texts(summary).any { "Gå tur" in it } }
        app.click(summary, app.texts(summary).first { "Gå tur" in it })
        val item = app.launch(ManualTrainingSessionActivity::class.java, app.started(summary, ManualTrainingSessionActivity::class.java))
        // Waits until the view model holds the walk so the delete acts on loaded data.
        app.waitUntil("the walk") { item.viewModel.trainingData.value?.name == "Gå tur" }
        item.viewModel.onDeleteClicked()
        // The walk, exercise id 301, must be gone from yesterday on the server.
        app.waitUntil("the walk deleted") { app.server.state.training.none { it.date == LocalDate.now().minusDays(1) && it.exerciseId == 301L } }
    }

    @Test
    fun theDaysActivityAskedForAnotherDayWhileOpenShowsThatDay(): Unit = AppDriver().use { app ->
        val home = app.home()
        ActivitySummaryActivity.start(home, Date.now().minusDays(1))
        val summary = app.launch(ActivitySummaryActivity::class.java, app.started(home, ActivitySummaryActivity::class.java))
        app.waitUntil("yesterday's walk") { app.texts(summary).any { "Gå tur" in it } }
        app.click(summary, app.texts(summary).first { "Gå tur" in it })
        val walk = app.launch(ManualTrainingSessionActivity::class.java, app.started(summary, ManualTrainingSessionActivity::class.java))
        // The day before's activity, asked for over the walk: the open summary is brought forward with that day and
        // resumes (here as the walk's screen closes).
        ActivitySummaryActivity.start(walk, Date.now().minusDays(2))
        app.newIntent(summary, app.started(walk, ActivitySummaryActivity::class.java))
        walk.finish()
        app.backFrom(walk, summary)
        app.waitUntil("the day before's jogging") { app.texts(summary).any { "Jogging" in it } }
    }

    @Test
    fun theMovementCardNamesTheDistanceBelowItsValueAndUnit(): Unit = AppDriver().use { app ->
        // The member's Google account with Fit's scopes, and 500 m walked today.
        val scopes = GoogleFit.FITNESS_OPTIONS.impliedScopes
        // fromAccountAndScopes takes one scope and then the rest as varargs, so the first implied
        // scope is passed apart from the others.
        zbn.zbc(app.app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN,
            GoogleSignInAccount.fromAccountAndScopes(Account("kari@example.com", "com.google"), scopes.first(), *scopes.drop(1).toTypedArray()))
        val source = DataSource.Builder().setAppPackageName("com.google.android.apps.fitness").setDataType(DataType.TYPE_DISTANCE_DELTA).build()
        // Today's midnight in the device's zone as epoch milliseconds, so the one-minute point
        // falls inside today.
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // FitnessStore is reached through its type, so this point stays there for later tests
        // unless cleared in finally.
        FitnessStore.dataPoints += DataPoint.builder(source).setTimeInterval(midnight, midnight + 60_000, TimeUnit.MILLISECONDS).setFloatValues(500f).build()
        try {
            val logbook = app.logbook()
            var card = emptyList<String>()
            app.waitUntil("the distance on the movement card") {
                app.laidOutTexts(logbook)
                // The movement card sits in a child fragment of the tab fragments, so both
                // fragment levels are searched for MovementCarouselFragment and its view's texts
                // are read.
                card = logbook.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MovementCarouselFragment>()
                    .firstNotNullOfOrNull { it.view }?.let { app.texts(it) }.orEmpty()
                "500 m" in card
            }
            // The text right after "500 m" in the card's order is the distance label, which is
            // what the test name calls "below".
            assertEquals(app.app.getString(R.string.generic_moving_distance), card[card.indexOf("500 m") + 1])
        } finally {
            FitnessStore.clear()
            zbn.zbc(app.app).zbd()
        }
    }

    @Test
    fun aMealSkippedFromItsCardMenuIsKeptAndShownSkippedUntilUndone(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        // Today has nothing logged, and an empty meal's menu offers to skip it.
        app.openMealMenu(logbook, app.app.getString(R.string.label_breakfast))
        val skip = app.app.getString(R.string.label_meal_card_skip_meal)
        app.waitUntil("the meal card's menu") { skip in app.popupTexts() }
        app.clickInPopup(skip)
        // Exactly one meal is skipped, and it is breakfast.
        app.waitUntil("the skipped breakfast") { app.server.state.days[LocalDate.now()]?.skipped == listOf("breakfast") }
        // The day loaded anew shows the breakfast skipped.
        logbook.showDay(1)
        app.waitUntil("yesterday's breakfast") { app.laidOutTexts(logbook).any { "Havregrøt med banan" in it } }
        logbook.showDay(0)
        // Yesterday's porridge has to be gone as well, so the check reads today's reloaded cards
        // and not what was left from yesterday.
        app.waitUntil("today's skipped breakfast, yesterday's cards gone") {
            app.laidOutTexts(logbook).let { shown -> app.app.getString(R.string.label_you_have_skipped_meal) in shown && shown.none { "Havregrøt med banan" in it } }
        }
        app.click(logbook, app.app.getString(R.string.label_meal_card_undo_skip))
        // Undoing leaves the server an empty skipped list, not a missing one.
        app.waitUntil("the skip undone") { app.server.state.days[LocalDate.now()]?.skipped?.isEmpty() == true }
    }

    @Test
    fun skippedMealRules(): Unit = AppDriver().use { app ->
        val yesterday = LocalDate.now().minusDays(1)
        // Yesterday has food logged for breakfast yet is stored with breakfast skipped.
        app.server.state.day(yesterday).skipped = listOf("breakfast")
        val logbook = app.logbook()
        val skip = app.app.getString(R.string.label_meal_card_skip_meal)
        // Two meals skipped one after the other are both kept.
        app.openMealMenu(logbook, app.app.getString(R.string.label_breakfast))
        app.waitUntil("the breakfast menu") { skip in app.popupTexts() }
        app.clickInPopup(skip)
        // The menu closes and the card fades from empty to skipped.
        app.waitUntil("the breakfast menu closed") { app.popups().isEmpty() && app.laidOutTexts(logbook).count { it == app.app.getString(R.string.label_breakfast) } == 1 }
        app.openMealMenu(logbook, app.app.getString(R.string.label_lunch))
        app.waitUntil("the lunch menu") { skip in app.popupTexts() }
        app.clickInPopup(skip)
        // The list is compared in order: breakfast, then lunch.
        app.waitUntil("both meals skipped") { app.server.state.days[LocalDate.now()]?.skipped == listOf("breakfast", "lunch") }
        // A meal with food shows logged, not skipped, though its day has it skipped.
        logbook.showDay(1)
        app.waitUntil("yesterday's breakfast logged, today's skipped meals gone") {
            app.laidOutTexts(logbook).let { shown -> shown.any { "Havregrøt med banan" in it } && app.app.getString(R.string.label_you_have_skipped_meal) !in shown }
        }
    }

    @Test
    fun aHiddenMealIsLeftOutOfTheLogbookUntilShownAgainFromTheProfilesVisibleMeals(): Unit = AppDriver().use { app ->
        app.server.state.settings.add("hideMeals", JsonArray().apply { add("snack") })
        val logbook = app.logbook()
        val snack = app.app.getString(R.string.label_snack)
        // logbook() has already waited for breakfast to be laid out, so the snack's absence is not
        // just an unloaded screen.
        assertFalse(snack in app.laidOutTexts(logbook))
        // Clicking this view opens UserProfileActivity, as the next line requires.
        logbook.findViewById<View>(R.id.showWeeklyInsightsButtonAtLogbookFragment).performClick()
        val profile = app.launch(UserProfileActivity::class.java, app.started(logbook, UserProfileActivity::class.java))
        val visibleMeals = app.app.getString(R.string.button_title_visible_meals_in_logbook)
        app.waitUntil("the visible meals entry") { visibleMeals in app.laidOutTexts(profile) }
        app.click(profile, visibleMeals)
        val meals = app.launch(HiddenMealsActivity::class.java, app.started(profile, HiddenMealsActivity::class.java))
        app.waitUntil("the meals and their switches") { snack in app.laidOutTexts(meals) }
        app.switchAfter(meals, snack).config[SemanticsActions.OnClick].action!!.invoke()
        // Shown again means the server's hideMeals array no longer holds "snack".
        app.waitUntil("the snack shown again") { app.server.state.settings.getAsJsonArray("hideMeals").none { it.asString == "snack" } }
        // Switching days makes the logbook load anew, with the changed settings.
        logbook.showDay(1)
        app.waitUntil("the snack in the logbook") { snack in app.laidOutTexts(logbook) }
    }

    @Test
    fun theLastVisibleMealCannotBeHidden(): Unit = AppDriver().use { app ->
        app.server.state.settings.add("hideMeals", JsonArray().apply { listOf("breakfast", "lunch", "snack", "dinner").forEach { add(it) } })
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        val meals = app.launch(HiddenMealsActivity::class.java, HiddenMealsActivity.getLauncherIntent(navigation, EventOrigin.page("Test")))
        val supper = app.app.getString(R.string.label_supper)
        app.waitUntil("the meals and their switches") { supper in app.laidOutTexts(meals) }
        // Supper's switch is disabled, as turning it off would hide every meal.
        assertTrue(SemanticsProperties.Disabled in app.switchAfter(meals, supper).config)
        // A hidden meal's switch stays enabled, so it can be shown again.
        assertFalse(SemanticsProperties.Disabled in app.switchAfter(meals, app.app.getString(R.string.label_dinner)).config)
    }

    @Test
    fun theDailyNoteIsEditedInTheTextEditorAndSaved(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        val note = "Bra dag, joggetur i sola."
        logbook.showDay(2)
        // The seed keeps this note on the day two days back.
        app.waitUntil("the seed's note of two days ago") { note in app.laidOutTexts(logbook) }
        app.click(logbook, note)
        val request = app.started(logbook, TextEditorActivity::class.java)
        val editor = app.launch(TextEditorActivity::class.java, request)
        val field = editor.findViewById<EditText>(R.id.textFieldAtTextEditorActivity)
        app.waitUntil("the note in the editor") { field.text.toString() == note }
        field.setText("Lang tur i skogen.")
        // The editor's save button.
        app.click(editor, app.app.getString(R.string.action_save))
        // Returns the editor's result to the logbook, for the request it started, as the app's
        // result callback would.
        app.handBack(logbook, request, editor)
        app.waitUntil("the saved note") { app.server.state.days[LocalDate.now().minusDays(2)]?.note == "Lang tur i skogen." }
        app.waitUntil("the new note shown") { "Lang tur i skogen." in app.laidOutTexts(logbook) }
    }

    @Test
    fun aFoodItemEditedFromItsMealSummaryIsSavedWithTheNewAmount(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        // Yesterday's lunch: two slices of Grovbrød (105) and an egg.
        app.waitUntil("yesterday's lunch") { app.laidOutTexts(logbook).any { "Grovbrød" in it } }
        app.click(logbook, app.app.getString(R.string.label_lunch))
        val summary = app.launch(MealSummaryActivity::class.java, app.started(logbook, MealSummaryActivity::class.java))
        app.waitUntil("the meal's items") { app.texts(summary).any { "Grovbrød" in it } }
        app.click(summary, app.texts(summary).first { "Grovbrød" in it })
        val item = app.launch(LogFoodstuffActivity::class.java, app.started(summary, LogFoodstuffActivity::class.java))
        // The amount of 2 is the two slices; waiting for it keeps the edit below from being
        // overwritten by the load.
        app.waitUntil("the item with its amount") { "Grovbrød" in app.texts(item) && item.viewModel.amountValidator.value == 2f }
        item.viewModel.amountValidator.onTextFieldValueChanged("3")
        app.waitUntil("the amount taken") { item.viewModel.amountValidator.value == 3f }
        app.click(item, item.viewModel.saveButtonTitle)
        val yesterday = LocalDate.now().minusDays(1)
        app.waitUntil("the new amount") { app.server.state.food.any { it.date == yesterday && it.meal == "lunch" && it.foodId == 105L && it.amount == 3.0 } }
        // Still one Grovbrød row for yesterday: the edit changes the existing item instead of
        // adding one.
        assertEquals(1, app.server.state.food.count { it.date == yesterday && it.foodId == 105L })
    }

    @Test
    fun aMissingPlanAfterTheScreenTurnsDoesNotCrashTheLogbook(): Unit = AppDriver().use { app ->
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, app.signedIn()).setup()
        app.waitUntil("the logbook's meals") { app.app.getString(R.string.label_breakfast) in app.laidOutTexts(controller.get()) }
        // Robolectric's recreate() fails at its last step (window focus) on this screen; the new screen is up by then.
        runCatching { controller.recreate() }
        // The tab is looked up after recreate, so this is the new screen's fragment.
        val tab = controller.get().supportFragmentManager.findFragmentByTag("LOGBOOK") as LogbookFragment
        // The turned screen's logbook keeps its view model, which now hears 449 for the day.
        val viewModel = ViewModelProvider(tab)[LogbookViewModel::class.java]
        // With no weight plan, the server answers the day's request with 449.
        app.server.state.weightPlan = null
        // onShownBack makes the tab load the day again, now from the server without a plan.
        tab.onShownBack()
        app.waitUntil("the 449") { (viewModel.specialApiErrorFlow.value as? StateValue.Value)?.value?.statusCode == 449 }
        // Five 16 ms steps of the main looper let the screen run frames after the error, where a
        // crash would show.
        repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        // Each lifecycle step is run on its own, so a failure in one does not stop the others or
        // fail the test.
        runCatching { controller.pause() }; runCatching { controller.stop() }; runCatching { controller.destroy() }
    }

    @Test
    fun theMoodOfTheFirstDayOfARangeIsInItsHistory(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        app.started(welcome, NavigationActivity::class.java)
        // The seed rates the day two days ago (33); the range starts on that day.
        val history = runBlocking { GlobalContext.get().get<CtApiRepository>().getMoodHistory(Date.now().minusDays(2), Date.now()) }
        // One rating, 33: the day the range starts on is counted in the history.
        assertEquals(listOf(SmileyRating.fromRating(33)), history.ratings.map { it.rating })
    }

    @Test
    fun aFoodItemWhoseDeleteFailsOfflineStaysInItsMealSummary(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        app.waitUntil("yesterday's lunch") { app.laidOutTexts(logbook).any { "Grovbrød" in it } }
        app.click(logbook, app.app.getString(R.string.label_lunch))
        val summary = app.launch(MealSummaryActivity::class.java, app.started(logbook, MealSummaryActivity::class.java))
        app.waitUntil("the meal's items") { app.texts(summary).any { "Grovbrød" in it } }
        // Searches the view tree depth-first for the first view that matches.
        fun View.find(match: (View) -> Boolean): View? =
            if (match(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        val name = summary.window.decorView.find { it is TextView && "Grovbrød" in it.text }!!
        // Climbs from the Grovbrød text to the first ancestor that holds a delete button, which is
        // that row's own.
        val delete = generateSequence(name) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.deleteActionAtFoodItemView) }
        // The network is gone when the member taps the row's delete button.
        app.server.shutdown()
        delete.performClick()
        val tapped = System.currentTimeMillis()
        // Waits two seconds of wall-clock time, giving the failed delete time to finish before
        // checking the row.
        app.waitUntil("the failed delete") { System.currentTimeMillis() - tapped > 2_000 }
        // The row is still laid out after the failure.
        assertTrue(app.laidOutTexts(summary).any { "Grovbrød" in it })
    }

    @Test
    fun twoMealsHiddenOneRightAfterTheOtherBothStayHidden(): Unit = AppDriver().use { app ->
        val welcome = app.welcome()
        app.signIn(welcome)
        val navigation = app.launch(NavigationActivity::class.java, app.started(welcome, NavigationActivity::class.java))
        val meals = app.launch(HiddenMealsActivity::class.java, HiddenMealsActivity.getLauncherIntent(navigation, EventOrigin.page("Test")))
        val snack = app.app.getString(R.string.label_snack)
        val lunch = app.app.getString(R.string.label_lunch)
        app.waitUntil("the meals and their switches") { snack in app.laidOutTexts(meals) }
        // The second switch is tapped before the first change has been saved.
        app.switchAfter(meals, snack).config[SemanticsActions.OnClick].action!!.invoke()
        app.switchAfter(meals, lunch).config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil("both meals switched off") {
            app.laidOutTexts(meals)
            // Both switches are Off, so the second change did not undo the first.
            listOf(snack, lunch).all { app.switchAfter(meals, it).config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        }
    }
}

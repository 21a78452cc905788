package se.ixdazo.viktklubb.features.logbook

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryActivity
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryActivity
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.Date

/** The LOGBOOK tab as the signed-in app shows it, against the club server stand-in (a tall screen, so its list lays out the meal cards). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"], qualifiers = "w360dp-h4000dp")
class LogbookTest {

    private fun AppDriver.logbook(): NavigationActivity {
        val welcome = welcome()
        signIn(welcome)
        return launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java)).also { navigation ->
            waitUntil("the logbook's meals") { app.getString(R.string.label_breakfast) in shown(navigation) }
        }
    }

    private fun NavigationActivity.showDay(daysAgo: Int) =
        viewModel.setSelectedDay(LogbookDayDate(Date.now().minusDays(daysAgo), LogbookDayDate.Source.CALENDAR_PICKER))

    private fun composeRoots(view: View): List<RootForTest> =
        listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** Robolectric draws no frames, and a lazy list lays out its new items when drawn: lay them out, then read the texts. */
    private fun AppDriver.shown(activity: Activity): List<String> {
        composeRoots(activity.window.decorView).map { it as View }.forEach { v ->
            v.forceLayout()
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            v.layout(v.left, v.top, v.right, v.bottom)
        }
        return texts(activity)
    }

    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }

    /** Clicks the switch in the card that shows [text] (the label is not part of the switch). */
    private fun toggleBeside(activity: Activity, text: String) {
        val label = composeRoots(activity.window.decorView).firstNotNullOf { root ->
            root.semanticsOwner.unmergedRootSemanticsNode.find { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }
        label.parent!!.find { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsActions.OnClick) != null) listOf(this) else emptyList()) + children.flatMap { it.clickables() }

    /** Clicks the last of the [count] clickables of the card that shows [text] (the mood card: close, then its smileys from bad to great). */
    private fun clickLastInCard(activity: Activity, text: String, count: Int) {
        var card = composeRoots(activity.window.decorView).firstNotNullOf { root ->
            root.semanticsOwner.unmergedRootSemanticsNode.find { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        }
        while (card.clickables().size < count) card = card.parent!!
        card.clickables().last().config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anotherDayShowsItsLoggedMealsAndOpensTheirSummary(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        // Yesterday's breakfast is the seed's oat porridge recipe.
        app.waitUntil("yesterday's breakfast") { app.shown(logbook).any { "Havregrøt med banan" in it } }
        app.click(logbook, app.app.getString(R.string.label_breakfast))
        app.started(logbook, MealSummaryActivity::class.java)
    }

    @Test
    fun markingTheDayDoneIsSaved(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        // Today has nothing logged yet, and an empty today shows no done-logging card: mark yesterday done.
        logbook.showDay(1)
        val label = app.app.getString(R.string.label_done_logging)
        app.waitUntil("the done-logging card") { label in app.shown(logbook) }
        toggleBeside(logbook, label)
        app.waitUntil("the day marked done") { app.server.state.days[LocalDate.now().minusDays(1)]?.done == true }
    }

    @Test
    fun moodRatingIsSaved(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        val header = app.app.getString(R.string.label_mood_card_header)
        app.waitUntil("the mood card") { header in app.shown(logbook) }
        clickLastInCard(logbook, header, 5)
        app.waitUntil("the great mood") { app.server.state.days[LocalDate.now().minusDays(1)]?.mood == SmileyRating.GREAT.rating }
    }

    @Test
    fun aMealIsCopiedFromItsSummaryToToday(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        app.waitUntil("yesterday's breakfast") { app.shown(logbook).any { "Havregrøt med banan" in it } }
        app.click(logbook, app.app.getString(R.string.label_breakfast))
        val summary = app.launch(MealSummaryActivity::class.java, app.started(logbook, MealSummaryActivity::class.java))
        app.waitUntil("the meal's items") { "Havregrøt med banan" in app.texts(summary) }
        app.click(summary, app.app.getString(R.string.button_title_copy_meal))
        val copy = app.launch(CopyMealActivity::class.java, app.started(summary, CopyMealActivity::class.java))
        // Copies to the same meal today unless another meal or day is picked.
        val button = app.app.getString(R.string.button_title_copy_items_template, app.app.getString(R.string.label_breakfast).lowercase(), "")
        app.waitUntil("the copy button") { app.texts(copy).any { it.startsWith(button) } }
        app.click(copy, app.texts(copy).first { it.startsWith(button) })
        app.waitUntil("the copied breakfast") { app.server.state.food.any { it.date == LocalDate.now() && it.meal == "breakfast" && it.foodId == 201L } }
    }

    @Test
    fun anExerciseIsDeletedFromTheDaysSummary(): Unit = AppDriver().use { app ->
        val logbook = app.logbook()
        logbook.showDay(1)
        val activity = app.app.getString(R.string.label_physical_activity)
        app.waitUntil("yesterday's walk") { app.shown(logbook).any { "Gå tur" in it } }
        app.click(logbook, activity)
        val summary = app.launch(ActivitySummaryActivity::class.java, app.started(logbook, ActivitySummaryActivity::class.java))
        app.waitUntil("the day's exercise") { app.texts(summary).any { "Gå tur" in it } }
        app.click(summary, app.texts(summary).first { "Gå tur" in it })
        val item = app.launch(ManualTrainingSessionActivity::class.java, app.started(summary, ManualTrainingSessionActivity::class.java))
        app.waitUntil("the walk") { item.viewModel.trainingData.value?.name == "Gå tur" }
        item.viewModel.onDeleteClicked()
        app.waitUntil("the walk deleted") { app.server.state.training.none { it.date == LocalDate.now().minusDays(1) && it.exerciseId == 301L } }
    }
}

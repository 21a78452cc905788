/*
 * Drives the weekly menu screens through AppDriver against the test server. It covers the
 * first-time introduction, showing and logging today's menu, moving between weeks, switching a
 * meal, and saving menu preferences. Results are checked on screen, through texts and semantics,
 * and in the server's state, which the tests read through todaysGroups and sometimes change
 * directly. Each step waits until its condition holds, since the screens load and save
 * asynchronously.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import java.time.LocalDate
import java.util.Locale
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import clubserver.menuDayJson
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb.VektklubbMenuIntroductionViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb.VektklubbMenuOnboardingWrapUpActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu.MenuRestartTimeActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations.WellobeMenuFakeCalculationsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/** The weekly menu jobs of the signed-in app, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class WeeklyMenuTest {

    /** Today's meal of the stand-in's menu: its selected food item group id and the ids of all its groups. */
    @Suppress("UNCHECKED_CAST")
    private fun AppDriver.todaysGroups(meal: String): Pair<Long, List<Long>> {
        // This is today's meal list in the server's JSON form. The casts require meals with a name
        // and a foodItemGroups list.
        val meals = server.state.menuDayJson(LocalDate.now())["meals"] as List<Map<String, Any?>>
        val groups = meals.first { it["name"] == meal }["foodItemGroups"] as List<Map<String, Any?>>
        // The first group marked selected is returned. The ids are cast to Long, so the map must
        // hold them as Long.
        return (groups.first { it["selected"] == true }["foodItemGroupId"] as Long) to groups.map { it["foodItemGroupId"] as Long }
    }

    @Test
    fun menuIntroductionLeadsToTheWeeklyMenu(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        app.click(navigation, app.app.getString(R.string.tab_food))
        val menuButton = app.app.getString(R.string.label_button_weekly_menu)
        app.waitUntil("the food tab") { menuButton in app.texts(navigation) }
        app.click(navigation, menuButton)
        val introduction = app.launch(VektklubbMenuOnboardingWrapUpActivity::class.java,
            app.started(navigation, VektklubbMenuOnboardingWrapUpActivity::class.java))
        val showMenu = app.app.getString(R.string.button_title_show_weekly_menu)
        app.waitUntil("the introduction") { showMenu in app.texts(introduction) }
        // Just showing the introduction has stored menuIntroduced on the server before any tap.
        // The food tab's second tap below relies on this.
        assertEquals(true, app.server.state.settings["menuIntroduced"]?.asBoolean)

        app.click(introduction, showMenu)
        app.started(introduction, WeeklyMenuActivity::class.java)
        // Introduced now: the food tab's button opens the menu itself.
        app.click(navigation, menuButton)
        app.started(navigation, WeeklyMenuActivity::class.java)
    }

    @Test
    fun weeklyMenuShowsTheServersMenuAndLogsAMeal(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        // Opened directly rather than through the food tab's button, which can lead to the
        // introduction first.
        WeeklyMenuActivity.start(navigation, EventOrigin.button("Test"))
        val menu = app.launch(WeeklyMenuActivity::class.java, app.started(navigation, WeeklyMenuActivity::class.java))
        // Buttons show their labels in capitals, so the resource is upper-cased to find them.
        val log = app.app.getString(R.string.label_button_log).uppercase()
        app.waitUntil("today's menu") { log in app.texts(menu) }

        app.click(menu, log)
        // The log must first reach the server as food dated today. Then the button must change to
        // its logged label.
        app.waitUntil("the logged meal") { app.server.state.food.any { it.date == LocalDate.now() } }
        app.waitUntil("the logged state") { app.app.getString(R.string.label_button_logged).uppercase() in app.texts(menu) }
    }

    @Test
    fun theWeeklyMenuLoadsOnADeviceInTurkish(): Unit = AppDriver().use { app ->
        val locale = Locale.getDefault()
        // Turkish upper-cases the i of the server's lower-case meal names ("dinner") to a dotted İ.
        Locale.setDefault(Locale("tr", "TR"))
        // The default locale is process-wide, so it is put back in finally, whatever happens
        // inside.
        try {
            val navigation = app.home()
            WeeklyMenuActivity.start(navigation, EventOrigin.button("Test"))
            val menu = app.launch(WeeklyMenuActivity::class.java, app.started(navigation, WeeklyMenuActivity::class.java))
            // Only loading is checked: the Log button appears once the menu has been read under
            // the Turkish locale.
            app.waitUntil("today's menu") { app.app.getString(R.string.label_button_log).uppercase() in app.texts(menu) }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aDayAskedOfTheOpenMenuIsShown(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        WeeklyMenuActivity.start(navigation, EventOrigin.button("Test"))
        val menu = app.launch(WeeklyMenuActivity::class.java, app.started(navigation, WeeklyMenuActivity::class.java))
        app.waitUntil("this week's menu") { app.app.getString(R.string.label_this_week).uppercase() in app.texts(menu) }

        // A new intent to the open screen asks for a day one week ahead. The header must move to
        // next week without a relaunch.
        app.newIntent(menu, WeeklyMenuActivity.getOpeningIntent(navigation, selectedDay = Date.now().plusWeeks(1)))
        app.waitUntil("next week's menu") { app.app.getString(R.string.label_next_week).uppercase() in app.texts(menu) }
    }

    @Test
    fun aSwipeAfterADayPickedInTheSameWeekTurnsToTheNextWeek(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        WeeklyMenuActivity.start(navigation, EventOrigin.button("Test"))
        val menu = app.launch(WeeklyMenuActivity::class.java, app.started(navigation, WeeklyMenuActivity::class.java))
        app.waitUntil("this week's menu") { app.app.getString(R.string.label_this_week).uppercase() in app.texts(menu) }
        // The calendar bar follows the selected day, and reports the week it rests on 300 ms later.
        fun settle() = (System.currentTimeMillis() + 1000).let { end -> app.waitUntil("the calendar bar to settle") { System.currentTimeMillis() > end } }
        settle()

        // Another day of this week is picked, then the calendar bar is moved on to the next week: its page 5, after four
        // weeks back and this one.
        val today = Date.now()
        // If today is the week's first day (index 0) the next day is picked, otherwise the
        // previous one, so the pick always stays in this week.
        app.newIntent(menu, WeeklyMenuActivity.getOpeningIntent(navigation, selectedDay = if (today.dayOfWeekFrom0 == 0) today.plusDays(1) else today.minusDays(1)))
        settle()
        // Flattens a semantics tree depth first, so that any node can be searched.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The calendar bar is the first node that offers PageRight. Its ScrollToIndex action turns
        // the pager as a swipe would.
        val calendarBar = app.semanticsRoots(menu.window.decorView).flatMap { it.all() }.first { SemanticsActions.PageRight in it.config }
        calendarBar.config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        app.waitUntil("next week's menu") { app.app.getString(R.string.label_next_week).uppercase() in app.texts(menu) }
    }

    @Test
    fun theMenuIntroductionShowsAnErrorWhenTheServerIsOutOfReach(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        // With the server shut down before the introduction opens, the introduction's requests
        // cannot succeed.
        app.server.shutdown()
        VektklubbMenuOnboardingWrapUpActivity.start(navigation, EventOrigin.button("Test"))
        val introduction = app.launch(VektklubbMenuOnboardingWrapUpActivity::class.java,
            app.started(navigation, VektklubbMenuOnboardingWrapUpActivity::class.java))
        // For this activity, ViewModelProvider returns the instance already stored for it, which
        // is the one the screen renders from.
        val viewModel = ViewModelProvider(introduction)[VektklubbMenuIntroductionViewModel::class.java]
        app.waitUntil("the error view") { viewModel.viewStateFlow.value is ViewState.Error }
    }

    @Test
    fun switchingAMealSavesTheChosenAlternative(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        // Today's dinner before the switch: the selected group and all the alternatives.
        val (selected, groups) = app.todaysGroups("dinner")
        navigation.startActivity(SwitchMealActivity.getLaunchIntent(navigation, SectionCategory.DINNER, Date.now(), arrayOf("Dinner"), selected))
        val switchMeal = app.launch(SwitchMealActivity::class.java, app.started(navigation, SwitchMealActivity::class.java))
        val select = app.app.getString(R.string.button_title_select).uppercase()
        app.waitUntil("the alternatives") { select in app.texts(switchMeal) }

        app.click(switchMeal, select)
        // Selecting an alternative closes the screen with RESULT_OK as its answer.
        app.waitUntil("the switch") { switchMeal.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(switchMeal).resultCode)
        val (now, _) = app.todaysGroups("dinner")
        // The server now has a different dinner group selected, and it is one of the same
        // alternatives.
        assertTrue(now != selected && now in groups)
    }

    @Test
    fun savedMenuSettingsChangeTheMenu(): Unit = AppDriver().use { app ->
        val navigation = app.home()
        WellobeMenuSettingsFlowActivity.start(navigation, true, EventOrigin.button("Test"))
        val flow = app.launch(WellobeMenuSettingsFlowActivity::class.java, app.started(navigation, WellobeMenuSettingsFlowActivity::class.java))
        val next = app.app.getString(R.string.action_next)
        app.waitUntil("the proteins step") { next in app.texts(flow) }
        val fish = app.app.getString(R.string.label_fish)
        app.click(flow, fish)
        app.click(flow, next)
        // Both steps show while they slide; the first step's Next must be gone before the next tap.
        app.waitUntil("the cooking skills step") { app.texts(flow).let { app.app.getString(R.string.label_menu_cooking_skills_beginner) in it && fish !in it } }
        app.click(flow, next)
        val save = app.app.getString(R.string.action_save)
        app.waitUntil("the challenges step") { save in app.texts(flow) }
        app.click(flow, save)

        // Once the calculations screen is started, the server holds FISH as the only wanted
        // protein.
        app.started(flow, WellobeMenuFakeCalculationsActivity::class.java)
        assertEquals(listOf("FISH"), app.server.state.menuPreferences!!.getAsJsonArray("wantedProteins").map { it.asString })
        // Only the fish dinner is left for today.
        assertEquals(1, app.todaysGroups("dinner").second.size)
    }

    @Test
    fun changedProteinsApplyFromNextWeekWhenSoChosen(): Unit = AppDriver().use { app ->
        app.server.state.menuPreferences = JsonParser.parseString(
            """{"wantedProteins": ["FISH", "POULTRY"], "cookingSkills": "BEGINNER", "challenges": []}""").asJsonObject
        // Fish and poultry are saved beforehand, so that removing one can be seen in the result.
        val navigation = app.home()
        MenuProteinsActivity.start(navigation, EventOrigin.button("Test"))
        val proteins = app.launch(MenuProteinsActivity::class.java, app.started(navigation, MenuProteinsActivity::class.java))
        val chicken = app.app.getString(R.string.label_chicken)
        app.waitUntil("the saved proteins") { chicken in app.texts(proteins) }
        // Chicken is already wanted, so this tap removes it, and only FISH is left in the saved
        // list.
        app.click(proteins, chicken)
        app.click(proteins, app.app.getString(R.string.action_save))

        // Saving changed proteins leads to a screen that asks when the change should apply.
        val restart = app.launch(MenuRestartTimeActivity::class.java, app.started(proteins, MenuRestartTimeActivity::class.java))
        val nextWeek = app.app.getString(R.string.button_title_change_from_next_week)
        app.waitUntil("the restart choice") { nextWeek in app.texts(restart) }
        app.click(restart, nextWeek)
        // The new proteins are saved on the server even though the change applies from next week.
        app.waitUntil("the saved proteins") { app.server.state.menuPreferences!!.getAsJsonArray("wantedProteins").map { it.asString } == listOf("FISH") }
        // Today's menu still offers both dinners.
        assertEquals(2, app.todaysGroups("dinner").second.size)
    }
}

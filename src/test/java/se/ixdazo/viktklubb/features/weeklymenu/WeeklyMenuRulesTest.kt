/*
 * Runs the static conversion from WeeklyMenus to the weekly menu's UI model. It uses a plain
 * Application, which is needed only as a Context for UnitFormatter. Two days are built by hand,
 * one normal and one fasting day. The test compares the first day's item texts and both days' kcal
 * texts.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenu
import se.ixdazo.viktklubb.features.weeklymenu.model.ExcludedMenuDayReason
import se.ixdazo.viktklubb.features.weeklymenu.model.FoodItemGroup
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuMeal
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.UnitFormatter

/** How the menu from the server becomes what the weekly menu shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyMenuRulesTest {
    /**
     * The same formatter is passed to the conversion and used for the expected texts, so units and
     * number format agree.
     */
    private val formatter = UnitFormatter(ApplicationProvider.getApplicationContext())

    /**
     * Apart from ids, amount, unit, kcal and the foodstuff type, every field comes from emptyMock.
     * The unit gets the same string for both of its names.
     */
    private fun foodstuff(id: Long, amount: Float, unit: String, kcal: Float) = FoodItem.emptyMock()
        .copy(id = id, foodId = id, amount = amount, unit = AmountUnit(unit, unit), kcal = kcal, searchResourceType = SearchResourceType.FOODSTUFF)

    private fun day(reason: ExcludedMenuDayReason?, vararg items: FoodItem) = DailyMenu(
        Date.now(), reason,
        listOf(MenuMeal("BREAKFAST", SectionCategory.BREAKFAST, listOf(FoodItemGroup(1, items.toList(), selected = true)))),
        "MONDAY",
    )

    @Test
    fun amountsAreReadFromTheUnitsNumberAndFastingDaysShowTheRestrictedKcal() {
        val menus = WeeklyMenus(listOf(
            day(null, foodstuff(1, 1f, "100 g", 120f), foodstuff(2, 2f, "100 g", 240f), foodstuff(3, 3f, "st", 90f)),
            day(ExcludedMenuDayReason.FASTING_DAY, foodstuff(4, 1f, "st", 80f)),
        ))
        // Day one adds up its items: 120 + 240 + 90 = 450. The fasting day shows fastingDaysKcal,
        // 500, not its 80 kcal item.
        val ui = WeeklyMenuRepository.convertToWeeklyMenusUiModel(menus, formatter, fastingDaysKcal = 500f)

        val items = ui.dailyMenus[0].meals.single().selectedGroup.foodItems
        // An amount of 1 shows the unit alone. 2 of a unit that begins with a number becomes "2 x
        // 100 g", and 3 of a plain unit becomes "3 st".
        assertEquals(listOf("100 g", "2 x 100 g", "3 st"), items.map { it.primaryDescription })
        assertEquals(formatter.kcal(450f), ui.dailyMenus[0].kcalText)
        assertEquals(formatter.kcal(500f), ui.dailyMenus[1].kcalText)
    }
}

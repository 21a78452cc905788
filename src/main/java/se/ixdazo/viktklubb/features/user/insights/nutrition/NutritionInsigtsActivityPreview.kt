/*
 * Renders the nutrition insights screen Content in the Android Studio preview. It uses mock weekly
 * bar graph models for carbs, protein and fat, the current week, and breakfast and dinner as the
 * selected meals.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.core.compose.components.getWeekCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.makeWeeklyCarbsBarGraphUIModelMock
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.makeWeeklyFatBarGraphUIModelMock
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.makeWeeklyProteinBarGraphUIModelMock
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Draws a phone-sized 360 by 800 dp frame with the system UI around the content.
 */
@Preview(name = "English", widthDp = 360, heightDp = 800, showSystemUi = true)
@Composable
private fun NutritionInsigtsActivityPreview() {
    // The tab titles are fixed English strings and percent is the selected tab. The calendar
    // starts at the current week's start, so the preview changes with the date it is rendered on.
    Content(
        calendarPageSwitchUIModel = getWeekCalendarPageSwitchUIModel(Date.now().getWeekStart()),
        carbsSectionModel = makeWeeklyCarbsBarGraphUIModelMock(),
        proteinSectionModel = makeWeeklyProteinBarGraphUIModelMock(),
        fatSectionModel = makeWeeklyFatBarGraphUIModelMock(),
        unitTabTitles = listOf("Percent", "Kcal", "Gram"),
        selectedMeals = listOf(
            SectionCategory.BREAKFAST,
            SectionCategory.DINNER
        ),
        selectedUnitTab = NutritionUnit.PERCENT
    )
}

/*
 * Reloads the menus for the week that holds a given day, publishes them to the view model and, if
 * asked, scrolls to a day. The repository fetch runs on the IO dispatcher, and its result is
 * converted before it is written to the menus flow.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate

/** Load data and publish results to view. */
internal suspend fun WeeklyMenuViewModel.loadDataAndPublish(
    showLoading: Boolean,
    trackInitialScreenView: Boolean,
    scrollToSelectedDay: Boolean,
    dayInWeek: MenuDayDate
) {
    if (showLoading) showProgress()
    if (trackInitialScreenView) {
        origin?.let { trackScreenView(it) }
    }

    val weeklyMenus = withContext(Dispatchers.IO) {
        menuRepository.getWeeklyMenus(dayInWeek.date)
    }
    weeklyMenusFlow.value = menuRepository.convertToWeeklyMenusUiModel(weeklyMenus)
    if (scrollToSelectedDay) {
        // Keeps the selected day's index when that day falls in the loaded week, and otherwise
        // uses the requested day's index.
        val idx = selectedDayFlow.value.date.takeIf { it.isWithinWeek(dayInWeek.date) }?.dayOfWeekFrom0
                ?: dayInWeek.date.dayOfWeekFrom0
        scrollToDay(idx, false)
    }
}

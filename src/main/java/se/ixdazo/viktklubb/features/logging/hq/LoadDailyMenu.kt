/*
 * Fetches the daily menu for the view model's current day, possibly null.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenu

internal suspend fun LoggingHqViewModel.loadDailyMenu(): DailyMenu? {
    return weeklyMenuRepository.getDailyMenu(day = day)
}

/*
 * Re-fetches the daily menu for the current day with the same call loadDailyMenu makes.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenu

internal suspend fun LoggingHqViewModel.refreshDailyMenu(): DailyMenu? {
    return weeklyMenuRepository.getDailyMenu(day = day)
}

/*
 * Wraps the list of DailyMenu values for a week.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

data class WeeklyMenus(val menus: List<DailyMenu>)

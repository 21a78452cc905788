/*
 * Holds the string keys that name redirect destinations, as compile-time constants.
 */
package se.ixdazo.viktklubb.features.redirects

object Redirects {
    const val ACTIVITY_SUMMARY = "activity_summary"
    const val HOME = "home"
    const val NONE = "none"
    const val WEEKLY_MENU = "weekly_menu"
    const val MEAL_SUMMARY = "meal_summary"
    const val RECIPES_SEARCH = "recipes_search"
}

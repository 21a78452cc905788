/*
 * Holds string constants grouped as shortcut, widget, UI, food-log, logout and logged-item
 * actions. Only RESTART_APP and LOGGED_OUT_BROADCAST_ACTION carry a dotted prefix; the rest are
 * bare names.
 */
package se.ixdazo.viktklubb.core.constants

object IntentActions {

    // shortcuts
    const val SHORTCUT_LOG_FOOD = "shortcut_log_food"
    const val SHORTCUT_LOG_ACTIVITY = "shortcut_log_activity"
    const val WIDGET_BREAKFAST = "widget_breakfast"
    const val WIDGET_LUNCH = "widget_lunch"
    const val WIDGET_DINNER = "widget_dinner"
    const val WIDGET_SNACK = "widget_snack"

    // UI
    const val RESTART_APP = "no.oblera.vektklubb.restart_app"

    // FOOD LOG
    const val LOG_FOOD = "log_food"

    // logged out
    const val LOGGED_OUT_BROADCAST_ACTION = "no.oblera.vektklubb.logged_out"

    // logged item
    const val ITEM_LOGGED = "item_logged"
}

/*
 * Bundles the month switcher's model with the calendar page's model, so the monthly activity
 * section receives both together.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPageUIModel

/**
 * As a data class, instances holding equal models compare equal.
 */
data class MonthlyActivityOverviewSectionUIModel(
    val calendarPageSwitchModel: CalendarPageSwitchUIModel,
    val calendarModel: CalendarPageUIModel,
)

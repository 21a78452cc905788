/*
 * Immutable state for a monthly kcal intake overview, pairing a calendar page switcher with a
 * calendar page model, both required.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPageUIModel

data class MonthlyIntakeKcalOverviewSectionUIModel(
    val calendarPageSwitchModel: CalendarPageSwitchUIModel,
    val calendarModel: CalendarPageUIModel
)

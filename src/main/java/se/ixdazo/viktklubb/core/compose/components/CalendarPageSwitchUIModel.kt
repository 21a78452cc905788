/*
 * Holds what a calendar page switcher shows: a date range, its title, whether each arrow button is
 * enabled, and extra values.
 */
package se.ixdazo.viktklubb.core.compose.components

import se.ixdazo.viktklubb.model.Date

data class CalendarPageSwitchUIModel(
    val id: Any? = "CalendarPageSwitchUIModel-ID",
    val startDate: Date = Date.now(),
    val endDate: Date,
    val title: String,
    val rightButtonEnabled: Boolean = true,
    val leftButtonEnabled: Boolean = true,
    val secondaryId: Int = 0,
    val extras: Map<String, Any> = emptyMap()
)

/*
 * Holds the state for a section of bar graphs of logged minutes and kcal: tab titles, the selected
 * tab index, a calendar page switch model, and one optional graph model for each metric and period
 * (week, month, three, six and twelve months).
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel

/**
 * All ten graph models default to null, so a model can be built with just the graphs already at
 * hand. selectedTab defaults to 0, the first tab. As a data class, copy() can change one field,
 * such as the selected tab, and keep the rest.
 */
data class TimeAndKcalBarGraphsSectionUIModel(
    val tabTitles: List<String>,         // titles of tabs
    val selectedTab: Int = 0,             // state for which tab is selected
    val calendarPageSwitchModel: CalendarPageSwitchUIModel,
    val minutesWeekGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val minutesMonthGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val minutesThreeMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val minutesSixMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val minutesTwelveMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val kcalWeekGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val kcalMonthGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val kcalThreeMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val kcalSixMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val kcalTwelveMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
)

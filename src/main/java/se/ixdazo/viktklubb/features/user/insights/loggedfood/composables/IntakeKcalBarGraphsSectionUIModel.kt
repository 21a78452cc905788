/*
 * Immutable state for a tabbed section of kcal intake bar graphs, with a calendar page switcher
 * and one graph model per time range.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel

/**
 * Only the titles and the switcher are required; selectedTab defaults to 0 and every graph model
 * defaults to null.
 */
data class IntakeKcalBarGraphsSectionUIModel(
    val tabTitles: List<String>,
    val selectedTab: Int = 0,
    val calendarPageSwitchModel: CalendarPageSwitchUIModel,
    val weekGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val monthGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val threeMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val sixMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null,
    val twelveMonthsGraphModel: ValueInTimeDayBarGraphUIModel? = null
)

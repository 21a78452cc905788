/*
 * Factory functions that each wrap one LoggedActivityInsightsViewModel call in a suspend lambda,
 * so a flow can be collected by handing every value straight to that call. Each lambda keeps a
 * reference to the view model for as long as it is used.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.model.Date

/**
 * The collectors setInitialData starts on the view model's date, calendar switch and tab flows:
 * each value reloads the matching section through the view model's update functions.
 */
internal fun monthlyOverviewCollector(viewModel: LoggedActivityInsightsViewModel): suspend (Date) -> Unit =
    { date -> viewModel.updateMonthlyOverview(date) }

internal fun weekCalendarSwitchCollector(viewModel: LoggedActivityInsightsViewModel): suspend (CalendarPageSwitchUIModel) -> Unit =
    { model -> viewModel.updateWeekBarGraphs(model) }

internal fun monthCalendarSwitchCollector(viewModel: LoggedActivityInsightsViewModel): suspend (CalendarPageSwitchUIModel) -> Unit =
    { model -> viewModel.updateMonthBarGraphs(model) }

/**
 * The three months switch drives updateMonthsBarGraphs.
 */
internal fun threeMonthsCalendarSwitchCollector(viewModel: LoggedActivityInsightsViewModel): suspend (CalendarPageSwitchUIModel) -> Unit =
    { model -> viewModel.updateMonthsBarGraphs(model) }

internal fun sixMonthsCalendarSwitchCollector(viewModel: LoggedActivityInsightsViewModel): suspend (CalendarPageSwitchUIModel) -> Unit =
    { model -> viewModel.updateSixMonthsBarGraphs(model) }

/**
 * The twelve months switch drives updateYearBarGraphs.
 */
internal fun twelveMonthsCalendarSwitchCollector(viewModel: LoggedActivityInsightsViewModel): suspend (CalendarPageSwitchUIModel) -> Unit =
    { model -> viewModel.updateYearBarGraphs(model) }

/**
 * The tab index is passed on unchanged to selectKcalIntakeBarGraph.
 */
internal fun selectedTabCollector(viewModel: LoggedActivityInsightsViewModel): suspend (Int) -> Unit =
    { tab -> viewModel.selectKcalIntakeBarGraph(tab) }

/*
 * Fetches calorie, weight-history and profile data from the API and turns it into UI models for
 * the logged-food insights screen: bar graphs for a week, a month, three, six and twelve months,
 * plus a monthly overview. Several of these models are built by separate builder classes or
 * lambdas that receive this repository itself, so they can call back into its API wrappers, the
 * cached profile and its resources and formatters. The last method gathers every graph, the tab
 * titles and the selected tab into one section model.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.features.user.insights.loggedfood.getMonthlyOverviewSectionUIModel as monthlyOverviewSectionForMonth
import se.ixdazo.viktklubb.features.user.insights.loggedfood.getMonthCaloriesPerDayBarGraphUIModel as monthCaloriesPerDayBarGraph
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.getBarGraphsInsightsTimeSpanTabTitles
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.IntakeKcalBarGraphsSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSectionUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * The resources, insights and formatter fields are internal rather than private, so other code in
 * this module, such as the builders handed this repository, can reach them.
 */
class LoggedFoodInsightsRepository(
    private val api: ApiService,
    internal val res: ContextResourcesProvider,
    internal val insights: InsightsRepository,
    internal val unitFormatter: UnitFormatter,
) {
    /**
     * Null until getUserProfileCache first succeeds. After that it holds the fetched profile for
     * the life of this repository.
     */
    private var userProfile: UserProfile? = null

    suspend fun getUserProfile() = api.getUserProfile()

    /**
     * The start date is the day of the first entry in the weight history, and first() throws
     * NoSuchElementException when that history has no weights.
     */
    suspend fun getStartOfServiceDate()
        = api.getWeightTrendHistory()
            .weights.first().day

    /**
     * Leaving out toDate asks for trends up to the moment of the call.
     */
    suspend fun getKcalTrends(fromDate: Date, toDate: Date = Date.now()): CalorieTrends
        = api.getKcalTrends(fromDate, toDate)

    internal suspend fun makeMonthlyOverviewSectionUIModel(
        firstDayOfMonth: Date,
        monthTrends: CalorieTrends
    ): MonthlyIntakeKcalOverviewSectionUIModel
        = MonthlyOverviewSectionUIModelBuilder(firstDayOfMonth, this, monthTrends).build()

    /**
     * The aliased import is needed here. An unqualified call to getMonthlyOverviewSectionUIModel
     * would resolve to this member before any top-level function and would call itself again.
     */
    suspend fun getMonthlyOverviewSectionUIModel(
        selectedMonthlyOverviewMonth: Date
    ): MonthlyIntakeKcalOverviewSectionUIModel
        = monthlyOverviewSectionForMonth(selectedMonthlyOverviewMonth)

    /**
     * coroutineScope hands the lambda a scope to run in. The call only returns once every
     * coroutine started in that scope has finished, and a failure in any of them cancels the rest
     * and is rethrown here.
     */
    suspend fun getWeekCaloriesPerDayBarGraphUIModel(
        dateFrom: Date,
    ):ValueInTimeDayBarGraphUIModel
        = coroutineScope { WeekCaloriesPerDayBarGraphLambda(dateFrom, this@LoggedFoodInsightsRepository)(this) }

    suspend fun getMonthCaloriesPerDayBarGraphUIModel(
        dateFrom: Date
    ): ValueInTimeDayBarGraphUIModel
        = monthCaloriesPerDayBarGraph(dateFrom)

    suspend fun getMonthsCaloriesPerWeekBarGraphUIModel(
        dateFrom: Date,
        timeSpan: BarGraphSelectableTimeSpan
    ):ValueInTimeDayBarGraphUIModel
        = coroutineScope { MonthsCaloriesPerWeekBarGraphLambda(timeSpan, dateFrom, this@LoggedFoodInsightsRepository)(this) }

    /**
     * Only a successful fetch is stored. If the API call throws, the field stays null and the next
     * call tries again.
     */
    suspend fun getUserProfileCache(): UserProfile
        = userProfile ?: getUserProfile().also { userProfile = it }

    suspend fun getYearCaloriesPerMonthBarGraphUIModel(
        dateFrom: Date
    ):ValueInTimeDayBarGraphUIModel
        = YearCaloriesPerMonthBarGraphUIModelBuilder(dateFrom, this).build()



    internal suspend fun getIntakeKcalBarGraphsSectionUIModel(
        weekGraphDateFrom: Date = Date.now(),
        monthGraphDateFrom: Date = Date.now(),
        threeMonthsGraphDateFrom: Date = Date.now(),
        sixMonthsGraphDateFrom: Date = Date.now(),
        twelveMonthsGraphDateFrom: Date = Date.now(),
        displayedSwitchModel: CalendarPageSwitchUIModel,
        selectedTab: Int,
    ): IntakeKcalBarGraphsSectionUIModel
        = coroutineScope {
            // The arguments are evaluated in order, so the five graphs are built one after
            // another. For example, the six-month graph is not fetched until the three-month graph
            // is done. Each default Date.now() is evaluated separately at call time.
            IntakeKcalBarGraphsSectionUIModel(
                tabTitles = res.getBarGraphsInsightsTimeSpanTabTitles(),
                selectedTab = selectedTab,
                calendarPageSwitchModel = displayedSwitchModel,
                weekGraphModel = getWeekCaloriesPerDayBarGraphUIModel(weekGraphDateFrom),
                monthGraphModel = getMonthCaloriesPerDayBarGraphUIModel(monthGraphDateFrom),
                threeMonthsGraphModel = getMonthsCaloriesPerWeekBarGraphUIModel(
                    dateFrom = threeMonthsGraphDateFrom,
                    timeSpan = BarGraphSelectableTimeSpan.THREE_MONTHS,
                ),
                sixMonthsGraphModel = getMonthsCaloriesPerWeekBarGraphUIModel(
                    dateFrom = sixMonthsGraphDateFrom,
                    timeSpan = BarGraphSelectableTimeSpan.SIX_MONTHS,
                ),
                twelveMonthsGraphModel = getYearCaloriesPerMonthBarGraphUIModel(twelveMonthsGraphDateFrom)
            )
        }
}

package se.ixdazo.viktklubb.features.user.insights.loggedfood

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

class LoggedFoodInsightsRepository(
    private val api: ApiService,
    private val res: ContextResourcesProvider,
    private val insights: InsightsRepository,
    private val unitFormatter: UnitFormatter,
) {
    private var userProfile: UserProfile? = null

    suspend fun getUserProfile() = api.getUserProfile()

    /**
     * Throws NoSuchElementException when the weight history is empty, because first() needs at
     * least one entry.
     */
    suspend fun getStartOfServiceDate()
        = api.getWeightTrendHistory()
            .weights.first().day

    /**
     * The range ends today unless an end date is given.
     */
    suspend fun getKcalTrends(fromDate: Date, toDate: Date = Date.now()): CalorieTrends
        = api.getKcalTrends(fromDate, toDate)

    private suspend fun makeMonthlyOverviewSectionUIModel(
        firstDayOfMonth: Date,
        monthTrends: CalorieTrends
    ): MonthlyIntakeKcalOverviewSectionUIModel
        = coroutineScope {
            // A fixed 200 kcal of activity is assumed. The goal is the burned calories minus this
            // amount, so 2300 kcal burned gives a goal of 2100, and the deficit is measured
            // against that 2100.
            val averageActivityKcal = 200
            val userProfile = getUserProfileCache()
            val averageCaloriesPerDay = monthTrends.averageCaloriesPerDay
            // A null BMR result is shown as 0 rather than left empty.
            val bmr = (BMRFormula(userProfile.sex, unitFormatter).calculate(
                age = userProfile.age,
                height = userProfile.height.valueInCentimeters(),
                weight = averageCaloriesPerDay.weight
            ) ?: 0.0)
            val caloriesBurnedMinusActivity = (averageCaloriesPerDay.totalCaloriesBurned - averageActivityKcal)

            MonthlyIntakeKcalOverviewSectionUIModel(
                sectionTitle = res.intakeKcalInsightsOverviewSection(),
                sectionInfoFormat = res.intakeKcalInsightsOverviewSectionInfoFormattable(),
                caloriesFromLoggedFoods = monthTrends.averageKcalPerDay().toFloat(),
                kcalCaloriesGoal = caloriesBurnedMinusActivity.toFloat(),
                activityBurnedCalories = averageActivityKcal.toFloat(),
                bmr = bmr.toFloat(),
                avgCaloriesDeficit = monthTrends.averageKcalDeficit(dailyRecommendedIntake = caloriesBurnedMinusActivity.toLong()).toFloat(),
                weightDisplayedAsPounds = false,
                weightData = insights.getWeightTrendHistory().weights.map { it.day to it.value },
                startOfServiceDate = insights.getStartOfServiceDate(),
                selectableMonths = Date.now().getMonthStartDatesMax12MonthsWithMonthHistory(),
                selectedMonthlyOverviewMonth = firstDayOfMonth,
            )
        }

    suspend fun getMonthlyOverviewSectionUIModel(
        selectedMonthlyOverviewMonth: Date
    ): MonthlyIntakeKcalOverviewSectionUIModel
        = coroutineScope {
            // The request covers the given date and the next 30 days. Starting on January 1, this
            // ends on January 31.
            val monthTrends = getKcalTrends(
                fromDate = selectedMonthlyOverviewMonth,
                toDate = selectedMonthlyOverviewMonth.plusDays(30),
            )
            makeMonthlyOverviewSectionUIModel(
                firstDayOfMonth = selectedMonthlyOverviewMonth,
                monthTrends = monthTrends
            )
        }

    suspend fun getWeekCaloriesPerDayBarGraphUIModel(
        dateFrom: Date,
    ):ValueInTimeDayBarGraphUIModel
        = coroutineScope {
            val list = getListTitleDateForWeek(dateFrom).map {
                // Both ends are the same day, so each request returns the totals for a single day.
                val from = Date(it.second.format("yyyy-MM-dd"))
                val to = Date(it.second.format("yyyy-MM-dd"))
                // One request per day runs concurrently. awaitAll() returns the results in input
                // order, so the bars stay in day order.
                async {
                    val entry = getKcalTrends(fromDate = from, toDate = to).averageCaloriesPerDay
                    val date = entry.day
                    // The day's value is protein, fat and carbohydrate calories summed and then
                    // truncated to a Long.
                    val valueOfDate = (entry.caloriesConsumedProteins + entry.caloriesConsumedFat + entry.caloriesConsumedCarbs).toLong()
                    date to valueOfDate
                }

            }
            val weeklist = list.awaitAll()

            ValueInTimeDayBarGraphUIModel(
                valuesInTimeList = weeklist,
                barGraphInsightsTitle = res.barGraphWeekInsightsTitle(dateFrom),
                barGraphInsightsFormat = res.barGraphWeekInsightsFormat(),
                xAxisFormatter = WeekCaloriesDayXAxisFormatter(),
                startOfServiceDate = insights.getStartOfServiceDate()
            )
        }

    suspend fun getMonthCaloriesPerDayBarGraphUIModel(
        dateFrom: Date
    ): ValueInTimeDayBarGraphUIModel
        = coroutineScope {
            val firstDayOfMonth = dateFrom.getFirstDayOfMonth()

            val list = getListTitleDateForMonthByWeek(firstDayOfMonth).map {
                val dateFrom = it.second
                val dateTo = it.second
                // The fetch is started here so that all requests run in parallel. The outer async
                // only turns each result into a (day, value) pair.
                val trendsDeferred = async { getKcalTrends(fromDate = dateFrom, toDate = dateTo) }
                async {
                    val entry = trendsDeferred.await().averageCaloriesPerDay
                    val date = entry.day
                    val valueOfDate = (entry.caloriesConsumedProteins + entry.caloriesConsumedFat + entry.caloriesConsumedCarbs).toLong()
                    date to valueOfDate
                }

            }

            ValueInTimeDayBarGraphUIModel(
                valuesInTimeList = list.awaitAll(),
                barGraphInsightsTitle = res.barGraphMonthlyInsightsTitle(firstDayOfMonth),
                barGraphInsightsFormat = res.barGraphWeekInsightsFormat(),
                xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
                    override fun formatDay(day: Date): String =
                        day.format("d MMM")
                },
                startOfServiceDate = insights.getStartOfServiceDate()
            )
        }

    suspend fun getMonthsCaloriesPerWeekBarGraphUIModel(
        dateFrom: Date,
        timeSpan: BarGraphSelectableTimeSpan
    ):ValueInTimeDayBarGraphUIModel
        = coroutineScope {
            val two = dateFrom.getFirstDayOfMonth()
            val three = two.getFirstDayOfMonth(timeSpan.monthsCount)

            val weekList = twoListsOfWeekList(two, three).map {
                async {
                    val date =Date(it.second.format("yyyy-MM-dd"))
                    val entry = getKcalTrends(fromDate = date, toDate = date).averageCaloriesPerDay
                    val weekDate = entry.day
                    val valueOfDate = (entry.caloriesConsumedProteins + entry.caloriesConsumedFat + entry.caloriesConsumedCarbs).toLong()
                    weekDate to valueOfDate
                }

            }

            // Average the weekly values in groups of four weeks per month.
            val average = listOf<Long>().toMutableList()
            // Each group of up to four weekly totals is summed and then divided by four using
            // whole-number division. For example, 1400, 1600, 1800 and 2000 kcal give 6800 / 4 =
            // 1700.
            weekList.awaitAll().chunked(4).forEach {
                val one = it.sumOf { i -> i.second }
                average.add(one / 4)
            }
            // Month labels come from two.plusMonths(index), and the zipped pair itself is never
            // read. Only the last accumulated list is used, and its length is at most the smaller
            // of the month count and the number of averages.
            val finalList = dateFrom.getMonthsDateList(timeSpan.monthsCount).zip(average).scanIndexed(emptyList<Pair<Date, Long>>()) { index, acc, it ->
                if (index == 0)
                {
                    acc + listOf(two to average[0])
                }
                else
                {
                    acc + listOf(two.plusMonths(index) to average[index - 1])
                }
            }
            ValueInTimeDayBarGraphUIModel(
                valuesInTimeList = finalList.last(),
                barGraphInsightsTitle = res.barGraphInsightsTitle(timeSpan, dateFrom),
                barGraphInsightsFormat = res.barGraphMonthlyInsightsFormat(),
                xAxisFormatter = MonthCaloriesInMonthsXAxisFormatter(),
                startOfServiceDate = insights.getStartOfServiceDate()
            )
        }

    /**
     * The profile is stored only after a successful fetch. A failed call leaves the cache null, so
     * the next call tries the fetch again.
     */
    suspend fun getUserProfileCache(): UserProfile
        = userProfile ?: getUserProfile().also { userProfile = it }

    suspend fun getYearCaloriesPerMonthBarGraphUIModel(
        dateFrom: Date
    ):ValueInTimeDayBarGraphUIModel
        = coroutineScope {
            // One request is made for each of the 12 month dates. Each range ends the day before
            // the same month's first day one year later.
            val list = dateFrom.getMonthsDateList(12).map {
                async {
                    val entry = getKcalTrends(
                        fromDate = it,
                        toDate = it.getFirstDayOfMonth().plusYears(1).minusDays(1),
                    ).averageCaloriesPerDay
                    // The x value is moved to the first day of its month, so bars line up with
                    // month labels.
                    val weekDate = entry.day.getFirstDayOfMonth()
                    val valueOfDate = (entry.caloriesConsumedProteins + entry.caloriesConsumedFat + entry.caloriesConsumedCarbs).toLong()
                    weekDate to valueOfDate
                }

            }

            ValueInTimeDayBarGraphUIModel(
                valuesInTimeList = list.awaitAll(),
                barGraphInsightsTitle = res.barGraphInsightsTitle(timeSpan = BarGraphSelectableTimeSpan.TWELVE_MONTHS, dateFrom = dateFrom),
                barGraphInsightsFormat = res.barGraphMonthlyInsightsFormat(),
                xAxisFormatter = MonthCaloriesInMonthsXAxisFormatter(),
                startOfServiceDate = insights.getStartOfServiceDate()
            )
        }



    /**
     * The five graphs are built one after another. If any of them throws, coroutineScope fails the
     * whole section.
     */
    internal suspend fun getIntakeKcalBarGraphsSectionUIModel(
        weekGraphDateFrom: Date = Date.now(),
        monthGraphDateFrom: Date = Date.now(),
        threeMonthsGraphDateFrom: Date = Date.now(),
        sixMonthsGraphDateFrom: Date = Date.now(),
        twelveMonthsGraphDateFrom: Date = Date.now(),
        displayedSwitchModel: CalendarPageSwitchUIModel,
    ): IntakeKcalBarGraphsSectionUIModel
        = coroutineScope {
            IntakeKcalBarGraphsSectionUIModel(
                sectionTabs = getBarGraphsInsightsTimeSpanTabTitles(res),
                displayedGraph = displayedSwitchModel,
                graphCaloriesInWeek = getWeekCaloriesPerDayBarGraphUIModel(weekGraphDateFrom),
                graphCaloriesInMonth = getMonthCaloriesPerDayBarGraphUIModel(monthGraphDateFrom),
                graphCaloriesInThreeMonths = getMonthsCaloriesPerWeekBarGraphUIModel(
                    dateFrom = threeMonthsGraphDateFrom,
                    timeSpan = BarGraphSelectableTimeSpan.THREE_MONTHS,
                ),
                graphCaloriesInSixMonths = getMonthsCaloriesPerWeekBarGraphUIModel(
                    dateFrom = sixMonthsGraphDateFrom,
                    timeSpan = BarGraphSelectableTimeSpan.SIX_MONTHS,
                ),
                graphCaloriesInTwelveMonths = getYearCaloriesPerMonthBarGraphUIModel(twelveMonthsGraphDateFrom)
            )
        }
}

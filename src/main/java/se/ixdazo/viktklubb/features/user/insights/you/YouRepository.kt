/*
 * Builds the display models for the insights cards of the "You" screen: weight-plan basics,
 * partial-goal timeline, weight curve, logged food, logged activity, weekly nutrition, steps and
 * notes. Callers pass in data already fetched, such as a CalorieTrends covering several weeks, a
 * profile or a weight history. Each builder turns it into strings and maps using unitFormatter and
 * string resources from res. Day-level rules and comparisons go to partialGoalsRepository,
 * insights and activityTrendRepository. Feedback messages are measured against Date.now(), so only
 * a week containing today gets feedback text. The class keeps no mutable state; the only persisted
 * flag is the Google Fit dismissal, held by googleFitRepository.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime
import org.joda.time.Days
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.floatAverage
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsRepository
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.nutrition.Nutritions
import se.ixdazo.viktklubb.features.user.insights.you.composables.CurrentProgramWeightCurveUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.DailyNutrition
import se.ixdazo.viktklubb.features.user.insights.you.composables.InsightsCardMessage
import se.ixdazo.viktklubb.features.user.insights.you.composables.KeepWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoseWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCardDay
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.OngoingPartialGoalTimeline
import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsRepository
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.ExerciseDailyCount
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlan
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.UnitFormatter
import kotlin.math.abs

/**
 * Holds only injected collaborators. res, insights and googleFitRepository are internal rather
 * than private, so other code in the module can reach them through this instance.
 */
class YouRepository(
    private val api: ApiService,
    internal val res: ContextResourcesProvider,
    private val unitFormatter: UnitFormatter,
    private val partialGoalsRepository: PartialGoalsRepository,
    internal val insights: InsightsRepository,
    private val activityTrendRepository: LoggedActivityInsightsRepository,
    internal val googleFitRepository: GoogleFitRepository
) {

    suspend fun getLogbookDay(day: Date): Day = api.getDay(day)

    /**
     * Fetches mood entries in one API call, from weekStart to getWeekEnd() of that same date.
     */
    suspend fun getWeekMoodHistory(weekStart: Date): MoodHistory = api.getMoodHistory(weekStart, weekStart.getWeekEnd())

    /**
     * Uses the same date window as getWeekMoodHistory, but asks for macronutrient trends.
     */
    suspend fun getNutritionTrends(weekStart: Date): NutritionTrends = api.getMacronutrientsTrend(weekStart, weekStart.getWeekEnd())

    /**
     * Turns the age of the last weight entry into "today", "yesterday" or an "N days ago"
     * template.
     */
    fun getLastWeightMeasurementText(lastDayMeasured: Date): String {
        val now = DateTime.now()
        val then = lastDayMeasured.dateTime

        // Joda counts complete 24-hour periods, not calendar dates. A dateTime 30 hours before now
        // gives 1, and one 20 hours before now gives 0.
        val days = Days.daysBetween(then, now).days

        return when (days) {
            0 -> res.getString(R.string.label_last_registered_today)
            1 -> res.getString(R.string.label_last_registered_yesterday)
            else -> res.getString(R.string.label_last_registered_days_ago_template, days.toString())
        }
    }

    /**
     * Computes three weights with their BMI labels: start, latest and desired. Each BMI comes from
     * ProgramUtils.calculateBMI with the same height and is formatted to at most one decimal. The
     * constructor takes its strings in this order: start weight, start BMI, latest weight, latest
     * BMI, signed difference, target weight, target BMI.
     */
    fun getLoseWeightPlanBasicsUIModel(
            userProfile: UserProfile,
            latestWeight: Weight,
    ): LoseWeightPlanBasicsUIModel {
        val initialWeightKg = userProfile.weightPlan.startWeightKg
        val userHeightCm = userProfile.userData.heightCm

        val initialBMI = ProgramUtils.calculateBMI(initialWeightKg, userHeightCm)

        val latestBMI = ProgramUtils.calculateBMI(latestWeight.value, userHeightCm)

        // Latest minus start, so a loss is negative. For example, start 90 and latest 85.5 give
        // -4.5, which is shown as "-" + kg(4.5).
        val diffWeightKg = latestWeight.value - initialWeightKg
        // The sign is chosen here because the number itself is formatted from abs(diffWeightKg). A
        // zero difference gets no sign.
        val diffText = when {
            diffWeightKg > 0 -> "+"
            diffWeightKg < 0 -> "-"
            else -> ""
        }
        val targetWeightKg = userProfile.weightPlan.desiredWeightKg

        val targetBMI = ProgramUtils.calculateBMI(targetWeightKg, userHeightCm)

        return LoseWeightPlanBasicsUIModel(
                unitFormatter.kg(initialWeightKg),
                res.getString(R.string.generic_bmi) + " " + unitFormatter.formatNumber(initialBMI, maximumFractionDigits = 1),
                unitFormatter.kg(latestWeight.value),
                res.getString(R.string.generic_bmi) + " " + unitFormatter.formatNumber(latestBMI, maximumFractionDigits = 1),
                diffText + unitFormatter.kg(abs(diffWeightKg)),
                unitFormatter.kg(targetWeightKg),
                res.getString(R.string.generic_bmi) + " " + unitFormatter.formatNumber(targetBMI, maximumFractionDigits = 1))
    }

    /**
     * Produces the same seven strings as getLoseWeightPlanBasicsUIModel. The only difference is
     * the target weight, which includes the keep-weight margin.
     */
    fun getKeepWeightPlanBasics(
            userProfile: UserProfile,
            latestWeight: Weight,
    ): KeepWeightPlanBasicsUIModel {
        val initialWeightKg = userProfile.weightPlan.startWeightKg
        val userHeightCm = userProfile.userData.heightCm

        val initialBMI = ProgramUtils.calculateBMI(initialWeightKg, userHeightCm)

        val latestBMI = ProgramUtils.calculateBMI(latestWeight.value, userHeightCm)

        val diffWeightKg = latestWeight.value - initialWeightKg
        // Uses an exact float comparison with 0f. Any non-zero difference, however tiny, gets a
        // sign.
        val diffText = if (diffWeightKg == 0f) {
            ""
        } else if (diffWeightKg > 0) {
            "+"
        } else "-"
        val weightDiff = diffText + unitFormatter.kg(abs(diffWeightKg))

        // The shown target adds the allowed margin to the desired weight. For example, desired 70
        // with keepWeightMaxDeltaKg 2 shows 72, and the target BMI is computed from 72 as well.
        val targetWeightKg = userProfile.weightPlan.desiredWeightKg + userProfile.weightPlan.keepWeightMaxDeltaKg

        val targetBMI = ProgramUtils.calculateBMI(targetWeightKg, userHeightCm)

        return KeepWeightPlanBasicsUIModel(
                unitFormatter.kg(initialWeightKg),
                res.getString(R.string.generic_bmi) + " " + unitFormatter.formatNumber(initialBMI, maximumFractionDigits = 1),
                unitFormatter.kg(latestWeight.value),
                res.getString(R.string.generic_bmi) + " " + unitFormatter.formatNumber(latestBMI, maximumFractionDigits = 1),
                weightDiff,
                unitFormatter.kg(targetWeightKg),
                res.getString(R.string.generic_bmi) + " " + unitFormatter.formatNumber(targetBMI, maximumFractionDigits = 1))
    }

    /**
     * Returns null when there is no ongoing weight goal. Otherwise it pairs the ongoing goal with
     * the goal before it, and adds the completion percent from partialGoalsRepository.
     */
    internal fun getSimplifiedPartialGoalTimelineUIModel(partialGoals: PartialGoals, weightPlan: WeightPlan, latestWeight: Weight): OngoingPartialGoalTimeline? {
        val ongoingGoal = partialGoals.getOngoingWeightGoal() ?: return null

        // first() below throws if this list is empty while an ongoing goal exists.
        val allGoals = partialGoals.getKiloWeightLossGoals()

        // True only when the ongoing goal is the first kilo goal and is not yet achieved. It is
        // passed as programStarted for the previous-goal card.
        val isMidProgress = ongoingGoal == allGoals.first() && !ongoingGoal.achieved
        val ongoingGoalIndex = allGoals.indexOf(ongoingGoal)
        // When the ongoing goal is first in the list (index 0), or not in it at all (indexOf gives
        // -1), the last goal in the list is used as the "previous" goal.
        val previousGoal = if (ongoingGoalIndex > 0) allGoals[ongoingGoalIndex - 1] else allGoals.last()
        val progressPercent = partialGoalsRepository.getPartialGoalCompletionPercent(ongoingGoal, latestWeight)

        // Both cards use the simplified timeline layout. Only this card can be marked as the
        // program start, and only the ongoing card can be marked as the finish.
        val previousGoalCardUIModel = partialGoalsRepository.makePartialGoalCardUIModel(
                goal = previousGoal,
                programStarted = isMidProgress,
                programFinish = false,
                partialGoals = partialGoals,
                weightPlan = weightPlan,
                latestWeight = latestWeight,
                simplifiedTimeline = true)

        val ongoingGoalCardUIModel = partialGoalsRepository.makePartialGoalCardUIModel(
                goal = ongoingGoal,
                programStarted = false,
                programFinish = weightPlan.isAchieved(),
                partialGoals = partialGoals,
                weightPlan = weightPlan,
                latestWeight = latestWeight,
                simplifiedTimeline = true)

        return OngoingPartialGoalTimeline(progressPercent, previousGoalCardUIModel, ongoingGoalCardUIModel)
    }

    /**
     * Returns null for an empty history. Otherwise the label is the change from the first listed
     * weight to the last listed weight, and the history is passed through unchanged.
     */
    internal fun getCurrentProgramWeightCurveUIModel(
            weightHistory: List<Weight>
    ): CurrentProgramWeightCurveUIModel? {
        if (weightHistory.size < 1) return null

        // For example, a first entry of 80 and a last entry of 82.3 give +2.3, shown as "+" +
        // kg(2.3).
        val diffKg = weightHistory.last().value - weightHistory.first().value
        // Zero counts as a loss here, so a single-entry history shows "-" followed by kg(0).
        val diffStr =
                if (diffKg <= 0) "-" + unitFormatter.kg(abs(diffKg))
                else "+" + unitFormatter.kg(diffKg)

        return CurrentProgramWeightCurveUIModel(
                diffStr,
                weightHistory
        )
    }

    /**
     * Returns recommended minus consumed plus extra, summed over the week of startDate. Only days
     * with a positive intake count, so an unlogged day's recommendation does not inflate the
     * balance. A positive result means eating below the budget.
     */
    fun getKcalBalance(startDate: Date, trends: CalorieTrends): Float {
        // Seven consecutive dates from getWeekStart() of startDate, so a mid-week startDate still
        // covers its whole week.
        val datesRange = (0..6).map { i ->
            startDate.getWeekStart().plusDays(i)
        }
        // Days with a missing or zero intake are dropped, and the three sums below are taken over
        // the remaining days only.
        val daysWithGoal = datesRange.filter {
            (trends.findKcalIntake(it)?.value ?: 0F) > 0
        }
        val totalKcalConsumed = daysWithGoal.mapNotNull {
            trends.findKcalIntake(it)
        }.filter { it.value > 0 }.map { it.value }.sum()
        val kcalExtra = daysWithGoal.mapNotNull {
            trends.findKcalExtra(it)
        }.filter { it.value > 0 }.map { it.value }.sum()
        val totalKcalRecommended = daysWithGoal.mapNotNull {
            trends.findKcalRecommended(it)
        }.filter { it.value > 0 }.map { it.value }.sum()
        // Worked example: two logged days with 2000 recommended each, intakes of 1800 and 2300,
        // and 200 extra on one day give 4000 - 4100 + 200 = 100.
        return totalKcalRecommended - totalKcalConsumed + kcalExtra
    }

    /**
     * Builds an HTML line with a bolded value, so the consumer must render the result as HTML. The
     * sign is the reverse of the balance: a negative balance means over the budget and is shown
     * with "+". For example, -250 becomes "+" with the over template and kcal(250), and 100
     * becomes "-" with the below template.
     */
    private fun getWeeklyKcalBalanceHtml(kcalBalance: Float?): String {
        when {
            kcalBalance == null -> return res.getString(R.string.label_calorie_balance) + ": <b>-</b>"
            kcalBalance < 0 -> return res.getString(R.string.label_calorie_balance) + ": <b>+" + res.getString(R.string.template_kcal_over, unitFormatter.kcal(abs(kcalBalance))) + "</b>"
            kcalBalance > 0 -> return res.getString(R.string.label_calorie_balance) + ": <b>-" + res.getString(R.string.template_kcal_below, unitFormatter.kcal(abs(kcalBalance))) + "</b>"
            else -> return res.getString(R.string.label_calorie_balance) + ": <b>0</b>"
        }
    }

    /**
     * Assembles the food card for the week containing startDate. It builds per-day statuses,
     * progress, intakes and budgets, plus the weekly balance, the plan's kcal targets, a
     * comparison model from insights and a feedback message. All calls run one after another
     * inside coroutineScope, and the constructor arguments are positional.
     */
    internal suspend fun getLoggedFoodCardUIModel(startDate: Date, last5WeeksTrends: CalorieTrends, userProfile: UserProfile): LoggedFoodCardUIModel = coroutineScope {
        // Data
        val datesRange = (0..6).map {
            startDate.getWeekStart().plusDays(it)
        }

        // The balance is null, shown as "-", only when the week has no intake entries at all.
        // Entries that exist but are all zero give a balance of 0, shown as "0".
        val kcalBalance =
                if (datesRange.mapNotNull { last5WeeksTrends.findKcalIntake(it) }.isNotEmpty()) {
                    getKcalBalance(startDate, last5WeeksTrends)
                } else {
                    null
                }
        // One value per day starting at the week start, with 0 for days that have no entry.
        val intakes = datesRange.map { last5WeeksTrends.findKcalIntake(it)?.value ?: 0f }

        // Message
        val message = getLoggedFoodCardMessage(last5WeeksTrends, startDate)

        // Intake
        val statuses = datesRange.associateWith { date ->
            val intake = last5WeeksTrends.findKcalIntake(date)?.value ?: 0f
            // Extra kcal is subtracted from intake before the tolerance check. For example, an
            // intake of 2300 with 300 extra is tested as 2000 against the recommendation.
            val extra = last5WeeksTrends.findKcalExtra(date)?.value ?: 0f
            val recommended = last5WeeksTrends.findKcalRecommended(date)?.value ?: 0f
            // Past days always count as done logging
            val doneLogging = date.isPastDay() || last5WeeksTrends.findDoneLogging(date)?.value == true
            insights.getIntakeCalendarDayStatus(
                    date,
                    ProgramUtils.isKcalInRecommendedToleranceRange(intake - extra, recommended),
                    intake > 0f,
                    doneLogging)
        }
        val progressList = datesRange.map {
            insights.getLoggedProgress(last5WeeksTrends, it)
        }
        // Each day's budget is the recommendation plus that day's extra, for example 2000 + 300 =
        // 2300. A missing value counts as 0.
        val dailyKcalRecommendedList = datesRange
                .map { (last5WeeksTrends.findKcalRecommended(it)?.value ?: 0f) + (last5WeeksTrends.findKcalExtra(it)?.value ?: 0f) }

        // Weekly energy balance
        val weeklyKcalBalanceHtml = getWeeklyKcalBalanceHtml(kcalBalance)

        // Daily kcal recommendation chart
        val dailyRecommendedKcal = userProfile.weightPlan.kcalPerDay
        // Both plan values are passed straight through from the profile, not from the trends.
        val dailyRecommendedKcalRestricted = userProfile.weightPlan.kcalRestrictedPerDay

        // 4 weeks quality
        val kcalComparisonUIModel = insights.getLoggedKcalComparisonUIModel(startDate, last5WeeksTrends)

        LoggedFoodCardUIModel(statuses, progressList, intakes, dailyKcalRecommendedList, weeklyKcalBalanceHtml, dailyRecommendedKcal, dailyRecommendedKcalRestricted, kcalComparisonUIModel, message)
    }

    /**
     * Picks one feedback message for the food card. It only looks at startDate to decide whether
     * any message applies; every count is measured against today.
     */
    private suspend fun getLoggedFoodCardMessage(
            last5WeeksTrends: CalorieTrends,
            startDate: Date
    ): InsightsCardMessage {
        val today = Date.now()

        // Calls Date.now() again instead of reusing today.
        val firstDayOfTheWeek = Date.now().dayOfWeek == 1

        // Counts entries with a positive intake dated between the day before this week's start and
        // the start of next week, both ends exclusive.
        val kcalDaysThisWeek = last5WeeksTrends.kcalintake.filter {
            (it.date.isAfter(today.getWeekStart().minusDays(1))
                    && it.date.isBefore(today.getWeekStart().plusWeeks(1)))
        }.count { it.value > 0f }

        val emptyKcalDatesThisWeek = kcalDaysThisWeek == 0

        // Averages the positive intakes of every entry dated before today, over the whole list
        // passed in rather than a fixed four weeks.
        val avgKcalLast4weeks = last5WeeksTrends.kcalintake.filter {
            it.date.isBefore(today)
        }.filter { it.value > 0f }
                .map { it.value }.floatAverage()

        // Uses the same lower bound as kcalDaysThisWeek, but the upper bound is the day after
        // getWeekEnd().
        val daysWithinRangeThisWeek = last5WeeksTrends.kcalintake.filter {
            (it.date.isAfter(today.getWeekStart().minusDays(1))
                    && it.date.isBefore(today.getWeekEnd().plusDays(1)))
        }.count {
            val recommendedKcal = last5WeeksTrends.findKcalRecommended(it.date)?.value ?: 0f
            // Inclusive window of 100 kcal either side, e.g. recommended 2000 accepts 1900..2100.
            // A missing recommendation is treated as 0, so only logged intakes up to 100 match.
            it.value > 0f && recommendedKcal - 100f <= it.value && it.value <= recommendedKcal + 100f
        }

        // The window is measured from the current instant, so today's entries are included.
        val daysInTheLast7Days = last5WeeksTrends.kcalintake.filter {
            it.date.isAfter(Date.now().minusDays(7))
        }.count { it.value > 0f }

        // A window that ends before today starts, reaching back four weeks plus one day with an
        // exclusive bound.
        val daysLastMonth = last5WeeksTrends.kcalintake.filter {
            it.date.isAfter(today.minusWeeks(4).minusDays(1)) && it.date.isBefore(today.withTimeAtStartOfDay())
        }.count { it.value > 0f }

        // A weekly average over four weeks. For example, 22 logged days gives 5.5.
        val averageDaysByWeekLastMonth = daysLastMonth / 4f

        // Any week other than the current one gets no message. On dayOfWeek 1, the four-week
        // average intake is shown instead of any comparison.
        return when {
            !startDate.isWithinCurrentWeek() -> InsightsCardMessage(none = true)
            firstDayOfTheWeek -> InsightsCardMessage(text = res.getString(R.string.label_food_and_activity_logging_statistics_info, unitFormatter.kcal(avgKcalLast4weeks)))
            else -> {
                // The divisor is at least today's dayOfWeek, and rises to the number of logged
                // days if more days than that are logged.
                val currentWeekDays = maxOf(today.dayOfWeek, kcalDaysThisWeek)
                // For example, on dayOfWeek 3 with 2 days in range, 2 / 3 is about 0.67, which
                // passes the 0.5 threshold below and produces the "2 of 3" positive text.
                val whiteListedRangesCoveragePercent = daysWithinRangeThisWeek.toFloat() / currentWeekDays.toFloat()
                // Branches are tried in order, so a week matching several conditions gets the
                // earliest one. For example, 2 logged days with a weekly average of 2.0 get the
                // "equal" text rather than the later "greater" text.
                when {
                    // if 6 or 7 days are logged in the last 7 days, at least last month's weekly average
                    daysInTheLast7Days.toFloat() >= averageDaysByWeekLastMonth && daysInTheLast7Days >= 6 -> {
                        InsightsCardMessage(text = res.getString(R.string.label_wek_vs_month_food_logging_statistics_super_positive_feedback))
                    }
                    // if days are within white listed range this week
                    whiteListedRangesCoveragePercent >= 0.5f -> {
                        InsightsCardMessage(text = res.getString(R.string.label_food_and_activity_logging_statistics_positive_feedback, daysWithinRangeThisWeek.toString(), currentWeekDays.toString()))
                    }
                    // if 6 or 7 days are logged last month
                    (daysInTheLast7Days == 6 && averageDaysByWeekLastMonth == 6f) || (daysInTheLast7Days == 7 && averageDaysByWeekLastMonth == 7f) -> {
                        InsightsCardMessage(text = res.getString(R.string.label_wek_vs_month_activity_logging_statistics_super_positive_feedback))
                    }
                    // if days are the same as last month
                    daysInTheLast7Days.toFloat() == averageDaysByWeekLastMonth && daysInTheLast7Days in 1..2 -> {
                        InsightsCardMessage(text = res.getString(R.string.label_wek_vs_month_activity_logging_statistics_equal_positive_feedback))
                    }
                    // if days are greater than the same period last month
                    daysInTheLast7Days.toFloat() >= averageDaysByWeekLastMonth && !emptyKcalDatesThisWeek -> {
                        InsightsCardMessage(text = res.getString(R.string.label_wek_vs_month_food_logging_statistics_positive_feedback))
                    }
                    else -> {
                        when {
                            // When nothing matched above, the empty-state text appears only if no
                            // intake at all was logged this week; otherwise no message is shown.
                            emptyKcalDatesThisWeek -> InsightsCardMessage(text = res.getString(R.string.label_logged_food_card_empty_info), empty = true)
                            else -> InsightsCardMessage(none = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the number of kcalburned entries this week with the previous week, then uses the
     * weekday or weekend variant of a feedback text. The counts include every entry regardless of
     * its value, and the exercise total also decides between texts.
     */
    private suspend fun getLoggedActivityCardMessage(
            last5WeeksTrends: CalorieTrends,
            trainingsPerDay: List<ExerciseDailyCount>,
            startDate: Date
    ): InsightsCardMessage {
        val today = Date.now()

        val dayOfWeek = today.dayOfWeek
        // Treats dayOfWeek values 6 and 7 as the weekend.
        val weekend = dayOfWeek in 6..7
        val weekdays = !weekend

        // Has no upper bound, so any later-dated entries also count toward this week.
        val kcalBurnedDataPointsCountThisWeek = last5WeeksTrends.kcalburned.count { it.date.isAfter(today.getWeekStart().minusDays(1)) }
        // getWeekStart() of the day before this week's start is the previous week's start. Its
        // preceding day is the exclusive lower bound, which limits this count to the previous
        // week.
        val kcalBurnedDataPointsCountLastWeek = last5WeeksTrends.kcalburned
                .filter { it.date.isBefore(today.getWeekStart()) }
                .count { it.date.isAfter(today.getWeekStart().minusDays(1).getWeekStart().minusDays(1)) }

        // trainingsPerDay is summed from this week's start onward, whatever startDate is.
        val exerciseCount = trainingsPerDay
                .filter { it.date.isAfter(today.getWeekStart().minusDays(1)) }
                .sumOf { it.count }

        // More logged days than last week
        return when {
            // When counts are equal but exerciseCount is 0, no equal-count branch matches. Later
            // branches need one week to be zero or this week to be lower, so that case reaches the
            // empty message in else.
            !startDate.isWithinCurrentWeek() -> InsightsCardMessage(none = true)
            (weekdays && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek > kcalBurnedDataPointsCountLastWeek) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback1))
            (weekend && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek > kcalBurnedDataPointsCountLastWeek) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback2))
            // Neutral feedback
            (weekdays && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek == kcalBurnedDataPointsCountLastWeek && (1 <= exerciseCount && exerciseCount < 4)) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback3))
            (weekdays && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek == kcalBurnedDataPointsCountLastWeek && exerciseCount > 3) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback4))
            (weekend && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek == kcalBurnedDataPointsCountLastWeek && (1 <= exerciseCount && exerciseCount < 4)) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback5))
            (weekend && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek == kcalBurnedDataPointsCountLastWeek && exerciseCount > 3) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback6))
            // One of the weeks without logged data, or fewer days than last week
            (weekdays && kcalBurnedDataPointsCountThisWeek > 0 && kcalBurnedDataPointsCountLastWeek == 0) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback7))
            (weekend && kcalBurnedDataPointsCountThisWeek > 0 && kcalBurnedDataPointsCountLastWeek == 0) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback8))
            (weekdays && kcalBurnedDataPointsCountThisWeek == 0 && kcalBurnedDataPointsCountLastWeek > 0) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback9))
            (weekend && kcalBurnedDataPointsCountThisWeek == 0 && kcalBurnedDataPointsCountLastWeek > 0) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback10))
            (weekdays && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek < kcalBurnedDataPointsCountLastWeek && kcalBurnedDataPointsCountThisWeek > 0) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback11))
            (weekend && kcalBurnedDataPointsCountLastWeek > 0 && kcalBurnedDataPointsCountThisWeek < kcalBurnedDataPointsCountLastWeek) ->
                InsightsCardMessage(text = res.getString(R.string.label_activity_logging_feedback12))
            else ->
                InsightsCardMessage(text = res.getString(R.string.label_logged_activity_card_message_this_week_empty), empty = true)
        }
    }

    /**
     * Builds the activity card. Statuses and the four-week comparison follow startDate. The
     * exercise counts are always fetched from the current week's start to now, and they only
     * matter when startDate is in the current week. The calls run one after another.
     */
    internal suspend fun getLoggedActivityCardUIModel(startDate: Date, last5WeeksTrends: CalorieTrends): LoggedActivityCardUIModel = coroutineScope {
        val exercises = api.getExerciseTimeTrend(Date.now().getWeekStart(), Date.now()).exerciseCount
        val statuses = activityTrendRepository.getLoggedActivityDaysStatuses(startDate, last5WeeksTrends)
        // 4 weeks quality
        val minutesComparisonUIModel = activityTrendRepository.get4WeeksMinutesAndDaysComparisonUIModel(startDate, last5WeeksTrends)

        // Message
        val message = getLoggedActivityCardMessage(last5WeeksTrends, exercises, startDate)

        LoggedActivityCardUIModel(statuses, minutesComparisonUIModel, message)
    }

    /**
     * Delegates to loadYourWeekCardUIModel, reordering the arguments so startDate comes first.
     */
    internal suspend fun getYourWeekCardUIModel(last5WeeksTrends: CalorieTrends, moodHistory: MoodHistory, startDate: Date): YourWeekCardUIModel = coroutineScope {
        loadYourWeekCardUIModel(startDate, last5WeeksTrends, moodHistory)
    }

    /**
     * Builds the weekly nutrition card. It computes per-day macronutrient percentages, a week
     * average per macronutrient, and week shares of kcal scaled against each minimum. It then sets
     * range flags, labels and messages. Alcohol is left out of every per-macronutrient map, but
     * its kcal still count toward the week total.
     */
    internal suspend fun getNutritionUIModel(startDate: Date, trends: NutritionTrends): WeeklyNutritionCardUIModel {
        // One map per weekday, each read at startDate offset by weekDay.id days.
        val daysNutritionData = Weekday.allWeekdays().map { weekDay ->
            Macronutrient.allExceptAlcohol().associateWith { macronutrient ->
                trends.getDailyKcalPercent(startDate.plusDays(weekDay.id), macronutrient)
            }
        }
        // Only positive daily values are averaged, so days without data do not pull the week
        // average down.
        val weekNutrition = Macronutrient.allExceptAlcohol().associateWith { macronutrient ->
            daysNutritionData.map { it[macronutrient] ?: 0f }.filter { it > 0 }.floatAverage()
        }

        // Sums the kcal of all meals on days within the week of startDate, separately for each
        // macronutrient.
        val weekKcal = Macronutrient.all().associateWith { macronutrient ->
            trends.trends.filter {
                it.day.isWithinWeek(startDate)
            }.map { day ->
                day.meals.map {
                    it.kcal.values[macronutrient] ?: 0f
                }.sum()
            }.sum()
        }
        val weekTotalKcal = weekKcal.values.sum()
        // Each share of the week's kcal is divided by the minimum recommended percent. For
        // example, 900 of 2000 kcal is 0.45, and with a minimum of 0.45 the result is 1.0. An
        // empty week gives 0 and avoids dividing by zero.
        val weekMeanMacronutrients = Macronutrient.allExceptAlcohol().associateWith { macronutrient ->
            val macronutrientWeekKcal = weekKcal[macronutrient] ?: 0f
            (if (weekTotalKcal > 0f) macronutrientWeekKcal / weekTotalKcal else 0f) / macronutrient.minRecommendedPercent
        }.let { Nutritions(it) }

        // The empty-state message depends only on the week's total kcal, not on the daily
        // percentages.
        val nutritionMessage = if (weekTotalKcal == 0f) {
            InsightsCardMessage(text = res.getString(R.string.label_weekly_nutritions_empty_message), empty = true)
        } else
            InsightsCardMessage(text = res.getString(R.string.label_weekly_nutritions_message))

        // A day is in range only if every macronutrient except alcohol lies within its min..max,
        // bounds included. The list index becomes the weekday label.
        val dailyDistributionData = daysNutritionData.mapIndexed { index, dayOfMacronutrients ->
            val inRecommendedRanges = dayOfMacronutrients.all { (macronutrient, value) ->
                val maxRecommended = macronutrient.maxRecommendedPercent
                val minRecommended = macronutrient.minRecommendedPercent
                value in minRecommended..maxRecommended
            }

            DailyNutrition(res.getLocalizedWeekday(Weekday.fromIndex(index)), dayOfMacronutrients, inRecommendedRanges)
        }
        val daysInRecommendations = dailyDistributionData.count { it.inRecommendedRanges }
        val daysString = res.getQuantityAwareString(R.plurals.days, daysInRecommendations)
        // The secondary message is null when no day met all the ranges.
        val message = if (daysInRecommendations > 0)
            res.getString(R.string.label_daily_macro_distribution_message, daysString)
        else null

        // Labels show the week average as a percent. For example, 0.453 becomes 45.3% with at most
        // one decimal.
        val currentLabels = Macronutrient.allExceptAlcohol().associateWith { macronutrient ->
            val percent = weekNutrition.getOrElse(macronutrient) { 0f }
            res.getLocalizedMacronutrientName(macronutrient) + " " + unitFormatter.percent(percent * 100, maximumFractionDigits = 1)
        }

        val recommendations = Macronutrient.allExceptAlcohol().associateWith {
            // toInt truncates, so any fractional part of a recommended percent is dropped from the
            // label.
            val min = (it.minRecommendedPercent * 100).toInt()
            val max = (it.maxRecommendedPercent * 100).toInt()
            res.getString(R.string.generic_recommended_short).capitalizeCurrentLocale() + " $min-$max%"
        }

        // Flags whether each week average lies inside its recommended bounds, both ends included.
        // A missing value counts as 0.
        val inRecommendationRanges = Macronutrient.allExceptAlcohol()
                .associateWith {
                    val value = weekNutrition.getOrElse(it) { 0f }
                    value <= it.maxRecommendedPercent && it.minRecommendedPercent <= value
                }
        return WeeklyNutritionCardUIModel(nutritionMessage, weekMeanMacronutrients, currentLabels, recommendations, inRecommendationRanges, dailyDistributionData, message)
    }

    /**
     * Delegates to loadStepsCardUIModel inside coroutineScope and returns its result.
     */
    internal suspend fun getStepsCardUIModel(startDate: Date): StepsCardUIModel = coroutineScope {
        loadStepsCardUIModel(startDate)
    }

    /**
     * The widget is shown only while Google Fit is not connected and its info has not been
     * dismissed.
     */
    fun shouldShowGoogleFitWidget() =
            !googleFitRepository.isConnectedToGoogleFit() && !googleFitRepository.isInsightsInfoDismissed()

    /**
     * Records the dismissal that shouldShowGoogleFitWidget checks.
     */
    fun setGoogleFitInfoDismissed() {
        googleFitRepository.setInsightsInfoDismissed()
    }

    /**
     * Returns seven days from the week start of dayInWeek. Each day is labelled with format("E")
     * and gets the first feeling whose day matches. Further feelings on the same day are ignored,
     * and a day with none gets null.
     */
    fun getNotesCardUIModel(dayInWeek: Date, feelings: List<Feeling>): NotesCardUIModel {
        val thisMonday = dayInWeek.getWeekStart()

        return NotesCardUIModel(
                (0..6).map { i ->
                    val date = thisMonday.plusDays(i)
                    NotesCardDay(date, date.format("E"), feelings.firstOrNull { it.day.isSameDay(date) })
                }
        )
    }
}

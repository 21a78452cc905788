/*
 * Turns the macronutrient trend and user profile returned by ApiService into weekly chart models
 * for the nutrition insights screen. The shared pattern is to place each weekday at
 * startDate.plusDays(day.id), find that date's trend entry and sum its meals, with 0 for missing
 * days or values. getSectionModels picks one of the daily aggregations by NutritionUnit and pivots
 * the result from weekday-first to macronutrient-first. It then adds an average and a recommended
 * range to each chart, scaled to the selected meals. The class keeps no state beyond its injected
 * dependencies, so callers fetch trends and the profile first and pass them in.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getWeekCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.floatAverage
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.user.insights.composables.AverageExtraInfo
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionUnit.GRAM
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionUnit.KCAL
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionUnit.PERCENT
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.RecommendedRange
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientBarGraphUIModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.UnitFormatter

class NutritionInsigtsRepository(
    private val res: ContextResourcesProvider,
    private val api: ApiService,
    private val unitFormatter: UnitFormatter,
    private val nutrition: NutritionRepository,
) {
    /**
     * Passes straight through to the API; trends are requested for the inclusive or exclusive
     * range the API defines, not filtered here.
     */
    suspend fun getNutritionTrends(
        fromDate: Date,
        toDate: Date,
    ): NutritionTrends {
        return api.getMacronutrientsTrend(fromDate, toDate)
    }

    suspend fun getUserProfile(): UserProfile {
        return api.getUserProfile()
    }

    /**
     * Sums every gram value of every meal, without a macronutrient filter or a meal filter, so one
     * total per weekday comes out.
     */
    suspend fun getTotalGramsForTheWeek(
        trends: NutritionTrends,
        startDate: Date,
    ): Map<Weekday, Float> {
        // A day with no matching trend, or a trend without meals, maps to 0f, so the result always
        // holds all weekdays.
        return Weekday.allWeekdays().associate { day ->
            day to (
                trends.find(startDate.plusDays(day.id))?.meals?.fold(0f) { acc, meals ->
                    acc + meals.grams.values.values.sum()
                }
                    ?: 0f
                )
        }
    }

    /**
     * Gives grams per macronutrient (alcohol excluded) per weekday over all meals, with no meal
     * selection.
     */
    suspend fun getMacronutrientDailyGrams(
        trends: NutritionTrends,
        startDate: Date,
    ): Map<Weekday, Map<Macronutrient, Float>> {
        return Weekday.allWeekdays().associate { day ->
            val trend = trends.find(startDate.plusDays(day.id))
            // A macronutrient missing from a meal's grams adds 0, so every day map holds every
            // non-alcohol macronutrient.
            day to Macronutrient.allExceptAlcohol().associate { macro ->
                macro to (
                    trend?.meals?.fold(0f) { acc, meal ->
                        acc + (meal.grams.values[macro] ?: 0f)
                    }
                        ?: 0f
                    )
            }
        }
    }

    /**
     * Like the grams version, but only meals whose category is in selectedMeals count. An empty
     * selection gives all zeros.
     */
    suspend fun getMacronutrientDailyKcal(
        trends: NutritionTrends,
        startDate: Date,
        selectedMeals: List<SectionCategory>,
    ): Map<Weekday, Map<Macronutrient, Float>> {
        return Weekday.allWeekdays().associate { day ->
            val trend = trends.find(startDate.plusDays(day.id))
            day to Macronutrient.allExceptAlcohol().associate { macro ->
                macro to (
                    trend?.meals?.filter { it.meal in selectedMeals }?.fold(0f) { acc, meal ->
                        acc + (meal.kcal.values[macro] ?: 0f)
                    }
                        ?: 0f
                    )
            }
        }
    }

    /**
     * An overload of the grams aggregation that applies the meal selection. getSectionModels uses
     * it for the GRAM unit.
     */
    suspend fun getMacronutrientDailyGrams(
        trends: NutritionTrends,
        startDate: Date,
        selectedMeals: List<SectionCategory>,
    ): Map<Weekday, Map<Macronutrient, Float>> {
        return Weekday.allWeekdays().associate { day ->
            val trend = trends.find(startDate.plusDays(day.id))
            day to Macronutrient.allExceptAlcohol().associate { macro ->
                macro to (
                    trend?.meals?.filter { it.meal in selectedMeals }?.fold(0f) { acc, meal ->
                        acc + (meal.grams.values[macro] ?: 0f)
                    }
                        ?: 0f
                    )
            }
        }
    }

    /**
     * Gives a zero value for each non-alcohol macronutrient and serves as the fallback for days
     * missing from a result map.
     */
    fun getEmptyMacronutrientValuesExceptAlcoholMap(): Map<Macronutrient, Float> = Macronutrient.allExceptAlcohol().associateWith { 0f }

    /**
     * Gives each macronutrient's share of the day's kcal as a fraction from 0 to 1, not a
     * percentage; getSectionModels multiplies by 100 later.
     */
    suspend fun getMacronutrientDailyKcalPercents(
        trends: NutritionTrends,
        startDate: Date,
        selectedMeals: List<SectionCategory> = CategoriesLocal.mealCategories(),
    ): Map<Weekday, Map<Macronutrient, Float>> {
        val kcalPerWeekday = getMacronutrientDailyKcal(trends, startDate, selectedMeals)
        // The total is the kcal of the non-alcohol macronutrients only, so the fractions of a day
        // with any intake add up to 1. Example: protein 300, fat 450, carbs 750 gives a total of
        // 1500 and fractions 0.2, 0.3, 0.5.
        return Weekday.allWeekdays().associate { day ->
            val total = kcalPerWeekday[day]?.values?.sum() ?: getEmptyMacronutrientValuesExceptAlcoholMap().values.sum()
            day to (kcalPerWeekday[day] ?: getEmptyMacronutrientValuesExceptAlcoholMap()).mapValues { (_, kcal) ->
                if (kcal == 0f) {
                    0f
                } else {
                    kcal / total
                }
            }
        }
    }

    /**
     * The recommended percents are stored as fractions, so 0.1 and 0.2 become 10 and 20, and the
     * text reads as a range with the unit only on the upper bound.
     */
    private fun getPercentAverageExtraText(macro: Macronutrient): String {
        val min = macro.minRecommendedPercent * 100
        val max = macro.maxRecommendedPercent * 100
        return res.getString(R.string.template_recommended, "${unitFormatter.formatNumber(min)}-${unitFormatter.percent(max)}")
    }

    /**
     * Scales the daily budget by the summed intake shares of the selected meals. Example: a 2000
     * kcal budget and shares adding up to 0.5 give 1000; with fractions 0.1 and 0.2 the range is
     * 100 to 200 kcal.
     */
    private fun getAverageExtraRecommendedKcalText(
        macro: Macronutrient,
        dailyKcalBudget: Float,
        selectedMeals: List<SectionCategory>,
    ): String {
        val dailyKcalBudgetFraction = dailyKcalBudget * selectedMeals.map { CategoriesLocal.dailyKcalIntakeShare(it) }.sum()
        val min = dailyKcalBudgetFraction * macro.minRecommendedPercent
        val max = dailyKcalBudgetFraction * macro.maxRecommendedPercent
        return res.getString(R.string.template_recommended, "${unitFormatter.formatNumber(min)}-${unitFormatter.kcal(max)}")
    }

    /**
     * Uses the same meal-scaled budget as the kcal text but lets NutritionRepository turn it into
     * grams. The lower bound is formatted with 0 decimals.
     */
    private fun getAverageExtraRecommendedGramsText(
        macro: Macronutrient,
        dailyKcalBudget: Float,
        selectedMeals: List<SectionCategory>,
    ): String {
        val dailyKcalBudgetFraction = dailyKcalBudget * selectedMeals.map { CategoriesLocal.dailyKcalIntakeShare(it) }.sum()
        val min = nutrition.getMinRecommendedMacronutrientGrams(macro, dailyKcalBudgetFraction)
        val max = nutrition.getMaxRecommendedMacronutrientGrams(macro, dailyKcalBudgetFraction)
        return res.getString(R.string.template_recommended, "${unitFormatter.formatNumber(min, 0)}-${unitFormatter.g(max)}")
    }

    /**
     * Builds one weekly bar-graph model per non-alcohol macronutrient, each holding a value for
     * every weekday in the chosen unit.
     */
    internal suspend fun getSectionModels(
        trends: NutritionTrends,
        startDate: Date,
        userProfile: UserProfile,
        nutritionUnit: NutritionUnit,
        selectedMeals: List<SectionCategory>,
    ): Map<Macronutrient, WeeklyMacronutrientBarGraphUIModel> {
        // Every branch gives a weekday-to-macronutrient map; the pivot below reads each
        // macronutrient across all weekdays.
        return when (nutritionUnit) {
            PERCENT -> getMacronutrientDailyKcalPercents(trends, startDate, selectedMeals)
            KCAL -> getMacronutrientDailyKcal(trends, startDate, selectedMeals)
            GRAM -> getMacronutrientDailyGrams(trends, startDate, selectedMeals)
        }.let { averagePerWeekDay ->
            Macronutrient.allExceptAlcohol().associateWith { macro ->
                Weekday.allWeekdays().associateWith { day ->
                    val av = (averagePerWeekDay[day] ?: getEmptyMacronutrientValuesExceptAlcoholMap())[macro] ?: 0f
                    // Only PERCENT needs conversion, from the 0 to 1 fraction to a 0 to 100
                    // display value; kcal and grams pass through as they are.
                    when (nutritionUnit) {
                        PERCENT -> av * 100
                        KCAL -> av
                        GRAM -> av
                    }
                }.let { weekly ->
                    val unit = when (nutritionUnit) {
                        PERCENT -> "%"
                        KCAL -> res.getString(R.string.generic_unit_kcal)
                        GRAM -> res.getString(R.string.generic_unit_gram)
                    }

                    // The full daily budget from the weight plan; the KCAL and GRAM ranges below
                    // scale it to the selected meals afterwards.
                    val kcalPerDay = userProfile.weightPlan.kcalPerDay
                    // Lazy, so the percent range is built only when the PERCENT branch reads it.
                    val percentRecommendedRange by lazy {
                        RecommendedRange(
                            min = 100 * macro.minRecommendedPercent,
                            max = 100 * macro.maxRecommendedPercent,
                        )
                    }
                    // Share of the daily kcal budget covered by the selected meals
                    val selectedMealsKcalShare = selectedMeals.fold(0f) { acc, sectionCategory -> acc + CategoriesLocal.dailyKcalIntakeShare(sectionCategory) }

                    // The average counts only days with a value above 0, so days with nothing
                    // logged do not pull it down. Example: 40, 0, 60 averages to 50.
                    WeeklyMacronutrientBarGraphUIModel(
                        res.getLocalizedMacronutrientName(macro),
                        nutritionUnit,
                        unit,
                        macro,
                        startDate,
                        weekly,
                        averageExtra = AverageExtraInfo(
                            valueText = unitFormatter.formatNumber(weekly.values.filter { it > 0 }.floatAverage(), 0),
                            unitText = when (nutritionUnit) {
                                PERCENT -> res.getString(R.string.label_percent_per_day)
                                KCAL -> res.getString(R.string.label_kcal_per_day)
                                GRAM -> res.getString(R.string.label_gram_per_day)
                            },
                            extraText = when (nutritionUnit) {
                                PERCENT -> getPercentAverageExtraText(macro)
                                KCAL -> getAverageExtraRecommendedKcalText(macro, userProfile.weightPlan.kcalPerDay, selectedMeals)
                                GRAM -> getAverageExtraRecommendedGramsText(macro, userProfile.weightPlan.kcalPerDay, selectedMeals)
                            },
                        ),
                        recommendedRange = when (nutritionUnit) {
                            // The percent range is not scaled by the meal selection, because a
                            // share of kcal does not depend on how many meals are included.
                            PERCENT -> percentRecommendedRange
                            // The whole-day recommendation is scaled by selectedMealsKcalShare so
                            // the range covers only the selected meals, matching the kcal text.
                            KCAL -> {
                                RecommendedRange(
                                    min = nutrition.getMinRecommendedMacronutrientKcal(
                                        macro,
                                        dailyKcalBudget = kcalPerDay,
                                    ) * selectedMealsKcalShare,
                                    max = nutrition.getMaxRecommendedMacronutrientKcal(
                                        macro,
                                        dailyKcalBudget = kcalPerDay,
                                    ) * selectedMealsKcalShare,
                                )
                            }
                            // The grams range is computed from the full-day budget and then
                            // multiplied by the meal share. The grams text instead scales the
                            // budget before converting.
                            GRAM -> {
                                RecommendedRange(
                                    min = nutrition.getMinRecommendedMacronutrientGrams(
                                        macro,
                                        dailyKcalBudget = kcalPerDay,
                                    ) * selectedMealsKcalShare,
                                    max = nutrition.getMaxRecommendedMacronutrientGrams(
                                        macro,
                                        dailyKcalBudget = kcalPerDay,
                                    ) * selectedMealsKcalShare,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Titles follow the order PERCENT, KCAL, GRAM. The kcal and gram unit names are capitalized
     * with the current locale's rules.
     */
    fun getUnitTabTitles(): List<String> {
        return listOf(
            res.getString(R.string.label_tab_title_percent),
            res.getString(R.string.generic_unit_kcal).capitalizeCurrentLocale(),
            res.getString(R.string.generic_unit_gram).capitalizeCurrentLocale(),
        )
    }

    /**
     * By default this starts at the current week's start on the percent tab.
     */
    internal fun makeCalendarPageSwitchModel(
        startDate: Date = Date.now().getWeekStart(),
        unitTab: NutritionUnit = PERCENT,
    ): CalendarPageSwitchUIModel {
        return getWeekCalendarPageSwitchUIModel(startDate, unitTab)
    }

    /**
     * Moves any given date back to the start of its week before building the model, so callers may
     * pass any day.
     */
    internal fun makeCalendarSwitch(
        startDate: Date,
        nutritionUnit: NutritionUnit,
    ): CalendarPageSwitchUIModel {
        return getWeekCalendarPageSwitchUIModel(startDate.getWeekStart(), nutritionUnit)
    }

    /**
     * Gives three models, one per unit in the same order as the tab titles, each starting at the
     * week that contains the first day of the current month.
     */
    internal fun makeCalendarSwitches(): List<CalendarPageSwitchUIModel> {
        return listOf(
            makeCalendarSwitch(
                startDate = Date.now().getMonthStart(),
                nutritionUnit = PERCENT,
            ),
            makeCalendarSwitch(
                startDate = Date.now().getMonthStart(),
                nutritionUnit = KCAL,
            ),
            makeCalendarSwitch(
                startDate = Date.now().getMonthStart(),
                nutritionUnit = GRAM,
            ),

        )
    }
}

/*
 * Converts the network API models into the app's domain models, mostly through overloads of
 * translateApiModel that are picked by parameter type. Nested models are converted by calling
 * sibling overloads: a day becomes meals, meals become food items, and food items carry their
 * images. Missing numbers and strings mostly become zero or empty. Unknown enum strings either
 * throw, through valueOf, or fall back to a default or null, depending on the method. The class
 * keeps no mutable state of its own. It only reads its resources provider, units provider and
 * preferences, so its methods can be called in any order.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import java.util.Locale

import kotlin.math.roundToInt

import org.koin.core.error.MissingPropertyException

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.constants.UserLocalData
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.model.get.ActivitySearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.ArticleApiModel
import se.ixdazo.viktklubb.core.network.model.get.ArticleImageApiModel
import se.ixdazo.viktklubb.core.network.model.get.ArticleTagApiModel
import se.ixdazo.viktklubb.core.network.model.get.BestBalancedDaysApiModel
import se.ixdazo.viktklubb.core.network.model.get.BodyMeasurementApiModel
import se.ixdazo.viktklubb.core.network.model.get.CalRestrictedDaysStartApiModel
import se.ixdazo.viktklubb.core.network.model.get.ChallengeGeneralInfoApiModel
import se.ixdazo.viktklubb.core.network.model.get.ChallengeUpdateApiModel
import se.ixdazo.viktklubb.core.network.model.get.DayApiModel
import se.ixdazo.viktklubb.core.network.model.get.DietApiModel
import se.ixdazo.viktklubb.core.network.model.get.EnergyDistributionApiModel
import se.ixdazo.viktklubb.core.network.model.get.ExerciseTimeTrendApiModel
import se.ixdazo.viktklubb.core.network.model.get.FavouriteFoodstuffSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodItemApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffUnitApiModel
import se.ixdazo.viktklubb.core.network.model.get.GratificationApiModel
import se.ixdazo.viktklubb.core.network.model.get.GtinsApiModel
import se.ixdazo.viktklubb.core.network.model.get.HDCForProductImprovementTemplateApiModel
import se.ixdazo.viktklubb.core.network.model.get.HealthConsentTemplateApiModel
import se.ixdazo.viktklubb.core.network.model.get.ImageApiModel
import se.ixdazo.viktklubb.core.network.model.get.IngredientApiModel
import se.ixdazo.viktklubb.core.network.model.get.LastLoggedMealApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogWaistResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogWeightResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.MacronutrientsPerUnitApiModel
import se.ixdazo.viktklubb.core.network.model.get.MacronutrientsTrendsApiModel
import se.ixdazo.viktklubb.core.network.model.get.MacronutrientsValuesApiModel
import se.ixdazo.viktklubb.core.network.model.get.MealAPiModel
import se.ixdazo.viktklubb.core.network.model.get.MoodHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.MoodRatingApiModel
import se.ixdazo.viktklubb.core.network.model.get.PaceLevelApiModel
import se.ixdazo.viktklubb.core.network.model.get.PaceLevelsApiModel
import se.ixdazo.viktklubb.core.network.model.get.PartialGoalApiModel
import se.ixdazo.viktklubb.core.network.model.get.PartialGoalsApiModel
import se.ixdazo.viktklubb.core.network.model.get.PersonalFeelingsApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeInstructionsStepApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeRatingApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.SuggestedMealApiModel
import se.ixdazo.viktklubb.core.network.model.get.SuggestedMealsApiModel
import se.ixdazo.viktklubb.core.network.model.get.TagApiModel
import se.ixdazo.viktklubb.core.network.model.get.TagsApiModel
import se.ixdazo.viktklubb.core.network.model.get.TopLoggedFoodApiModel
import se.ixdazo.viktklubb.core.network.model.get.TopLoggedItemApiModel
import se.ixdazo.viktklubb.core.network.model.get.TrainingApiModel
import se.ixdazo.viktklubb.core.network.model.get.TrainingSessionApiModel
import se.ixdazo.viktklubb.core.network.model.get.UserChallengeApiModel
import se.ixdazo.viktklubb.core.network.model.get.WaistHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenuSettingsApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenusApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightPlanApiModel
import se.ixdazo.viktklubb.core.network.model.post.CopyInfoApiModel
import se.ixdazo.viktklubb.core.network.model.uni.UserSettingsApiModel
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeRejoinOption
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.challenges.model.UserChallengeStep
import se.ixdazo.viktklubb.features.challenges.stories.ChallengesStories
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementTemplate
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate
import se.ixdazo.viktklubb.features.logging.activity.Training
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMealsResult
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.mood.MoodRating
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.features.settings.hiddenmeals.MealVisibility
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionMeal
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrend
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.nutrition.Nutritions
import se.ixdazo.viktklubb.features.user.insights.toplogged.BestBalancedDay
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFood
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodstuff
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedRecipe
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenu
import se.ixdazo.viktklubb.features.weeklymenu.model.ExcludedMenuDayReason
import se.ixdazo.viktklubb.features.weeklymenu.model.FoodItemGroup
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuMeal
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.DayStatus
import se.ixdazo.viktklubb.model.Diet
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.ExerciseDailyCount
import se.ixdazo.viktklubb.model.ExerciseDailyMinutes
import se.ixdazo.viktklubb.model.ExerciseTimeTrendHistory
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.FavouriteFoodstuffSearchResult
import se.ixdazo.viktklubb.model.FoodImage
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodStatuses
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.FoodstuffSearchResult
import se.ixdazo.viktklubb.model.FoodstuffUnit
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.Gratification
import se.ixdazo.viktklubb.model.Gtins
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.KcalRestriction
import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.MacronutrientsCalories
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.model.MacronutrientsPerUnit
import se.ixdazo.viktklubb.model.MacronutrientsShare
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.Meal
import se.ixdazo.viktklubb.model.Meals
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.QueryParam
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.RecipeRating
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.RecommendedKcalStatus
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.model.TrainingSessionSearchResult
import se.ixdazo.viktklubb.model.UserData
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightHistory
import se.ixdazo.viktklubb.model.WeightPlan
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.NumberFormatter
import se.ixdazo.viktklubb.utils.UnitFormatter
import se.ixdazo.viktklubb.utils.date.DateUtils

import timber.log.Timber
import se.ixdazo.viktklubb.core.network.model.get.ArticlesSectionApiModel
import se.ixdazo.viktklubb.model.ArticlesSection

/**
 * Holds three dependencies. res supplies localized strings, category names and screen metrics for
 * choosing images. unitsProvider maps API unit names to amount units. sharedPreferences is read
 * only for the cached user id that decides recipe ownership.
 */
class ApiModelConverter(
    private val res: ContextResourcesProvider,
    private val unitsProvider: UnitsProvider,
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        /**
         * Builds a converter from a Context. The one ContextResourcesProvider instance is passed
         * both to the converter and to its UnitsProvider, and the preferences are the default
         * shared preferences of that context.
         */
        fun get(context: Context): ApiModelConverter {
            val res = ContextResourcesProvider(context)
            return ApiModelConverter(
                res,
                UnitsProvider(res, UnitFormatter(context)),
                PreferenceManager.getDefaultSharedPreferences(context)
            )
        }
    }

    /**
     * Builds one FoodstuffUnit per API unit, each with a display label. Liquid units show a
     * millilitre equivalent, non-liquid custom units show their gram weight, and plain units show
     * only the localized name.
     */
    private fun convertUnits(units: List<FoodstuffUnitApiModel>, properGramsPerMilliliter: Float): List<FoodstuffUnit> {
        // One formatter serves every unit in the list; each value is formatted to one decimal.
        val formatter = NumberFormatter()
        return units.map {
            val unit = unitsProvider.getAmountUnit(it.name)

            // A null isLiquid counts as not liquid. The liquid test comes before the custom test,
            // so a unit that is both gets the millilitre label, not the gram label.
            val text = if (it.isLiquid ?: false) {
                // Millilitres are grams per unit divided by the foodstuff's grams per millilitre.
                // For example, 30 g with 1.2 g/ml gives 25 ml. A missing gram value gives 0 ml.
                val value = it.gramsPerCustomUnit ?: 0f
                "${unit.localName} (${formatter.formatNumber(value / properGramsPerMilliliter, 1)}${res.getString(R.string.generic_unit_ml)})"
            } else {
                // Custom non-liquid units show their gram weight after the name; a missing weight
                // shows as 0 g.
                if (it.isCustomUnit) {
                    "${unit.localName} (${formatter.formatNumber(it.gramsPerCustomUnit ?: 0f, 1)}${res.getString(R.string.generic_unit_g)})"
                } else {
                    unit.localName
                }
            }

            // The gram weight stored on the unit falls back to 0 like the label, while kcalPerUnit
            // is passed through unchanged.
            FoodstuffUnit(unit, it.gramsPerCustomUnit ?: 0f, it.kcalPerUnit, text)
        }
    }

    /**
     * The article URL is the web API base URL with the API link appended. The image URL is chosen
     * from the image variants by getImageUrl and stays null when the API sends no image list.
     */
    fun translateApiModel(apiModel: ArticleApiModel) =
        ArticleItem(
            id = apiModel.id,
            title = apiModel.title ?: "",
            text = apiModel.subtitle ?: "",
            articleUrl = BuildVariants.webApiUrl + apiModel.link,
            imageUrl = apiModel.image?.let { getImageUrl(it) }
        )

    /**
     * The presence of externalId alone decides the session kind. Sessions with one become external
     * sessions, and all others become manual sessions with reps, sets and weight.
     */
    fun translateApiModel(apiModel: TrainingSessionApiModel): TrainingSession {
        return if (apiModel.externalId != null) {
            // Missing start or end times fall back to Date.now(), so an external session with no
            // times has roughly zero duration.
            ExternalTrainingSession(
                id = apiModel.userExerciseActivityId,
                name = apiModel.activity.name ?: "",
                kcal = apiModel.kcal ?: 0f,
                addsToDailyKcalBudget = apiModel.raiseKcalBudget ?: false,
                sourcePlatform = apiModel.sourcePlatform,
                type = apiModel.type ?: "",
                externalId = apiModel.externalId,
                startTime = apiModel.startTime?.let { DateUtils.parseTrainingSessionTime(it) } ?: Date.now(),
                endTime = apiModel.endTime?.let { DateUtils.parseTrainingSessionTime(it) } ?: Date.now(),
                distanceInMeters = apiModel.distanceInMeters ?: 0,
                source = apiModel.source ?: "",
                trainingId = apiModel.activity.activityId
            )
        } else {
            // The weight is rounded to a whole number, so 22.5 kg becomes 23 kg. A
            // strength-or-stretch session is one with the strength flag set or with a MET value of
            // zero or missing. For example, MET 0 without the strength flag is true, MET 6 without
            // it is false, and MET 6 with it is true.
            ManualTrainingSession(
                id = apiModel.userExerciseActivityId,
                trainingId = apiModel.activity.activityId,
                name = apiModel.activity.name ?: "",
                kcal = apiModel.kcal ?: 0f,
                durationMinutes = apiModel.durationMinutes ?: 0,
                addsToDailyKcalBudget = apiModel.raiseKcalBudget ?: false,
                reps = apiModel.reps ?: 0,
                sets = apiModel.sets ?: 0,
                kg = apiModel.kg?.roundToInt() ?: 0,
                met = apiModel.activity.metValue ?: 0f,
                strengthOrStretch = (apiModel.activity.metValue ?: 0f) == 0f && !apiModel.activity.strength
                        || apiModel.activity.strength,
                type = apiModel.type,
                source = apiModel.source
            )
        }
    }

    /**
     * Uses the same strength-or-stretch rule as manual sessions, with a null strength flag treated
     * as false. Elvis binds tighter than && and ||, so the expression reads as (met is 0 and not
     * strength) or strength.
     */
    fun translateApiModel(apiModel: TrainingApiModel): Training {
        return Training(
            id = apiModel.id,
            name = apiModel.name ?: "",
            kcalBurnedIn30Minutes = apiModel.kcalBurnedIn30Minutes ?: 0f,
            strengthOrStretch = apiModel.met == 0f && !(apiModel.strength ?: false)
                || apiModel.strength ?: false
        )
    }

    /**
     * The date string is dereferenced with !!, so a day without a date throws. The status is
     * upper-cased in the root locale and passed to DayStatus.valueOf, so an unknown status throws,
     * while a missing one becomes LOGGED. A missing week number becomes 1. The meals are built
     * with the user's settings through translateApiModelToMeals.
     */
    fun translateApiModel(apiModel: DayApiModel, userSettings: UserSettings) =
        Day(
            updateUrl = apiModel.updateUrl,
            meals = translateApiModelToMeals(apiModel, userSettings),
            activities = apiModel.exerciseItems.map { translateApiModel(it) },
            date = DateUtils.parseApiDateTime(apiModel.dateString!!).toParcelableDate(),
            diet = translateApiModel(apiModel.diet),
            status = apiModel.status?.uppercase(Locale.ROOT)?.let { DayStatus.valueOf(it) } ?: DayStatus.LOGGED,
            weekNumber = apiModel.weekNumber ?: 1,
            note = apiModel.note ?: "",
            rating = apiModel.rating ?: 0,
            doneLogging = apiModel.doneLogging
        )

    /**
     * The diet's maximum kcal becomes the recommended kcal, or 0 when absent.
     */
    fun translateApiModel(apiModel: DietApiModel) =
        Diet(
            calorieRestricted = apiModel.calorieRestricted,
            recommendedKcal = apiModel.maxKcal ?: 0f
        )

    /**
     * Each percentage is parsed with toFloat, which throws on text that is not a number. A single
     * bad field therefore sends the whole result to the catch branch, and all four percentages
     * become zero, even those that parsed.
     */
    fun translateApiModel(apiModel: EnergyDistributionApiModel) =
        try {
            EnergyDistribution(
                fatPercent = apiModel.energyPercentageFromFat?.toFloat() ?: 0f,
                carbohydratePercent = apiModel.energyPercentageFromCarbs?.toFloat() ?: 0f,
                proteinPercent = apiModel.energyPercentageFromProtein?.toFloat() ?: 0f,
                alcoholPercent = apiModel.energyPercentageFromAlcohol?.toFloat() ?: 0f
            )
        } catch (throwable: Throwable) {
            // The model's string form is logged along with the error before the zeroed
            // distribution is returned.
            Timber.e(throwable, "Can't parse energy distribution: $apiModel")
            EnergyDistribution(
                fatPercent = 0f,
                carbohydratePercent = 0f,
                proteinPercent = 0f,
                alcoholPercent = 0f,
            )
        }

    /**
     * The food type string is resolved through FoodType.fromString, and a missing brand name or
     * kcal value becomes empty or zero.
     */
    fun translateApiModel(apiModel: FavouriteFoodstuffSearchResultApiModel) =
        FavouriteFoodstuffSearchResult(
            id = apiModel.id,
            name = apiModel.name,
            brandName = apiModel.brandName ?: "",
            kcalPer100g = apiModel.kcalPer100g ?: 0f,
            foodType = FoodType.fromString(apiModel.foodType),
            isFavourite = apiModel.isFavourite
        )

    /**
     * Picks three URLs from the image variants: a small one and a normal one sized for the screen
     * width, plus the widest variant overall. For example, on a 1080-wide screen with variant
     * widths 100, 200, 800 and 1600, small is 200, normal is 1600 and the largest is 1600.
     */
    fun translateApiModel(apiModel: ImageApiModel): FoodImage? {
        // Ascending width order makes firstOrNull return the narrowest variant that meets a
        // threshold and lastOrNull return the widest one.
        val sortedVariants = apiModel.variants?.sortedBy { it.width }

        val screenResolution = res.screenResolution

        // firstOrNull() gives null when no variant reaches the threshold, so a set of only narrow
        // variants gives a null image. A null variant list also gives null here, and so a null
        // image.
        val small = when {
            screenResolution.width >= 1080 -> sortedVariants?.firstOrNull { it.width >= 180 }
            screenResolution.width >= 720 -> sortedVariants?.firstOrNull { it.width >= 120 }
            else -> sortedVariants?.firstOrNull { it.width >= 60 }
        }
        // The normal image uses larger thresholds per width band: 1400, 1000 or 600. On a 720-wide
        // screen whose widest variant is 900, no normal variant exists, so the method returns
        // null.
        val normal = when {
            screenResolution.width >= 1080 -> sortedVariants?.firstOrNull { it.width >= 1400 }
            screenResolution.width >= 720 -> sortedVariants?.firstOrNull { it.width >= 1000 }
            else -> sortedVariants?.firstOrNull { it.width >= 600 }
        }

        // A FoodImage is built only when the small, normal and widest variants all have a URL; if
        // any of the three is missing, the result is null.
        return small?.url?.let { smallUrl -> normal?.url?.let { normalUrl -> smallUrl to normalUrl } }
            ?.let { (smallUrl, normalUrl) ->
                sortedVariants?.lastOrNull()?.url?.let { FoodImage(smallUrl, normalUrl, it) }
            }
    }

    /**
     * Missing gram amounts for each macronutrient become zero.
     */
    fun translateApiModelToMacronutrientsGrams(apiModel: FoodItemApiModel) =
        MacronutrientsGrams(
            fat = apiModel.fatGrams ?: 0f,
            carbs = apiModel.carbsGrams ?: 0f,
            protein = apiModel.proteinGrams ?: 0f,
            alcohol = apiModel.alcoholGrams ?: 0f
        )

    /**
     * Builds a logged food item from the entry and its nested food. The food's kind is upper-cased
     * and passed to SearchResourceType.valueOf, so an unknown kind throws. A missing unit becomes
     * the provider's empty unit. Missing macronutrients or energy distribution become fresh
     * default instances. Only the first image is converted.
     */
    fun translateApiModel(apiModel: FoodItemApiModel) =
        FoodItem(
            id = apiModel.foodItemId,
            foodId = apiModel.food.id,
            name = apiModel.food.name ?: "",
            brandName = apiModel.food.brandName ?: "",
            foodType = FoodType.fromString(apiModel.food.foodType),
            amount = apiModel.amount,
            cookingTimeInMinutes = apiModel.food.cookingTimeMinutes,
            position = apiModel.position,
            unit = apiModel.unit?.let { unitsProvider.getAmountUnit(it) } ?: unitsProvider.getEmptyUnit(),
            kcal = apiModel.kcal ?: 0f,
            portions = apiModel.food.portions?.toFloat(),
            macronutrientsPerUnit = apiModel.food.macronutrients?.let { translateApiModel(it) }
                ?: MacronutrientsPerUnit.newInstance(),
            energyDistribution = apiModel.food.energyDistribution?.let { translateApiModel(it) }
                ?: EnergyDistribution.newInstance(),
            macronutrientsGrams = translateApiModelToMacronutrientsGrams(apiModel),
            quickLogItem = apiModel.food.quickStore,
            favourite = apiModel.food.isFavourite,
            searchResourceType = SearchResourceType.valueOf(apiModel.food.kind.uppercase(Locale.ROOT)),
            image = apiModel.food.images?.firstOrNull()?.let { translateApiModel(it) },
            ratingAverage = apiModel.ratingAverage ?: 0f,
            recipeCopyInfo = apiModel.food.copy?.let { translateApiModel(it) }
        )

    /**
     * Copies the source recipe id and copy type into the recipe's copy info.
     */
    private fun translateApiModel(apiModel: CopyInfoApiModel) = Recipe.CopyInfo(
        sourceRecipeId = apiModel.sourceRecipeId,
        copyType = apiModel.type
    )

    /**
     * Recipes get the portion unit and every other resource type gets the gram unit. A result
     * counts as a generic foodstuff when it is a system foodstuff whose brand is null or blank;
     * the != true comparison makes a null brand count as well. The customizedRecipe and quickKcal
     * statuses are always false here.
     */
    fun translateApiModel(apiModel: FoodSearchResultApiModel): FoodSearchResult {
        val resourceType = SearchResourceType.fromString(apiModel.resType)
        return FoodSearchResult(
            id = apiModel.id,
            name = apiModel.name,
            brandName = apiModel.brandName ?: "",
            searchResourceType = resourceType,
            kcal = apiModel.kcal,
            rating = apiModel.rating ?: 0f,
            cookingTime = apiModel.cookingTime ?: 0,
            ratingAverage = apiModel.ratingAverage ?: 0f,
            image = apiModel.images?.firstOrNull()?.let { translateApiModel(it) },
            unit = if (resourceType == SearchResourceType.RECIPE) unitsProvider.getPortionAmountUnit() else unitsProvider.getGramAmountUnit(),
            tags = translateApiModel(apiModel.tags),
            foodType = apiModel.foodType,
            isFavourite = apiModel.isFavourite,
            foodStatuses = FoodStatuses(
                favourite = apiModel.isFavourite,
                userFood = apiModel.foodType.isUserFood(),
                genericFoodstuff = apiModel.foodType == FoodType.SYSTEM_FOODSTUFF && apiModel.brandName?.isNotBlank() != true,
                customizedRecipe = false,
                quickKcal = false
            )
        )
    }

    /**
     * A search result counts as strength when the API flags it, or when its MET value is exactly
     * zero.
     */
    fun translateApiModel(apiModel: ActivitySearchResultApiModel): TrainingSessionSearchResult {
        return TrainingSessionSearchResult(
            id = apiModel.id,
            name = apiModel.name,
            met = apiModel.met,
            isStrength = apiModel.strength || apiModel.met == 0f,
            kcalBurnedIn30Minutes = apiModel.kcalBurnedIn30Minutes,
        )
    }

    /**
     * Collects the tags from the five categories in a fixed order (diet, main ingredient, meal,
     * type of dish, theme) without sorting by priority, unlike the public Tags overload. A null
     * model or category adds nothing.
     */
    private fun translateApiModel(apiModel: TagsApiModel?) =
        mutableListOf<Tag>().apply {
            apiModel?.diet?.let { addAll(translateApiModel("DIET", it)) }
            apiModel?.mainIngredient?.let { addAll(translateApiModel("MAIN_INGREDIENT", it)) }
            apiModel?.mealType?.let { addAll(translateApiModel("MEAL", it)) }
            apiModel?.typeOfDish?.let { addAll(translateApiModel("TYPE_OF_DISH", it)) }
            apiModel?.theme?.let { addAll(translateApiModel("THEME", it)) }
        }

    /**
     * The food type is upper-cased and resolved with valueOf, so an unknown type throws before
     * anything else is built. A foodstuff counts as deleted only when it is hidden and is the
     * user's own foodstuff; hidden system foodstuffs stay visible. The unit labels use
     * properGramsPerMilliliter, while the stored gramsPerMilliliter falls back to 0 when absent.
     */
    fun translateApiModel(apiModel: FoodstuffApiModel): Foodstuff {
        val foodType = FoodType.valueOf(apiModel.foodType.uppercase(Locale.ROOT))
        return Foodstuff(
            id = apiModel.id,
            name = apiModel.name,
            brandName = apiModel.brandName ?: "",
            isFavourite = apiModel.isFavourite,
            energyDistribution = translateApiModel(apiModel.energyDistribution),
            macronutrientsShare = translateApiModelToMacronutrientsShare(apiModel),
            gramsPerMilliliter = apiModel.gramsPerMilliliter ?: 0f,
            kcalPer100g = apiModel.kcalPer100g ?: 0f,
            kcalPerUnit = apiModel.kcalPerUnit ?: 0f,
            unit = unitsProvider.getAmountUnit(apiModel.unitName),
            units = convertUnits(apiModel.units, apiModel.properGramsPerMilliliter),
            descriptivePackageSize = apiModel.descriptivePackageSize ?: "",
            macronutrientsPerUnit = translateApiModel(apiModel.macronutrients),
            codes = apiModel.gtins?.let { translateApiModel(it) } ?: Gtins.newInstance(),
            isDeleted = (apiModel.visibilityStatus == "HIDDEN" && foodType == FoodType.USER_FOODSTUFF),
            foodType = foodType
        )
    }

    /**
     * The system codes are passed through and missing user codes become an empty list.
     */
    fun translateApiModel(apiModel: GtinsApiModel) =
        Gtins(
            system = apiModel.system,
            user = apiModel.user ?: emptyList()
        )

    /**
     * The foodstuff is converted first so the ingredient's unit can be looked up among its
     * converted units by API name. When no unit matches, the first unit is used, and first()
     * throws when the foodstuff has no units at all. The alternative name is capitalized in the
     * current locale.
     */
    fun translateApiModel(apiModel: IngredientApiModel): Ingredient {
        val ingredientFoodstuff = translateApiModel(apiModel.foodstuff)
        return Ingredient(
            id = apiModel.ingredientId,
            alternativeName = apiModel.alternativeName?.capitalizeCurrentLocale() ?: "",
            foodstuff = ingredientFoodstuff,
            comment = apiModel.comment ?: "",
            unit = ingredientFoodstuff.units.find { it.apiName == apiModel.unit } ?: ingredientFoodstuff.units.first(),
            amount = apiModel.amount ?: 0f,
            displayAmount = apiModel.displayAmount
        )
    }

    /**
     * The four per-unit gram values are passed through without defaults.
     */
    fun translateApiModel(apiModel: MacronutrientsPerUnitApiModel) =
        MacronutrientsPerUnit(
            fatGramsPerUnit = apiModel.fatGramsPerUnit,
            carbsGramsPerUnit = apiModel.carbsGramsPerUnit,
            proteinGramsPerUnit = apiModel.proteinGramsPerUnit,
            alcoholGramsPerUnit = apiModel.alcoholGramsPerUnit
        )

    /**
     * Missing macronutrient percentages become zero.
     */
    fun translateApiModelToMacronutrientsShare(apiModel: FoodstuffApiModel) =
        MacronutrientsShare(
            fatPercent = apiModel.fatPercent ?: 0f,
            carbohydratePercent = apiModel.carbohydratePercent ?: 0f,
            proteinPercent = apiModel.proteinPercent ?: 0f,
            alcoholPercent = apiModel.alcoholPercent ?: 0f
        )

    /**
     * The recommended kcal and hidden flag come from the caller; the meal's food items are
     * converted one by one.
     */
    fun translateApiModel(apiModel: MealAPiModel, recommendedKcal: Float, hidden: Boolean) =
        Meal(
            updateUrl = apiModel.updateUrl,
            foodItems = apiModel.foodItems.map { translateApiModel(it) },
            hidden = hidden,
            recommendedKcal = recommendedKcal
        )

    /**
     * The budget calculator gives a recommended kcal per meal key and for the whole day. Each meal
     * key is looked up in the day model and converted with its share, always as not hidden. The
     * meals follow the iteration order of the calculator's map.
     */
    fun translateApiModelToMeals(dayApiModel: DayApiModel, userSettings: UserSettings): Meals {
        val calories = DailyKcalBudgetCalculator.calculateDailyKcalBudget(dayApiModel, userSettings)

        return Meals(
            allMeals = calories.mealsRecommendedKcal.map { entry ->
                translateApiModel(
                    dayApiModel.getMealApiModel(entry.key),
                    entry.value,
                    false
                )
            },
            recommendedDayKcal = calories.dayRecommendedKcal
        )
    }

    /**
     * Reads the weight-log response notifications. The first kcal intake status notification sets
     * the trend, and partial-goal notifications are kept only for the two weight-loss goal types,
     * written in lower case here.
     */
    fun translateApiModel(apiModel: LogWeightResponseApiModel): LogWeightResult {
        val recommendedKcalStatus = apiModel.notifications.find { it.notificationType == "KCAL_INTAKE_STATUS" }
        val partialGoalAchievedNotifications = apiModel.notifications.filter { it.notificationType == "PARTIAL_GOAL_ACHIEVED" }
        val partialGoalAchievedNotificationsFiltered = partialGoalAchievedNotifications.filter {
            it.metaData.partialGoalType == "weight_loss_in_kilos"
                    || it.metaData.partialGoalType == "weight_loss_in_percent"
        }

        // Final goals get importance 2 and first goals get 0, and all others get 1. Final is
        // checked first, so a goal that is both first and final gets 2. Percentage achievements
        // carry only the rounded target, so 4.6 becomes 5. Kilo achievements dereference the
        // target delta and target weight with !!, so either one missing throws.
        val goalAchievements: List<GoalAchievement> = partialGoalAchievedNotificationsFiltered.map {
            val importance = when {
                it.metaData.finalGoal == true -> 2
                it.metaData.firstGoal == true -> 0
                else -> 1
            }

            if (it.metaData.partialGoalType == "weight_loss_in_percent") {
                PercentageGoalAchievement((it.metaData.targetDelta?.roundToInt()) ?: 0)
            } else {
                WeightGoalAchievement(
                    it.metaData.targetDelta!!,
                    it.metaData.targetUserWeight!!,
                    it.metaData.weightLostSoFar ?: 0f,
                    importance
                )
            }
        }

        // A missing status notification, a missing trend, or an unrecognized trend all give the
        // DEFAULT trend.
        val kcalIntakeStatus = when (recommendedKcalStatus?.metaData?.trend) {
            "LOWER_THAN_BEFORE" -> RecommendedKcalStatus(RecommendedKcalStatus.Trend.LOWER_THAN_BEFORE)
            "SAME_AS_BEFORE_MINIMAL" -> RecommendedKcalStatus(RecommendedKcalStatus.Trend.SAME_AS_BEFORE_MINIMAL)
            else -> RecommendedKcalStatus(RecommendedKcalStatus.Trend.DEFAULT)
        }

        // A null gratification list leads to ReceivedGratifications.empty() rather than a wrapper
        // around an empty list.
        val gratifications = apiModel.gratifications?.map { translateApiModel(it) }

        return LogWeightResult(
            goalAchievements,
            gratifications?.let { ReceivedGratifications(gratifications) } ?: ReceivedGratifications.empty(),
            kcalIntakeStatus
        )
    }

    /**
     * Gratifications are converted as in the weight-log result, with a null list giving the empty
     * set.
     */
    fun translateApiModel(apiModel: LogWaistResponseApiModel): LogWaistResult {
        val gratifications = apiModel.gratifications?.map { translateApiModel(it) }
        return LogWaistResult(
            gratifications?.let { ReceivedGratifications(gratifications) } ?: ReceivedGratifications.empty()
        )
    }

    /**
     * The food type is resolved with valueOf and throws on unknown text. The recipe counts as
     * deleted only when it is hidden, is a user recipe, and is not a hidden copy; a recipe without
     * copy info counts as not a hidden copy. Ownership compares the user id cached in the
     * preferences with the recipe's owner id.
     */
    fun translateApiModel(apiModel: RecipeApiModel): Recipe {
        val foodType = FoodType.valueOf(apiModel.foodType.uppercase(Locale.ROOT))
        val instructionSteps = apiModel.instructionSteps ?: emptyList()
        // Structured steps win when any exist. Otherwise, non-blank free-text instructions become
        // a single step, and otherwise there are no instructions. Since that branch runs only when
        // the step list is empty, the + yields exactly one step.
        val mergedInstructionSteps = when {
            instructionSteps.isNotEmpty() -> instructionSteps
            apiModel.instructions.isNullOrBlank() -> emptyList()
            else -> instructionSteps + RecipeInstructionsStepApiModel(apiModel.instructions)
        }

        return Recipe(
            id = apiModel.id,
            ownerId = apiModel.userId.userIdString,
            name = apiModel.name,
            isFavourite = apiModel.isFavourite,
            unit = unitsProvider.getAmountUnit(apiModel.unitName),
            ingredients = apiModel.ingredients.map { translateApiModel(it) },
            energyDistribution = translateApiModel(apiModel.energyDistribution),
            image = apiModel.images?.firstOrNull()?.let { translateApiModel(it) },
            macronutrientsPerUnit = translateApiModel(apiModel.macronutrients),
            tags = translateApiModel(apiModel.tags),
            cookingTimeMinutes = apiModel.cookingTimeMinutes,
            rating = translateApiModel(apiModel.rating),
            instructions = mergedInstructionSteps.map { it.text.trimEnd().toString() },
            kcalPerUnit = apiModel.kcalPerUnit ?: 0f,
            portions = apiModel.portions,
            dryWeightGramsPerPortion = apiModel.dryWeightGramsPerPortion ?: 0f,
            foodType = foodType,
            isDeleted = apiModel.visibilityStatus == "HIDDEN" && (foodType == FoodType.USER_RECIPE && apiModel.copy?.type != Recipe.CopyType.HIDDEN_COPY),
            isOwner = UserLocalData.getCachedUserId(sharedPreferences) == apiModel.userId.userIdString,
            allowsLactoseGlutenFreeSubstitutes = apiModel.allowsLactoseGlutenFreeSubstitutes,
            copyInfo = apiModel.copy?.let { Recipe.CopyInfo(it.sourceRecipeId, it.type) },
        )
    }

    /**
     * Missing rating fields become zero, so an unrated recipe has an average of 0 and a count of
     * 0.
     */
    fun translateApiModel(apiModel: RecipeRatingApiModel): RecipeRating =
        RecipeRating(
            recipeId = apiModel.recipeId,
            average = apiModel.ratingAverage ?: 0f,
            userRating = apiModel.userRecipeRating ?: 0,
            count = apiModel.ratingCount ?: 0,
            ratingSum = apiModel.ratingSum ?: 0
        )

    /**
     * A recipe search result always uses the portion unit, and a missing food type is taken as a
     * system recipe.
     */
    fun translateApiModel(apiModel: RecipeSearchResultApiModel) =
        RecipeSearchResult(
            id = apiModel.id,
            name = apiModel.name,
            kcalPerPortion = apiModel.kcalPerPortion ?: 0f,
            ratingAverage = apiModel.ratingAverage ?: 0f,
            unit = unitsProvider.getPortionAmountUnit(),
            isFavourite = apiModel.isFavourite,
            image = apiModel.images?.firstOrNull()?.let { translateApiModel(it) },
            foodType = apiModel.foodType ?: FoodType.SYSTEM_RECIPE
        )

    /**
     * Joins all five tag categories and orders them by descending priority. The sort is stable, so
     * tags with equal priority keep the category order diet, main ingredient, meal, type of dish,
     * theme.
     */
    fun translateApiModel(apiModel: TagsApiModel) = Tags(
        allTags = (translateApiModel("DIET", apiModel.diet) +
                translateApiModel("MAIN_INGREDIENT", apiModel.mainIngredient) +
                translateApiModel("MEAL", apiModel.mealType) +
                translateApiModel("TYPE_OF_DISH", apiModel.typeOfDish) +
                translateApiModel("THEME", apiModel.theme)).sortedByDescending { it.priority }
    )

    /**
     * Every tag in the list gets the given category string, and a null list gives an empty list.
     */
    private fun translateApiModel(category: String, apiModels: List<TagApiModel>?) = apiModels?.map {
        Tag(
            id = it.id,
            category = category,
            name = it.name,
            priority = it.priority
        )
    } ?: emptyList()

    /**
     * Missing macronutrients become a default instance and a missing food type becomes a system
     * foodstuff.
     */
    fun translateApiModel(apiModel: FoodstuffSearchResultApiModel): FoodstuffSearchResult {
        return FoodstuffSearchResult(
            id = apiModel.id,
            name = apiModel.name,
            brandName = apiModel.brandName ?: "",
            unit = unitsProvider.getAmountUnit(apiModel.unitName),
            kcalPerUnit = apiModel.kcalPerUnit ?: 0f,
            macronutrientsPerUnit = apiModel.macronutrients?.let { translateApiModel(it) } ?: MacronutrientsPerUnit.newInstance(),
            isFavourite = apiModel.isFavourite,
            foodType = apiModel.foodType ?: FoodType.SYSTEM_FOODSTUFF
        )
    }

    /**
     * Pairs the measured value with its day as a waist entry.
     */
    fun translateWaistApiModel(apiModel: BodyMeasurementApiModel): Waist =
        Waist(apiModel.value, apiModel.day.toParcelableDate())

    /**
     * Pairs the measured value with its day as a weight entry.
     */
    fun translateWeightApiModel(apiModel: BodyMeasurementApiModel): Weight =
        Weight(apiModel.value, apiModel.day.toParcelableDate())

    /**
     * Both halves of the profile are read from the same plan model, one for the user's data and
     * one for the plan.
     */
    fun translateApiModel(apiModel: WeightPlanApiModel) =
        UserProfile(
            userData = translateUserDataApiModel(apiModel),
            weightPlan = translateWeightPlanApiModel(apiModel)
        )

    /**
     * Combines the plan and program parts into a weight plan. The start waist is rounded, so 84.5
     * becomes 85. The daily kcal comes from the lose-weight or keep-weight program figure
     * according to the plan type.
     */
    private fun translateWeightPlanApiModel(apiModel: WeightPlanApiModel): WeightPlan {
        val startWeight = apiModel.plan.startWeight
        val startWaist = apiModel.plan.startWaist.roundToInt()
        val desiredWeight = apiModel.plan.desiredWeight
        val desiredWeightWarningKg = apiModel.program.desiredKeepWeightWarningKg ?: 0
        val pacePerWeekInKgs = apiModel.program.pacePerWeekInKilos ?: 0f
        val estimatedEndDate = apiModel.plan.estimatedEndDate.toParcelableDate()
        val expectedEndDate = apiModel.program.expectedEndDate.toParcelableDate()
        // The achieved date stays null until the API sends one.
        val achievedDate = if (apiModel.plan.dateAchieved == null) null else apiModel.plan.dateAchieved.toParcelableDate()
        val calRestrictedDays = apiModel.program.calRestrictedDaysStarts ?: emptyList()
        val weightPlanType: WeightPlanType = if (apiModel.plan.keepWeight) WeightPlanType.KEEP_WEIGHT else WeightPlanType.LOSE_WEIGHT
        val startDate: Date = apiModel.plan.weightPlanStartDate.toParcelableDate()

        val kcalPerDay = if (weightPlanType == WeightPlanType.LOSE_WEIGHT)
            apiModel.program.loseWeightKcalPerDay else apiModel.program.keepWeightKcalPerDay

        // When the program is not calorie restricted, the restricted daily kcal is 0 whatever the
        // API sends.
        val calRestrictedKcalPerDay = if (apiModel.program.calRestricted)
            apiModel.program.calRestrictedKcalPerDay else 0f

        // An empty list of restricted-day periods gives null rather than an empty list.
        val kcalRestrictions = if (calRestrictedDays.isNotEmpty())
            translateApiModel(calRestrictedDays) else null

        return WeightPlan(
            startWeightKg = startWeight,
            startWaistCm = startWaist,
            desiredWeightKg = desiredWeight,
            keepWeightMaxDeltaKg = desiredWeightWarningKg,
            planType = weightPlanType,
            startDate = startDate,
            dateAchieved = achievedDate,
            estimatedEndDate = estimatedEndDate,
            expectedEndDate = expectedEndDate,
            kcalRestrictions = kcalRestrictions,
            kcalRestrictedPerDay = calRestrictedKcalPerDay,
            kcalPerDay = kcalPerDay,
            paceKgPerWeek = pacePerWeekInKgs,
            allowedToUpdateStartWeight = apiModel.allowedToUpdateStartWeight
        )
    }

    /**
     * Each period keeps its start date and weekday names, and each name is passed to
     * Weekday.valueOf, so an unknown name throws.
     */
    private fun translateApiModel(apiModel: List<CalRestrictedDaysStartApiModel>): List<KcalRestriction> =
        apiModel.map {
            KcalRestriction(
                startDate = it.startDate.toParcelableDate(),
                days = it.calRestrictedDays.map { day -> Weekday.valueOf(day) }
            )
        }

    /**
     * Gathers the user's attributes. The male flag picks MALE, and anything else gives FEMALE. The
     * height is taken from the plan, not the user part.
     */
    private fun translateUserDataApiModel(apiModel: WeightPlanApiModel): UserData {
        val id = apiModel.user.userId
        val age = apiModel.user.userAttributes.age
        val birthDate = apiModel.user.birthdate.toParcelableDate()
        val gender = if (apiModel.user.male) Gender.MALE else Gender.FEMALE
        val latestWeight = Weight(apiModel.user.latestWeightKilo, apiModel.user.latestWeightDate.toParcelableDate())
        val latestWaist = Waist(apiModel.user.latestWaistCentimeter, apiModel.user.latestWaistDate.toParcelableDate())
        val height = apiModel.plan.height
        val newUserInGetStartedChallengeContext = apiModel.user.newUserInGetStartedChallengeContext
        val serviceStartDate = apiModel.user.serviceStartDate.toParcelableDate()

        return UserData(
            shipId = id,
            heightCm = height,
            age = age,
            birthday = birthDate,
            gender = gender,
            latestWaistCm = latestWaist,
            latestWeightKg = latestWeight,
            newUserInGetStartedChallengeContext = newUserInGetStartedChallengeContext,
            serviceStartDate = serviceStartDate
        )
    }

    /**
     * The recommended initial pace is copied, and each level is converted by the private overload
     * below.
     */
    fun translateApiModel(apiModel: PaceLevelsApiModel) =
        PaceLevels(
            recommendedInitialPacePerWeek = apiModel.recommendedInitialPace,
            levels = apiModel.levels.map(this::translateApiModel)
        )

    /**
     * Copies the level's fields and converts its target date.
     */
    private fun translateApiModel(apiModel: PaceLevelApiModel) =
        PaceLevel(
            weeks = apiModel.weeks,
            kcal = apiModel.kcal,
            recommendedInitialPace = apiModel.recommendedInitialPace,
            pacePerWeek = apiModel.pacePerWeek,
            targetDate = apiModel.targetDate.toParcelableDate()
        )

    /**
     * Converts each partial goal with the private overload below, keeping their order.
     */
    fun translateApiModel(apiModel: PartialGoalsApiModel) =
        PartialGoals(
            goals = apiModel.partialGoals.map(this::translateApiModel)
        )

    /**
     * Only the exact upper-case string WEIGHT_LOSS_IN_KILOS gives the KILOS type, and any other
     * value gives PERCENT. The three dates stay null when absent.
     */
    private fun translateApiModel(apiModel: PartialGoalApiModel) =
        PartialGoals.Goal(
            id = apiModel.id,
            achieved = apiModel.achieved,
            confirmedByUser = apiModel.confirmedByUser,
            finalGoal = apiModel.finalGoal,
            goalDelta = apiModel.goalDelta,
            type =
            if (apiModel.partialGoalType == "WEIGHT_LOSS_IN_KILOS") PartialGoals.GoalType.KILOS
            else PartialGoals.GoalType.PERCENT,
            targetDelta = apiModel.targetDelta,
            targetUserWeight = apiModel.targetUserWeight,
            estimatedEndDate = apiModel.estimatedEndDate?.toParcelableDate(),
            expectedEndDate = apiModel.expectedEndDate?.toParcelableDate(),
            dateAchieved = apiModel.dateAchieved?.toParcelableDate()
        )

    /**
     * The threshold depends on screen density: 1400 from 420 dpi, 1000 from 360 dpi, otherwise
     * 600. The narrowest image at or above the threshold is used, or else the widest image, or
     * null when the list is empty. For example, at 400 dpi with widths 500, 900 and 1200 the
     * threshold is 1000 and 1200 is chosen; with only 500 and 900, 900 is used.
     */
    private fun getImageUrl(apiModel: List<ArticleImageApiModel>): String? {
        val images = apiModel.sortedBy { it.width }
        val screenResolution = res.screenResolution

        return images.find {
            it.width >= when {
                screenResolution.densityDpi >= 420 -> 1400
                screenResolution.densityDpi >= 360 -> 1000
                else -> 600
            }
        }?.url ?: images.lastOrNull()?.url
    }

    /**
     * Pairs the day with the smiley for the rating value.
     */
    fun translateApiModel(apiModel: MoodRatingApiModel) =
        MoodRating(apiModel.day.toParcelableDate(), SmileyRating.fromRating(apiModel.value))

    /**
     * Uses the content for the build locale, or else the US English content. If neither exists or
     * its content is null, it throws MissingPropertyException. The description HTML is rewritten
     * with literal, case-sensitive replacements: headings become bold text, list edges become line
     * breaks, and list items become indented bullet lines.
     */
    fun translateApiModel(apiModel: HealthConsentTemplateApiModel): HealthConsentTemplate {
        val locale = BuildVariants.locale

        var template = apiModel.contents.firstOrNull { it.locale == locale }

        if (template == null) {
            template = apiModel.contents.firstOrNull { it.locale == Locale.US }
        }

        if (template != null && template.content != null) {
            return HealthConsentTemplate(
                id = apiModel.key.id,
                version = apiModel.key.ver,
                title = template.content.title,
                descriptionHtml = template.content.description
                    .replace("<h2>", "<b>")
                    .replace("</h2>", "</b>")
                    .replace("<ul>", "<br/>")
                    .replace("</ul>", "<br/><br/>")
                    .replace("<li>", "<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;•&nbsp;&nbsp;")
                    .replace("</li>", ""),
                content = template.content.content,
                boilerplateHtml = template.content.boilerplate
            )
        }

        throw MissingPropertyException("There is no consent template matching locale: $locale")
    }

    /**
     * Chooses content by locale with the same fallback and exception as the health consent
     * template, but copies only the content and boilerplate.
     */
    fun translateApiModel(apiModel: HDCForProductImprovementTemplateApiModel): HDCForProductImprovementTemplate {
        val locale = BuildVariants.locale

        var template = apiModel.contents.firstOrNull { it.locale == locale }

        if (template == null) {
            template = apiModel.contents.firstOrNull { it.locale == Locale.US }
        }

        if (template != null && template.content != null) {
            return HDCForProductImprovementTemplate(
                id = apiModel.key.id,
                version = apiModel.key.ver,
                content = template.content.content,
                boilerplateHtml = template.content.boilerplate
            )
        }

        throw MissingPropertyException("There is no consent template matching locale: $locale")
    }

    /**
     * Copies the section's id, statistics name and name.
     */
    fun translateApiModel(apiModel: ArticlesSectionApiModel) =
        ArticlesSection(
            id = apiModel.id,
            statisticsName = apiModel.statisticsName,
            name = apiModel.name
        )

    /**
     * Builds one visibility entry for each meal category from CategoriesLocal, in that order. A
     * category is hidden when its name, lower-cased in the current locale, appears in hideMeals;
     * for example, a category named BREAKFAST matches breakfast. Read article ids become a set, so
     * duplicates collapse.
     */
    fun translateApiModel(apiModel: UserSettingsApiModel): UserSettings =
        UserSettings(
            mealsVisibility = CategoriesLocal.mealCategories().map {
                MealVisibility(
                    category = it,
                    hidden = apiModel.hideMeals.contains(it.toString().toLowerCaseCurrentLocale()),
                    displayName = res.getCategoryLocalizedName(it)
                )
            },
            menuIntroduced = apiModel.menuIntroduced,
            readArticlesIds = apiModel.readArticlesIds.toTypedArray().toSet()
        )

    /**
     * A meal is suggested only when the API sends both a day date and at least one food item.
     * Otherwise the empty suggestion is returned.
     */
    fun translateApiModel(apiModel: LastLoggedMealApiModel) =
        if (apiModel.dayDate != null && apiModel.foodItems.isNotEmpty()) {
            val date = Date.parseApiDate(apiModel.dayDate)
            val foodItems = apiModel.foodItems.map(this::translateApiModel)
            SuggestedMeal(day = date, foodItems = foodItems)
        } else {
            SuggestedMeal.empty()
        }

    /**
     * An unknown reason is logged and becomes null instead of throwing, so the menu day is still
     * built.
     */
    private fun translateApiModel(excludedDayReason: String) =
        try {
            ExcludedMenuDayReason.valueOf(excludedDayReason)
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }

    /**
     * Each daily menu keeps its parsed date and weekday. A missing or unknown exclusion reason
     * gives null.
     */
    fun translateApiModel(apiModel: WeeklyMenusApiModel) =
        WeeklyMenus(
            apiModel.menu.map { dailyMenu ->
                val date = Date.parseApiDate(dailyMenu.date)

                // The meal name is upper-cased in the root locale and passed to valueOf. A
                // name with no matching SectionCategory throws IllegalArgumentException and fails
                // the whole menu. Meals left with no food item groups are removed after mapping.
                DailyMenu(
                    date = date,
                    excludedDayReason = dailyMenu.excludedDayReason?.let { translateApiModel(it) },
                    meals = dailyMenu.meals.map { menuMeal ->

                        MenuMeal(
                            name = menuMeal.name,
                            category = SectionCategory.valueOf(menuMeal.name.uppercase(Locale.ROOT)),
                            foodItemGroups = menuMeal.foodItemGroups.map { foodItemGroup ->

                                FoodItemGroup(
                                    id = foodItemGroup.foodItemGroupId,
                                    foodItems = foodItemGroup.foodItems.map(::translateApiModel),
                                    selected = foodItemGroup.selected
                                )
                            }
                        )
                    }.filterNot { it.foodItemGroups.isEmpty() },
                    weekDay = dailyMenu.weekDay
                )
            }
        )

    /**
     * Missing query parameters become an empty list.
     */
    fun translateApiModel(apiModel: ArticleTagApiModel) =
        ArticleTag(
            name = apiModel.name,
            params = apiModel.params?.map { QueryParam(it.name, it.value) } ?: emptyList(),
            url = apiModel.url
        )

    /**
     * A missing cooking skill becomes NOT_SET, and wanted proteins and challenges are passed
     * through.
     */
    fun translateApiModel(apiModel: WeeklyMenuSettingsApiModel) =
        WeeklyMenuSettings(
            wantedProteins = apiModel.wantedProteins,
            cookingSkills = apiModel.cookingSkills ?: "NOT_SET",
            challenges = apiModel.challenges
        )

    /**
     * An unknown gratification type becomes UNKNOWN instead of throwing. The pending flag is false
     * unless the caller sets it.
     */
    fun translateApiModel(apiModel: GratificationApiModel, pending: Boolean = false): Gratification {
        val gratificationType = try {
            Gratification.Type.valueOf(apiModel.gratificationType)
        } catch (e: Throwable) {
            Gratification.Type.UNKNOWN
        }

        val applicableDate = Date.parseApiDate(apiModel.applicableDate)
        val displayDate = Date.parseApiDate(apiModel.displayDate)

        return Gratification(
            gratificationType = gratificationType,
            applicableDate = applicableDate,
            displayDate = displayDate,
            priority = apiModel.priority,
            pending = pending,
            completedLoggedDays = apiModel.metaData.completedLoggedDays,
            weightDifference = apiModel.metaData.weightDifference
        )
    }

    /**
     * Keeps the name of the suggestion's origin along with its date and converted food items.
     */
    fun translateApiModel(apiModel: SuggestedMealApiModel): SuggestedMeal =
        SuggestedMeal(
            day = Date.parseApiDate(apiModel.dayDate),
            foodItems = apiModel.foodItems.map(this::translateApiModel),
            originName = apiModel.mealSuggestionOrigin
        )

    /**
     * Only the first same-as-before entry is used, and missing suggestions become an empty list.
     */
    fun translateApiModel(apiModel: SuggestedMealsApiModel): SuggestedMealsResult =
        SuggestedMealsResult(
            sameAsBeforeMeal = apiModel.sameAs?.firstOrNull()?.let { translateApiModel(it) },
            suggestedMeals = apiModel.meals?.map { translateApiModel(it) } ?: emptyList()
        )

    /**
     * Every gratification is converted as not pending, and a null list gives an empty result.
     */
    fun translateApiModel(apiModel: List<GratificationApiModel>?) =
        ReceivedGratifications(
            gratifications = apiModel?.map { translateApiModel(it, false) } ?: emptyList()
        )

    /**
     * A missing step id becomes -1. The name, event and state strings go through the types'
     * fromString methods.
     */
    fun translateApiModel(apiModel: ChallengeUpdateApiModel) =
        ChallengeUpdate(
            challengeId = apiModel.challengeId,
            challengeName = ChallengeName.fromString(apiModel.challengeName),
            userChallengeId = apiModel.userChallengeId,
            challengeStepId = apiModel.challengeStepId ?: -1L,
            challengeStepEvent = ChallengeStepEvent.fromString(apiModel.challengeStepEvent),
            challengeStepState = ChallengeStepState.fromString(apiModel.challengeStepState),
            challengeState = ChallengeState.fromString(apiModel.challengeState),
            challengeStepsNumber = apiModel.challengeStepsNumber,
            completedChallengeSteps = apiModel.completedChallengeSteps
        )

    /**
     * A null update list gives an empty updates object.
     */
    fun translateApiModel(apiModel: List<ChallengeUpdateApiModel>?) =
        ChallengesUpdates(
            updates = apiModel?.map(this::translateApiModel) ?: emptyList()
        )

    /**
     * The steps are sorted by their index in the challenge, whatever order the API sends. Each
     * step's story id is looked up from its event.
     */
    fun translateApiModel(apiModel: ChallengeGeneralInfoApiModel): ChallengeGeneralInfo =
        ChallengeGeneralInfo(
            challengeId = apiModel.challengeId,
            challengeName = ChallengeName.fromString(apiModel.challengeName),
            latestAttempt = apiModel.latestAttempt?.let(this::translateApiModel),
            latestSuccessfulAttempt = apiModel.latestSuccessfulAttempt?.let(this::translateApiModel),
            numberOfAttempts = apiModel.numberOfAttempts,
            numberOfSuccessfulAttempts = apiModel.numberOfSuccessfulAttempts,
            daysDuration = apiModel.daysDuration,
            rejoinAllowed = ChallengeRejoinOption.fromString(apiModel.rejoinAllowed),
            active = apiModel.active,
            challengeSteps = apiModel.challengeSteps.map { step ->
                val stepEvent = ChallengeStepEvent.fromString(step.challengeEvent)
                ChallengeStep(
                    stepEvent = stepEvent,
                    indexInChallenge = step.indexInChallenge,
                    storyId = ChallengesStories.findStoryIdForStep(stepEvent),
                    onceADay = step.onceADay,
                    requiredRepetitions = step.requiredRepetitions
                )
            }.sortedBy { it.indexInChallenge }
        )

    /**
     * Each user step copies its step definition. Steps whose event or state resolves to UNKNOWN
     * are dropped before sorting by index. The start date is always parsed, while the achieved
     * date stays null when absent.
     */
    private fun translateApiModel(apiModel: UserChallengeApiModel) =
        UserChallenge(
            id = apiModel.userChallengeId,
            achievedDate = apiModel.achievedDate?.let { Date.parseApiDateTime(it) },
            startingDate = Date.parseApiDateTime(apiModel.startDate),
            state = ChallengeState.fromString(apiModel.activityState),
            steps = apiModel.userChallengeSteps.map { step ->
                val challengeStep = step.challengeStep
                val stepEvent = ChallengeStepEvent.fromString(step.challengeStep.challengeEvent)
                UserChallengeStep(
                    activityState = ChallengeStepState.fromString(step.activityState),
                    doneRepetitions = step.doneRepetitions,
                    challengeStep = ChallengeStep(
                        stepEvent = stepEvent,
                        indexInChallenge = challengeStep.indexInChallenge,
                        storyId = ChallengesStories.findStoryIdForStep(stepEvent),
                        onceADay = challengeStep.onceADay,
                        requiredRepetitions = challengeStep.requiredRepetitions
                    ),
                    countedEventDates = step.countedEventDates?.map { Date.parseApiDate(it) }
                )
            }
                .filter {
                    it.challengeStep.stepEvent != ChallengeStepEvent.UNKNOWN
                            && it.activityState != ChallengeStepState.UNKNOWN
                }
                .sortedBy { it.challengeStep.indexInChallenge }
        )

    /**
     * Each weight entry keeps its value and day, in API order.
     */
    fun translateApiModel(apiModel: WeightHistoryApiModel) =
        WeightHistory(apiModel.weight.map { Weight(it.value, it.day.toParcelableDate()) })

    /**
     * Each waist entry keeps its value and day, in API order.
     */
    fun translateApiModel(apiModel: WaistHistoryApiModel) =
        WaistHistory(apiModel.waist.map { Waist(it.value, it.day.toParcelableDate()) })

    /**
     * Minutes and counts are read from two separate API lists, and each value is converted with
     * toInt.
     */
    fun translateApiModel(apiModel: ExerciseTimeTrendApiModel) =
        ExerciseTimeTrendHistory(
            exerciseMinutes = apiModel.exercisetime.map { ExerciseDailyMinutes(it.day.toParcelableDate(), it.value.toInt()) },
            exerciseCount = apiModel.exercisecount.map { ExerciseDailyCount(it.day.toParcelableDate(), it.value.toInt()) }
        )

    /**
     * Each mood entry is converted with the mood rating overload, in API order.
     */
    fun translateApiModel(apiModel: MoodHistoryApiModel) =
        MoodHistory(apiModel.mood.map(this::translateApiModel))

    /**
     * The when covers every Macronutrient constant, so a new constant would need a branch here
     * before this compiles.
     */
    private fun getMacronutrientValue(nutrient: Macronutrient, apiModel: MacronutrientsValuesApiModel) =
        when (nutrient) {
            Macronutrient.CARBS -> apiModel.carbs
            Macronutrient.PROTEIN -> apiModel.protein
            Macronutrient.FAT -> apiModel.fat
            Macronutrient.ALCOHOL -> apiModel.alcohol
        }

    /**
     * Builds one trend per day with the per-meal values and the day's totals. The daily totals are
     * read outside runCatching, so a failure there fails the whole conversion.
     */
    fun translateApiModel(apiModel: MacronutrientsTrendsApiModel) =
        NutritionTrends(apiModel.macronutrients.map { trend ->
            NutritionTrend(
                Date.parseApiDate(trend.dayDate),
                trend.meals.mapNotNull { mealTrend ->
                    runCatching {
                        // A meal whose category has no SectionCategory constant, or whose values
                        // fail to build, is dropped through runCatching, while the day totals are
                        // still read. uppercase() here is locale-independent, as in the weekly
                        // menu conversion.
                        NutritionMeal(
                            meal = SectionCategory.valueOf(mealTrend.mealCategory.uppercase()),
                            grams = mealTrend.grams.buildNutritions(),
                            kcal = mealTrend.kcal.buildNutritions(),
                            gramsPercent = mealTrend.gramsPercent.buildNutritions(),
                            kcalPercent = mealTrend.kcalPercent.buildNutritions()
                        )
                    }.getOrNull()
                },
                dailyGrams = trend.dailyConsumption.grams.buildNutritions(),
                dailyKcal = trend.dailyConsumption.kcal.buildNutritions(),
                dailyGramsPercent = trend.dailyConsumption.gramsPercent.buildNutritions(),
                dailyKcalPercent = trend.dailyConsumption.kcalPercent.buildNutritions()
            )
        })

    /**
     * Maps each constant from Macronutrient.all() to its value in this model.
     */
    private fun MacronutrientsValuesApiModel.buildNutritions() =
        Nutritions(Macronutrient.all().associateWith { getMacronutrientValue(it, this) })

    /**
     * A missing unit name is passed to the units provider as an empty string. Unlike the general
     * energy-distribution overload, each percentage here is parsed on its own. A bad field becomes
     * zero without clearing the others, and a missing distribution stays null.
     */
    fun translateTopLoggedFoodstuffApiModel(apiModel: TopLoggedItemApiModel) =
        TopLoggedFoodstuff(
            count = apiModel.count,
            id = apiModel.food.id,
            name = apiModel.food.name,
            brandName = apiModel.food.brandName,
            foodType = FoodType.fromString(apiModel.food.foodType),
            kcal = apiModel.food.kcalPerUnit,
            macronutrients = apiModel.food.macronutrients?.let {
                MacronutrientsPerUnit(
                    fatGramsPerUnit = it.fatGramsPerUnit,
                    carbsGramsPerUnit = it.carbsGramsPerUnit,
                    proteinGramsPerUnit = it.proteinGramsPerUnit,
                    alcoholGramsPerUnit = it.alcoholGramsPerUnit
                )
            },
            energyDistribution = apiModel.food.energyDistribution?.buildTopLoggedDistribution(),
            quickLogItem = apiModel.food.quickStore,
            unit = unitsProvider.getAmountUnit(apiModel.food.unitName ?: "")
        )

    /**
     * toFloatOrNull gives null for text that is not a number, which then becomes 0 for that field
     * alone.
     */
    private fun EnergyDistributionApiModel.buildTopLoggedDistribution() =
        EnergyDistribution(
            fatPercent = this.energyPercentageFromFat?.toFloatOrNull() ?: 0f,
            carbohydratePercent = this.energyPercentageFromCarbs?.toFloatOrNull() ?: 0f,
            proteinPercent = this.energyPercentageFromProtein?.toFloatOrNull() ?: 0f,
            alcoholPercent = this.energyPercentageFromAlcohol?.toFloatOrNull() ?: 0f
        )

    /**
     * Recipes are built like top-logged foodstuffs but carry the first image instead of a unit or
     * quick-log flag.
     */
    fun translateTopLoggedRecipeApiModel(apiModel: TopLoggedItemApiModel) =
        TopLoggedRecipe(
            count = apiModel.count,
            id = apiModel.food.id,
            name = apiModel.food.name,
            brandName = apiModel.food.brandName,
            foodType = FoodType.fromString(apiModel.food.foodType),
            kcal = apiModel.food.kcalPerUnit,
            macronutrients = apiModel.food.macronutrients?.let {
                MacronutrientsPerUnit(
                    fatGramsPerUnit = it.fatGramsPerUnit,
                    carbsGramsPerUnit = it.carbsGramsPerUnit,
                    proteinGramsPerUnit = it.proteinGramsPerUnit,
                    alcoholGramsPerUnit = it.alcoholGramsPerUnit
                )
            },
            energyDistribution = apiModel.food.energyDistribution?.buildTopLoggedDistribution(),
            image = apiModel.food.images?.firstOrNull()?.let { translateApiModel(it) }
        )

    /**
     * Foodstuffs and recipes come from separate lists and keep their API order.
     */
    fun translateApiModel(apiModel: TopLoggedFoodApiModel) =
        TopLoggedFood(
            foodstuffs = apiModel.foodstuffs.map(this::translateTopLoggedFoodstuffApiModel),
            recipes = apiModel.recipes.map(this::translateTopLoggedRecipeApiModel)
        )

    /**
     * Feelings with a null or empty note are left out. A missing mood stays null, not a default
     * smiley.
     */
    fun translateApiModel(apiModel: PersonalFeelingsApiModel) =
        apiModel.personalFeelings.filterNot { it.notes.isNullOrEmpty() }
            .map { apiFeeling ->
                Feeling(
                    day = Date.parseApiDate(apiFeeling.day),
                    note = apiFeeling.notes ?: "",
                    mood = apiFeeling.mood?.let { SmileyRating.fromRating(it) }
                )
            }

    /**
     * Each best day keeps its total kcal, its kcal per macronutrient and its kcal percentages; the
     * percentages are stored as the day's energy distribution.
     */
    fun translateApiModel(apiModel: BestBalancedDaysApiModel) =
        apiModel.days.map { bestDay ->
            BestBalancedDay(
                day = Date.parseApiDate(bestDay.dayDate),
                kcal = bestDay.dailyConsumption.totalKcal,
                nutritionKcal = MacronutrientsCalories(
                    fat = bestDay.dailyConsumption.kcal.fat,
                    carbs = bestDay.dailyConsumption.kcal.carbs,
                    protein = bestDay.dailyConsumption.kcal.protein,
                    alcohol = bestDay.dailyConsumption.kcal.alcohol
                ),
                energyDistribution = EnergyDistribution(
                    fatPercent = bestDay.dailyConsumption.kcalPercent.fat,
                    carbohydratePercent = bestDay.dailyConsumption.kcalPercent.carbs,
                    proteinPercent = bestDay.dailyConsumption.kcalPercent.protein,
                    alcoholPercent = bestDay.dailyConsumption.kcalPercent.alcohol
                )
            )
        }
}

/*
 * Reads JSON fixtures bundled in the app's assets under jsonmocks and turns them into API or
 * domain model objects. Each mock method names one file, gets its text from getJson and parses it
 * with the API Gson instance. Some methods then pass the parsed API model through
 * ApiModelConverter to get the domain type. Instances come only from the companion's get
 * operators, which either take ready collaborators or build a default converter chain from a
 * Context. Nothing is cached, so every call reads and parses its file again.
 */
package se.ixdazo.viktklubb.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.model.get.ActivityLogHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.DayApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodLogHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodSearchResultApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffApiModel
import se.ixdazo.viktklubb.core.network.model.get.IngredientApiModel
import se.ixdazo.viktklubb.core.network.model.get.TopLoggedFoodApiModel
import se.ixdazo.viktklubb.core.network.model.get.WaistHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenusApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightHistoryApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightPlanApiModel
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFood
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlanChartData
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
class Mocks private constructor(
    private val context: Context,
    private val gsonProvider: GsonProvider,
    private val apiModelConverter: ApiModelConverter
) {
    /**
     * A getter rather than a stored field, so each use asks gsonProvider for apiGson again.
     */
    private val gson: Gson get() = gsonProvider.apiGson

    /**
     * Returns the whole asset as one string, or throws IOException if the file can't be opened or
     * read.
     */
    private fun getJson(fileName: String): String {

        try {
            // The name is resolved relative to the jsonmocks folder, so "weightplan.json" opens
            // the asset jsonmocks/weightplan.json, decoded as UTF-8.
            val reader = BufferedReader(InputStreamReader(this.context.assets.open(String.format("jsonmocks/%s", fileName)), "UTF-8"))

            var line = reader.readLine()
            val builder = StringBuilder()
            // readLine strips line terminators, so lines are joined with no newline between them;
            // JSON whitespace between tokens doesn't need them.
            while (line != null) {
                builder.append(line)
                line = reader.readLine()
            }
            reader.close()
            return builder.toString()
        } catch (e: IOException) {
            Timber.e(e)
            throw IOException("Couldn't translate $fileName into object. Maybe json file is deprecated?")
        }
    }

    /**
     * Parsed straight into the domain Recipe, with no converter step.
     */
    fun mockRecipe(): Recipe = gson.fromJson(getJson("recipeDetails.json"), Recipe::class.java)

    fun mockWeightPlan(): WeightPlanApiModel = gson.fromJson(getJson("weightplan.json"), WeightPlanApiModel::class.java)

    fun mockLatestWeight(): Weight =
        gson.fromJson(getJson("latest_weight.json"), Weight::class.java)

    fun mockLatestWaist(): Waist =
        gson.fromJson(getJson("latest_waist.json"), Waist::class.java)

    fun mockWeightHistory(): WeightHistoryApiModel {
        val text = getJson("weight_history.json")
        return gson.fromJson(text, WeightHistoryApiModel::class.java)
    }

    fun mockWaistHistory(): WaistHistoryApiModel {
        val text = getJson("waist_history.json")
        return gson.fromJson(text, WaistHistoryApiModel::class.java)
    }

    fun mockPartialGoals(): PartialGoals = gson.fromJson(getJson("partialgoal.json"), PartialGoals::class.java)

    fun mockWeightPlanChartData(): WeightPlanChartData =
        gson.fromJson(getJson("trends-plan.json"), WeightPlanChartData::class.java)

    fun mockPartialGoalChartData(): PartialGoalChartData =
        gson.fromJson(getJson("trends-partialgoal.json"), PartialGoalChartData::class.java)

    fun mockFoodstuffSearchResults(): List<FoodSearchResultApiModel> {
        // TypeToken subclass keeps the generic element type that erasure would drop, so Gson
        // builds FoodSearchResultApiModel items instead of maps.
        val responseType = object : TypeToken<ArrayList<FoodSearchResultApiModel>>() {}.type
        val items = getJson("foodstuffs_search_results.json")
        return gson.fromJson(items, responseType)
    }

    /**
     * Same element type and parsing as the foodstuff search, read from the recipe results file.
     */
    fun mockRecipesSearchResults(): List<FoodSearchResultApiModel> {
        val responseType = object : TypeToken<ArrayList<FoodSearchResultApiModel>>() {}.type
        val items = getJson("recipes_search_results.json")
        return gson.fromJson(items, responseType)
    }

    fun mockFoodHistory(): FoodLogHistoryApiModel {
        val json = getJson("food_history.json")
            ?: throw NullPointerException("Couldn't translate food_history.json into object. Maybe json file is deprecated?")
        return gson.fromJson(json, FoodLogHistoryApiModel::class.java)
    }

    fun mockActivityHistory(): ActivityLogHistoryApiModel {
        val json = getJson("activity_history.json")
            ?: throw NullPointerException("Couldn't translate activity_history.json into object. Maybe json file is deprecated?")
        return gson.fromJson(json, ActivityLogHistoryApiModel::class.java)
    }

    /**
     * Parsed straight into the domain Day, unlike mockDayWithTrainingKcalAddedToBudget, which
     * returns DayApiModel.
     */
    fun mockPlannedLogDay(): Day = gson.fromJson(getJson("meal_plan.json"), Day::class.java)

    /**
     * The weight and waist variants both parse into LogWeightResult and differ only in the file
     * read.
     */
    fun mockLogWeightNotifications(): LogWeightResult =
        gson.fromJson(getJson("log_weight_notifications.json"), LogWeightResult::class.java)

    fun mockLogWaistNotifications(): LogWeightResult =
        gson.fromJson(getJson("log_waist_notifications.json"), LogWeightResult::class.java)

    fun mockDayWithTrainingKcalAddedToBudget(): DayApiModel =
        gson.fromJson(getJson("day_with_training_added_to_budget.json"), DayApiModel::class.java)

    fun mockWeeklyMenus(): WeeklyMenusApiModel =
        gson.fromJson(getJson("weekly-menus.json"), WeeklyMenusApiModel::class.java)

    /**
     * Parses a list of IngredientApiModel, then converts each item in order; an empty JSON array
     * gives an empty list.
     */
    fun mockSmoothieIngredients(): List<Ingredient> {
        val responseType = object : TypeToken<ArrayList<IngredientApiModel>>() {}.type
        val items: List<IngredientApiModel> = gson.fromJson(getJson("smoothie_ingredients.json"), responseType)
        return items.map { apiModelConverter.translateApiModel(it) }
    }

    /**
     * Banana and muffin take the same path: parse one FoodstuffApiModel, then convert it to
     * Foodstuff.
     */
    fun mockBananaFoodstuff(): Foodstuff {
        val foodstuffApiModel = gson.fromJson(getJson("foodstuff_banan.json"), FoodstuffApiModel::class.java)
        return apiModelConverter.translateApiModel(foodstuffApiModel)
    }

    fun mockMuffinFoodstuff(): Foodstuff {
        val foodstuffApiModel = gson.fromJson(getJson("foodstuff_muffin.json"), FoodstuffApiModel::class.java)
        return apiModelConverter.translateApiModel(foodstuffApiModel)
    }

    /**
     * Built in code with no asset read; in each pair both strings are equal except for
     * custom_unit.
     */
    fun mockCreateFoodstuffUnits(): List<AmountUnit> = listOf(
        AmountUnit("g", "g"), AmountUnit("hg", "hg"), AmountUnit("kg", "kg"), AmountUnit("krm", "krm"),
        AmountUnit("tsk", "tsk"), AmountUnit("ml", "ml"), AmountUnit("cl", "cl"), AmountUnit("dl", "dl"),
        AmountUnit("l", "l"), AmountUnit("custom_unit", "Custom unit")
    )

    /**
     * Parsed as TopLoggedFoodApiModel, then converted into the TopLoggedFood type.
     */
    fun mockTopLoggedFood(): TopLoggedFood {
        val toplogged = gson.fromJson(getJson("top_logged_food.json"), TopLoggedFoodApiModel::class.java)
        return apiModelConverter.translateApiModel(toplogged)
    }

    companion object {

        /**
         * Operator form lets callers write Mocks[context, gsonProvider, converter].
         */
        operator fun get(context: Context, gsonProvider: GsonProvider, modelConverter: ApiModelConverter) =
            Mocks(context, gsonProvider, modelConverter)

        /**
         * Builds every collaborator from the context alone, for callers that have no injected
         * ones.
         */
        operator fun get(context: Context): Mocks {

            // UnitsProvider needs both the resources provider and the unit formatter, so these two
            // are built first.
            val contextResourcesProvider = ContextResourcesProvider(context)
            val unitFormatter = UnitFormatter(context)
            val unitsProvider = UnitsProvider(contextResourcesProvider, unitFormatter)

            // A new GsonProvider is built on each call, and the converter also takes the context's
            // shared preferences.
            return Mocks(
                context, GsonProvider(), ApiModelConverter(contextResourcesProvider, unitsProvider, context.sharedPreferences())
            )
        }
    }
}

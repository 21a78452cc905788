/*
 * Base class that feature repositories extend to share one set of collaborators and common server
 * calls. Every collaborator property reads through to the injected Repositories on each access.
 * Most methods are suspend wrappers that forward food, activity, quick-kcal, weight, waist,
 * profile and recipe requests to api. A few add local work: recipe filters are stored as JSON in
 * shared preferences, Glide image loads are turned into suspend calls, and a seven-day mood map
 * and relative date labels are built here.
 */
package se.ixdazo.viktklubb.core.repository

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import org.joda.time.Days
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.network.GlideApp
import se.ixdazo.viktklubb.features.create.recipe.tags.RecipeTagsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BaseRepository(
        private val repositories: Repositories
) {

    /**
     * Custom getter, so each use re-reads repositories.api instead of holding its own reference;
     * the properties below work the same way.
     */
    internal val api get() = repositories.api

    val resources: ContextResourcesProvider get() = repositories.resources
    val units: UnitsProvider get() = repositories.units
    val utils: UtilsRepository get() = repositories.utils
    val exceptions: ExceptionsRepository get() = repositories.exceptions
    val recipeTags: RecipeTagsRepository get() = repositories.recipeTags
    val shoppingList: ShoppingListRepository get() = repositories.shoppingList
    val googleFit: GoogleFitRepository get() = repositories.googleFit
    val settings: SettingsRepository get() = repositories.settings

    suspend fun logFoodItem(item: FoodItem, date: Date, category: SectionCategory): FoodItem {
        return api.logFoodItem(item, date, category)
    }

    suspend fun deleteFoodItem(item: FoodItem, date: Date, category: SectionCategory) {
        api.deleteFoodItem(item.id, date, category)
    }

    suspend fun logActivityItem(item: ManualTrainingSession, date: Date): ManualTrainingSession {
        return api.logActivityItem(date, item)
    }

    suspend fun deleteActivityItem(item: ManualTrainingSession, date: Date) {
        api.deleteActivityItem(item.id, date)
    }

    suspend fun logQuickKcalFoodItem(item: QuickKcalItem, date: Date, category: SectionCategory): FoodItem {
        return api.logQuickKcalFoodItem(item, date, category)
    }

    suspend fun logQuickKcalActivityItem(item: QuickKcalItem, date: Date): ManualTrainingSession {
        return api.logQuickKcalActivityItem(item, date)
    }

    /**
     * Quick-kcal entries are deleted through the same endpoint as regular food items, sending only
     * the item id.
     */
    suspend fun deleteQuickKcalFoodItem(item: QuickKcalItem, date: Date, category: SectionCategory) {
        api.deleteFoodItem(item.id, date, category)
    }

    /**
     * Shares the regular activity delete endpoint, keyed only by the quick-kcal item's id.
     */
    suspend fun deleteQuickKcalActivityItem(item: QuickKcalItem, date: Date) {
        api.deleteActivityItem(item.id, date)
    }


    /**
     * The lint suppression covers the synchronous commit used when clearing, which runs off the
     * caller's thread on the Default dispatcher.
     */
    @SuppressLint("ApplySharedPref")
    suspend fun getPersistedRecipeFilters(): Filters {
        return withContext(Dispatchers.Default) {
            val gson = GsonBuilder().create()
            val prefs = resources.sharedPreferences

            // This key must match the one written by persistRecipeFilters and removed below. A
            // missing key yields null, which gives empty filters.
            val persistedFiltersJson = prefs.getString("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS", null)

            // Persisted filters may no longer match the current Filters structure; on failure they are cleared.
            try {
                if (persistedFiltersJson != null) {
                    gson.fromJson<Filters>(persistedFiltersJson, Filters::class.java)
                } else {
                    Filters.empty()
                }
            } catch (error: Throwable) {
                Timber.w("Error trying to while reading persisted filters. Structure might have changed. Clearing persisted filters to avoid further problems")
                // Removing the entry means later calls take the null branch instead of failing on
                // the same stored JSON again.
                prefs.edit().remove("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS").commit()

                Filters.empty()
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    fun persistRecipeFilters(selectedFilters: List<Filter>) {
        val gson = GsonBuilder().create()
        val prefs = resources.sharedPreferences

        prefs.edit()
                .putString("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS", gson.toJson(Filters(selectedFilters)))
                .commit()
    }

    /**
     * apply returns the same object, so each result from api is changed in place to a default
     * amount of 100 before it is returned.
     */
    suspend fun searchForFoodstuff(keyword: String): List<FoodSearchResult> {
        return api.searchForFoodstuff(keyword).map { item ->
            item.apply {
                amount = 100f
            }
        }
    }

    /**
     * Recipe results default to an amount of 1, unlike foodstuff results, which default to 100.
     */
    suspend fun searchForRecipe(keyword: String): List<FoodSearchResult> {
        return api.searchForRecipe(keyword).map { item ->
            item.apply {
                amount = 1f
            }
        }
    }

    suspend fun searchForRecipe(keyword: String, filters: Filters): List<FoodSearchResult> {
        return api.searchForRecipe(keyword, filters).map { item ->
            item.apply {
                amount = 1f
            }
        }
    }

    /**
     * Fetches the whole day from the server and keeps only the food items of the given category's
     * meal.
     */
    suspend fun getFoodItemsWithin(category: SectionCategory, date: Date): List<FoodItem> {
        return api.getDay(date).meals.requireMeal(category).foodItems
    }

    suspend fun isAnythingLoggedWithin(category: SectionCategory, date: Date): Boolean {
        // MOTION is checked against the day's activities rather than a meal. Either branch makes
        // one getDay request per call.
        return if (category != SectionCategory.MOTION) {
            api.getDay(date).meals.requireMeal(category).foodItems.isNotEmpty()
        } else {
            api.getDay(date).activities.isNotEmpty()
        }
    }

    suspend fun getUserProfile(): UserProfile {
        return api.getUserProfile()
    }

    suspend fun getFoodstuff(foodstuffId: Long): Foodstuff {
        return api.getFoodstuff(foodstuffId)
    }

    /**
     * The server link is made first. The returned copy gains the code only if that call does not
     * throw, and the passed-in foodstuff is left unchanged.
     */
    suspend fun connectFoodstuff(foodstuff: Foodstuff, gtin: String): Foodstuff {
        api.connectBarcodeToFoodstuff(foodstuff.id, gtin)

        return foodstuff.copy(codes = foodstuff.codes.addUserCode(gtin))
    }

    suspend fun getRecipe(recipeId: Long): Recipe {
        return api.getRecipe(recipeId)
    }

    /**
     * Fire-and-forget: the future from submit is ignored, and the download only warms Glide's
     * cache for later loads of the same url.
     */
    fun cacheImage(url: String) {
        GlideApp.with(resources.context)
                .downloadOnly()
                .load(url)
                .submit()
    }

    /**
     * Turns Glide's listener callbacks into a suspend result: the loaded drawable on success, or
     * null when loading fails.
     */
    suspend fun loadImage(url: String): Drawable? {
        return withContext(Dispatchers.IO) {
            // The coroutine stays suspended until one of the two listener callbacks below resumes
            // it.
            suspendCoroutine<Drawable?> { continuation ->
                GlideApp.with(repositories.resources.context).load(url).listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Glide may pass no exception, so a placeholder NullPointerException is
                        // logged to keep the warning attached to a throwable.
                        Timber.w(e ?: NullPointerException("Recipe image loading failed"))

                        continuation.resume(null)
                        // Returning true tells Glide the failure is handled, so no target is
                        // notified.
                        return true
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {

                        // Returning true after resuming stops Glide from delivering the resource
                        // to a target; the caller receives it only through the continuation.
                        continuation.resume(resource)
                        return true
                    }
                }).submit()
            }
        }
    }

    suspend fun getKcalTrends(from: Date, to: Date): CalorieTrends {
        return api.getCalorieTrends(from, to)
    }

    suspend fun getWeeklyMoodGraphData(): WeeklyMoodGraphModel {
        // The window is today and the six days before it, seven days in total.
        val dateFrom = DateTime.now().minusDays(6).toParcelableDate()
        val dateTo = DateTime.now().toParcelableDate()
        val response = api.getMoodHistory(dateFrom, dateTo)

        // Six days lie between the two ends, so the range 0..6 produces seven entries, one per
        // day.
        val amountDays = Days.daysBetween(dateFrom.dateTime, dateTo.dateTime).days
        val moodRatingsPerDay = (0..amountDays).map { i ->
            val day = dateFrom.dateTime.plusDays(i).toParcelableDate()

            // Ratings are matched by calendar day using the dd-MM-yyyy string, so time of day is
            // ignored. A day with no rating maps to null, and if several ratings share a day, the
            // first one found wins.
            val ratingForDay = day.format("dd-MM-yyyy", false).let { dayKey ->
                response.ratings.find { it.day.format("dd-MM-yyyy", false) == dayKey }
            }?.rating

            // Each pair uses a day as its key, and toMap keeps the entries in order from the
            // oldest day to today.
            day to ratingForDay
        }.toMap()

        return WeeklyMoodGraphModel(moodRatingsPerDay)
    }

    suspend fun logWeight(weight: Weight): LogWeightResult {
        return api.logWeight(weight)
    }

    suspend fun logWaist(waist: Waist): LogWaistResult {
        return api.logWaist(waist)
    }

    suspend fun getLatestWeight(): Weight {
        return api.getLatestWeight()
    }

    suspend fun getLatestWaist(): Waist {
        return api.getLatestWaist()
    }

    suspend fun getPartialGoals(): PartialGoals {
        return api.getPartialGoals()
    }

    /**
     * The suppression covers capitalize, which uses the default locale.
     */
    @SuppressLint("DefaultLocale")
    fun getRelativelyFormattedDate(date: Date): String {
        return when {
            date.isYesterday() -> resources.getString(R.string.generic_yesterday).capitalize()
            date.isToday() -> resources.getString(R.string.generic_today).capitalize()
            date.isTomorrow() -> resources.getString(R.string.generic_tomorrow).capitalize()
            date.isWithinCurrentYear() -> date.format("d MMM")
            else -> date.format("d MMM yyyy")
        }
    }
}

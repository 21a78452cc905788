/*
 * Wraps the session's two API clients behind suspend calls that return app models. Each call first
 * resumes a session through the session provider and takes its ShipApi or WebApi. It then sends
 * one or more requests and passes the API models through ApiModelConverter. Most writes that
 * create or change a record are followed by a fresh read of that record, so callers get back what
 * the server stored rather than what they sent. Search calls attach fixed query-option maps built
 * in the companion object. Some calls also report user data to Tracking, or fetch web cookies
 * first in the Swedish build variant.
 */
package se.ixdazo.viktklubb.core.repository

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.extensions.scaleDown
import se.ixdazo.viktklubb.core.extensions.toByteArray
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.WebApi
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.GtinApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.HealthDataConsentApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ManualTrainingSessionApiPutModel
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalBurnApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalIntakeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeRatingApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.TrainingSessionApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.WaistApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.WeightApiPostModel
import se.ixdazo.viktklubb.core.network.model.uni.UserSettingsApiModel
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.model.ActivitySearchResult
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.ArticlesSection
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FavouriteFoodstuffSearchResult
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.LogoutCause
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import se.ixdazo.viktklubb.model.FoodstuffSearchResult
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.date.PathDate

/**
 * Keeps no state beyond its three collaborators. Exceptions from the session provider, the API
 * clients or the converter are not caught here and reach the caller.
 */
class CtApiRepository(
    private val modelConverter: ApiModelConverter,
    private val sessionProvider: CtSessionProvider,
    private val tracking: Tracking,
) {
    /**
     * Resumes the session on every call and caches nothing, so a method that calls api() twice,
     * such as logFoodItem, resumes it twice.
     */
    private suspend fun api(): ShipApi = sessionProvider
        .resumeSession()
        .shipApi

    /**
     * Same as api(), but returns the web client used for article feeds, sections and cookies.
     */
    private suspend fun webApi(): WebApi = sessionProvider
        .resumeSession()
        .webApi

    /**
     * The list getters below map each API model one to one through the converter, so an empty
     * response gives an empty list.
     */
    suspend fun getFeaturedRecipes(): List<FoodSearchResult> = this
        .api()
            .getFeaturedRecipes()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getUserRecipes(): List<RecipeSearchResult> = this
        .api()
            .getUserRecipes()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getUserFoodstuffs(): List<FoodstuffSearchResult> = this
        .api()
            .getUserFoodstuffs()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getFavouriteFoodstuffs(): List<FavouriteFoodstuffSearchResult> = this
        .api()
            .getFavouriteFoodstuffs()
            .map { modelConverter.translateApiModel(it) }

    suspend fun getFavouriteRecipes(): List<RecipeSearchResult> = this
        .api()
            .getFavouriteRecipes()
            .map { modelConverter.translateApiModel(it) }

    // In the Swedish variant the web session cookies are fetched before the URL is used.
    suspend fun getAuthorizedArticleUrl(url: String): String {
        if (BuildVariants.isSweden) {
            webApi().getCookies()
        }
        // The URL comes back unchanged; the cookie request before it is the method's only effect.
        return url
    }

    suspend fun getArticles(
        sortMap: Map<String, String>,
    ): List<ArticleItem> {
        // The cookie request and the article request each call webApi(), so the session is resumed
        // once for each.
        if (BuildVariants.isSweden) {
            webApi().getCookies()
        }
        // sortMap is forwarded to the web client as given.
        return webApi().getArticles(sortMap)
            .map { modelConverter.translateApiModel(it) }
    }

    /**
     * Converting a day needs the user settings, so a second request to getUserSettings follows the
     * logbook request.
     */
    suspend fun getDay(date: Date): Day {
        return api().getLogbookDay(date.toApiPathDate())
            .let { modelConverter.translateApiModel(it, getUserSettings()) }
            .also {
                // Throws IllegalStateException when the server returns a day other than the one
                // requested. Both sides go through toApiPathDate, so only their path forms have to
                // agree.
                check(date.toApiPathDate() == it.date.toApiPathDate()) {
                    "Requested and received logbook days don't match. Requested: ${date.toApiPathDate()}, received: ${it.date.toApiPathDate()}"
                }
            }
    }

    /**
     * Posts the item, takes loggedFoodItemId from the reply and fetches that item. The returned
     * FoodItem therefore carries the server's id and values, not the input's.
     */
    suspend fun logFoodItem(item: FoodItem, date: Date, category: SectionCategory): FoodItem {
        return api().logFoodItem(
            date.toPathDate(),
            category,
            FoodItemApiPostModel.withFoodItem(item),
        ).let { modelConverter.translateApiModel(api().getFoodItem(it.loggedFoodItemId)) }
    }

    suspend fun logQuickKcalFoodItem(
        item: QuickKcalItem,
        date: Date,
        category: SectionCategory,
    ): FoodItem {
        // Same post-then-read pattern as logFoodItem, but the read goes through getFoodItem.
        val id = api().logQuickKcalIntake(
            date.toPathDate(),
            category,
            QuickKcalIntakeApiPostModel.withQuickKcalItem(item),
        ).loggedFoodItemId
        return getFoodItem(id)
    }

    suspend fun logQuickKcalActivityItem(item: QuickKcalItem, date: Date): ManualTrainingSession {
        // The burn is stored as an exercise item, so it is read back with getTrainingSession on
        // the same date.
        val id = api().logQuickKcalBurn(
            date.toPathDate(),
            QuickKcalBurnApiPostModel.withQuickKcalItem(item),
        ).loggedExerciseItemId
        return getTrainingSession(date, id)
    }

    suspend fun updateFoodItem(date: Date, category: SectionCategory, item: FoodItem): FoodItem {
        // The update reply is not used; the item is read again by its unchanged id.
        api().updateFoodItem(
            PathDate.from(date),
            category,
            item.id,
            FoodItemApiPostModel.withFoodItem(item),
        )
        return getFoodItem(item.id)
    }

    suspend fun deleteFoodItem(id: Long, date: Date, category: SectionCategory) {
        api().deleteFoodItem(
            date.toPathDate(),
            category,
            id,
        )
    }

    /**
     * The !! makes this throw a NullPointerException when the converted model yields no manual
     * training session.
     */
    suspend fun getTrainingSession(date: Date, id: Long): ManualTrainingSession {
        return modelConverter.translateApiModel(
            api().getTrainingSession(
                date.toPathDate(),
                id,
            ),
        ).toManualTrainingSession()!!
    }

    suspend fun updateActivityItem(date: Date, item: ManualTrainingSession): ManualTrainingSession {
        // The put is followed by a read of the same id and date, so the caller gets the stored
        // session.
        api().updateManualTrainingSession(PathDate.from(date), item.id, ManualTrainingSessionApiPutModel.withTrainingSession(item))
        return getTrainingSession(date, item.id)
    }

    suspend fun logActivityItem(date: Date, item: ManualTrainingSession): ManualTrainingSession {
        // loggedExerciseItemId from the reply is read back on the same date.
        val itemId = api().logTrainingSession(date.toPathDate(), TrainingSessionApiPostModel.withManualTrainingSession(item)).loggedExerciseItemId
        return getTrainingSession(date, itemId)
    }

    suspend fun deleteActivityItem(itemId: Long, date: Date) {
        api().deleteActivityItem(date.toPathDate(), itemId)
    }

    /**
     * The options ask for at most 200 hits, with foodstuffs only and no recipes.
     */
    suspend fun searchForFoodstuff(query: String): List<FoodSearchResult> =
        api().getFoodSearchResults(query, foodstuffSearchOptions()).map { modelConverter.translateApiModel(it) }

    suspend fun searchForRecipe(query: String, filters: Filters? = null): List<FoodSearchResult> {
        // Without filters, only the query and the fixed options are sent. Otherwise each filter
        // category fills its own parameter.
        val result = if (filters == null) {
            api().getRecipes(
                query,
                options = recipeSearchOptions()
            )
        } else {
            api().getRecipes(
                query,
                maxKcal = filters.getFiltersInCategory(MAX_KCAL).firstOrNull { it.intValue > 0 }?.intValue,
                dietFilters = filters.getFiltersInCategory(DIET).map { it.value },
                mealFilters = filters.getFiltersInCategory(MEAL).map { it.value },
                mainIngredientFilters = filters.getFiltersInCategory(MAIN_INGREDIENT).map { it.value },
                themeFilters = filters.getFiltersInCategory(THEME).map { it.value },
                typeOfDishFilters = filters.getFiltersInCategory(TYPE_OF_DISH).map { it.value },
                rating = filters.getFiltersInCategory(MIN_RATING).firstOrNull { it.floatValue > 0 }?.floatValue,
                options = recipeSearchOptions()
            )
        }

        return result.map { modelConverter.translateApiModel(it) }
    }

    // Fetches data from the API and converts the API models into app models.

    suspend fun searchForActivity(search: String): List<ActivitySearchResult> {
        // Each converted model is rebuilt as an ActivitySearchResult from id, name, met,
        // isStrength and kcalBurnedIn30Minutes.
        return api().getActivitySearchResults(search, activitySearchOptions()).map {
            modelConverter.translateApiModel(it).run { ActivitySearchResult(id, name, met, isStrength, kcalBurnedIn30Minutes) }
        }
    }

    /**
     * These by-id getters fetch and convert in one step; the converter overload picks the return
     * type.
     */
    suspend fun getFoodstuff(id: Long) = modelConverter.translateApiModel(api().getFoodstuff(id))

    suspend fun getRecipe(id: Long) = modelConverter.translateApiModel(api().getRecipe(id))

    suspend fun getTraining(id: Long) = modelConverter.translateApiModel(api().getTraining(id))

    suspend fun connectBarcodeToFoodstuff(id: Long, gtin: String) {
        api().connectBarcode(id, GtinApiPostModel(gtin))
    }

    /**
     * apply hands back the converted profile itself after reporting plan type, gender and age, so
     * every profile fetch refreshes the tracking user data.
     */
    suspend fun getUserProfile() =
        modelConverter.translateApiModel(
            api().getWeightPlan()
        ).apply {
            tracking.setUserData(this.weightPlan.planType, this.userData.gender, this.userData.age)
        }

    /**
     * The category's name is lowercased with the device's default locale to form the request
     * value; limit is passed through unchanged.
     */
    @SuppressLint("DefaultLocale")
    suspend fun getFoodDiaryHistory(category: SectionCategory, limit: Int) =
        api().getFoodDiaryHistory(category.name.lowercase(Locale.getDefault()), limit).foodItems.map { modelConverter.translateApiModel(it) }

    @SuppressLint("DefaultLocale")
    suspend fun getActivityDiaryHistory(limit: Int) =
        api().getActivityDiaryHistory(limit).exerciseItems.map { modelConverter.translateApiModel(it) }


    //region Menu plan

    suspend fun getMenuPlan(date: Date): Day =
        modelConverter.translateApiModel(
            api().getMenuPlan(PathDate.from(date)),
            UserSettings.initialSettings(),
        )

    //endregion

    //region Foodstuffs

    suspend fun createFoodstuff(foodstuff: FoodstuffApiPostModel): Foodstuff =
        api().createFoodStuff(
            foodstuff,
        ).let { id ->
            getFoodstuff(
                id = id,
            )
        }

    /**
     * Update, then re-read by the same id.
     */
    suspend fun updateFoodstuff(id: Long, foodstuff: FoodstuffApiPostModel): Foodstuff {
        api().updateFoodstuff(
            id,
            foodstuff,
        )
        return getFoodstuff(
            id = id,
        )
    }

    suspend fun deleteFoodstuff(id: Long) {
        api().deleteFoodstuff(
            id,
        )
    }

    //endregion

    //region Recipes

    suspend fun createRecipe(recipe: RecipeApiPostModel): Recipe =
        api().createRecipe(
            recipe,
        ).let { id ->
            getRecipe(
                id = id,
            )
        }

    /**
     * Update, then re-read by the same id.
     */
    suspend fun updateRecipe(id: Long, recipe: RecipeApiPostModel): Recipe {
        api().updateRecipe(
            id,
            recipe,
        )
        return getRecipe(
            id = id,
        )
    }

    suspend fun deleteRecipe(id: Long) {
        api().deleteRecipe(
            id,
        )
    }

    //endregion

    //region Available recipe tags

    suspend fun getAvailableRecipeTags(): Tags =
        modelConverter.translateApiModel(api().getAvailableRecipeTags())

    // Tags of the given category, sorted by name
    suspend fun getAvailableRecipeTags(category: String): List<Tag> =
        getAvailableRecipeTags()
            .getTagsInCategory(category = category)
            .sortedBy { it.name }

    //endregion

    suspend fun searchForRecipeIngredient(query: String): List<FoodSearchResult> {
        // Uses the ingredient options: at most 200 hits, marked as being for recipes.
        val ingredients = api().getFoodstuffs(query, ingredientsSearchOptions())

        // Every result gets amount 100f, replacing whatever amount the converter produced.
        return ingredients.map { modelConverter.translateApiModel(it) }.map { it.copy(amount = 100f) }
    }

    suspend fun uploadRecipeImage(imageUri: Uri, recipeId: Long): Long {
        // toFile throws IllegalArgumentException unless the URI has the file scheme.
        val file = imageUri.toFile()

        val bmp = BitmapFactory.decodeFile(file.absolutePath)
        // Passes 2000 and false to scaleDown; only the scaled bitmap's bytes are uploaded, not the
        // file's original bytes.
        val scaledBmp = bmp.scaleDown(2000, false)

        val bmpArray = scaledBmp.toByteArray(true)

        val part =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                RequestBody.create(
                    "image/*".toMediaTypeOrNull(),
                    bmpArray
                )
            )

        api().uploadRecipeImage(recipeId, part)

        // Returns the same id it was given; the upload reply is not read.
        return recipeId
    }

    suspend fun deleteRecipeImage(recipeId: Long) {
        api().deleteRecipeImage(recipeId)
    }

    suspend fun getCalorieTrends(startDate: Date, endDate: Date): CalorieTrends {
        // The API result is returned as is, without going through the converter.
        return api().getKcalTrends(startDate.toPathDate(), endDate.toPathDate())
    }

    suspend fun getMoodHistory(startDate: Date, endDate: Date): MoodHistory {
        val history = api().getMoodHistory(startDate.toPathDate(), endDate.toPathDate())

        // Keeps moods at or after midnight starting startDate and strictly before midnight
        // following endDate. With start 5th and end 7th, the window is 5th 00:00 to 8th 00:00, so
        // a mood stamped exactly at 5th 00:00 is kept.
        val filteredMood = history.mood.filter { mood ->
            !mood.day.isBefore(startDate.dateTime.withMillisOfDay(0)) && mood.day.isBefore(
                endDate.dateTime.plusDays(1).withMillisOfDay(0)
            )
        }

        // Only the moods that survived the date window are converted.
        return MoodHistory(
            filteredMood.map { modelConverter.translateApiModel(it) }
        )
    }

    /**
     * The weight's own day chooses the path date, and only its value is posted. logWaist follows
     * the same shape.
     */
    suspend fun logWeight(weight: Weight): LogWeightResult {
        return api().logWeight(
            weight.day.toPathDate(),
            WeightApiPostModel(weightMeasurement = weight.value)
        ).let { modelConverter.translateApiModel(it) }
    }

    suspend fun logWaist(waist: Waist): LogWaistResult {
        return api().logWaist(
            waist.day.toPathDate(),
            WaistApiPostModel(waistMeasurement = waist.value)
        ).let { modelConverter.translateApiModel(it) }
    }


    /**
     * Weight and waist have their own converter methods rather than translateApiModel overloads.
     */
    suspend fun getLatestWeight(): Weight = modelConverter.translateWeightApiModel(api().getLatestWeight())

    suspend fun getLatestWaist(): Waist = modelConverter.translateWaistApiModel(api().getLatestWaist())

    suspend fun getPartialGoals(): PartialGoals = modelConverter.translateApiModel(api().getPartialGoals())

    /**
     * Favourite toggles and rating changes each re-read the recipe or foodstuff afterwards, so the
     * returned model shows the new favourite or rating state.
     */
    suspend fun addRecipeToFavourites(id: Long): Recipe {
        api().addRecipeToFavourites(id)
        return modelConverter.translateApiModel(api().getRecipe(id))
    }

    suspend fun removeRecipeFromFavourites(id: Long): Recipe {
        api().removeRecipeFromFavourites(id)
        return modelConverter.translateApiModel(api().getRecipe(id))
    }

    suspend fun addFoodstuffToFavourites(id: Long): Foodstuff {
        api().addFoodstuffToFavorites(id)
        return modelConverter.translateApiModel(api().getFoodstuff(id))
    }

    suspend fun removeFoodstuffFromFavourites(id: Long): Foodstuff {
        api().removeFoodstuffFromFavorites(id)
        return modelConverter.translateApiModel(api().getFoodstuff(id))
    }

    suspend fun getFoodItem(id: Long): FoodItem {
        return modelConverter.translateApiModel(api().getFoodItem(id))
    }

    suspend fun updateRecipeRating(recipeId: Long, rating: Int): Recipe {
        // The second field of the rating body is always null here.
        api().rateRecipe(recipeId, RecipeRatingApiPostModel(rating, null))
        return modelConverter.translateApiModel(api().getRecipe(recipeId))
    }

    suspend fun removeRecipeRating(recipeId: Long): Recipe {
        api().removeRecipeRating(recipeId)
        return modelConverter.translateApiModel(api().getRecipe(recipeId))
    }

    // Deletes the logged item, then logs a copy of it with id -1 so it is created anew.
    suspend fun recreateFoodItem(
        item: FoodItem,
        deleteCategory: SectionCategory,
        logCategory: SectionCategory,
        deleteDate: Date,
        logDate: Date,
    ): FoodItem {
        // The delete runs first. If the following log call throws, the deleted item is not
        // restored. Separate dates and categories let a caller move an item to another day or
        // section.
        api().deleteFoodItem(
            PathDate.from(deleteDate),
            deleteCategory.copy(),
            item.id,
        )
        return logFoodItem(item.copy(id = -1), logDate, logCategory)
    }

    // Deletes the logged session, then logs a copy of it with id -1 so it is created anew.
    suspend fun recreateTrainingSession(
        session: ManualTrainingSession,
        deleteDate: Date,
        logDate: Date,
    ): ManualTrainingSession {
        // Same delete-then-log order as recreateFoodItem; a failure while logging leaves the old
        // session deleted.
        api().deleteActivityItem(
            PathDate.from(deleteDate),
            session.id,
        )
        return logActivityItem(logDate, session.copy(id = -1))
    }

    suspend fun disconnectBarcodeFromFoodstuff(barcode: String, foodstuffId: Long): Foodstuff {
        // The API takes the foodstuff id first and the barcode second, the reverse of this
        // method's parameters.
        api().disconnectBarcodeFromFoodstuff(foodstuffId, barcode)
        // Re-read so the returned foodstuff no longer lists the barcode as connected.
        val foodstuffApiModel = api().getFoodstuff(foodstuffId)
        return modelConverter.translateApiModel(foodstuffApiModel)
    }

    suspend fun getCurrentHealthConsentTemplate(): HealthConsentTemplate {
        val template = api().getCurrentHealthConsentTemplate()
        return modelConverter.translateApiModel(template)
    }

    suspend fun giveHealthDataConsent(id: String, version: Int) {
        // Giving and declining send identical bodies built from id and version; only the endpoint
        // differs.
        api().giveHealthDataConsent(
            HealthDataConsentApiPostModel(
                templateKey = HealthDataConsentApiPostModel.Key(
                    id = id,
                    ver = version,
                )
            )
        )
    }

    suspend fun declineHealthDataConsent(id: String, version: Int) {
        api().declineHealthDataConsent(
            HealthDataConsentApiPostModel(
                templateKey = HealthDataConsentApiPostModel.Key(
                    id = id,
                    ver = version,
                )
            )
        )
    }

    suspend fun logout(cause: LogoutCause) {
        // Delegated to the session provider with its cause; no ShipApi request is made here.
        sessionProvider.logout(cause)
    }

    suspend fun getArticlesSections(): List<ArticlesSection> {
        // Uses the web client directly, without the cookie step that getArticles performs.
        return webApi().getArticlesSections().map { modelConverter.translateApiModel(it) }
    }

    // region Report Foodstuff

    suspend fun reportFoodstuff(model: ReportFoodstuffApiPostModel) {
        api().reportFoodstuff(model)
    }

    // endregion

    // region User Names

    suspend fun getUserNames(): UserNames {
        // Returned as the API gives it, with no conversion.
        return api().getUserNames()
    }

    // endregion

    // region User Settings

    suspend fun getUserSettings(): UserSettings {
        // Settings are converted on the way in and rebuilt with UserSettingsApiModel.with on the
        // way out.
        return modelConverter.translateApiModel(api().getUserSettings())
    }

    suspend fun saveUserSettings(settings: UserSettings) {
        api().saveUserSettings(UserSettingsApiModel.with(settings))
    }

    // endregion

    companion object {
        /**
         * Category keys matched against Filters.getFiltersInCategory in searchForRecipe.
         */
        private const val DIET = "DIET"
        private const val MEAL = "MEAL"
        private const val MAIN_INGREDIENT = "MAIN_INGREDIENT"
        private const val TYPE_OF_DISH = "TYPE_OF_DISH"
        private const val THEME = "THEME"
        private const val MAX_KCAL = "MAX_KCAL"
        private const val MIN_RATING = "MIN_RATING"

        /**
         * Kept as a string because the option maps are String to String.
         */
        private const val ResponseSize = "200"

        private const val MaxItemCountName = "max"
        private const val IncludeFoodStuff = "includeFoodstuff"
        private const val IncludeRecipes = "includeRecipes"
        private const val ForRecipes = "forRecipes"

        /**
         * Foodstuff search: at most 200 hits, foodstuffs included and recipes excluded.
         */
        fun foodstuffSearchOptions() = buildMap {
            put(MaxItemCountName, ResponseSize)
            put(IncludeFoodStuff, "true")
            put(IncludeRecipes, "false")
        }

        /**
         * Ingredient search sets only the size limit and forRecipes.
         */
        fun ingredientsSearchOptions() = buildMap {
            put(MaxItemCountName, ResponseSize)
            put(ForRecipes, "true")
        }

        fun recipeSearchOptions() = buildMap {
            // Asks the server to include the image and tags attributes in recipe hits.
            put("wantedResponseAttributes", "image,tags")

            put(MaxItemCountName, ResponseSize)
            // The reverse of the foodstuff options: recipes only.
            put(IncludeFoodStuff, "false")
            put(IncludeRecipes, "true")
        }

        fun activitySearchOptions() = buildMap {
            // Activity search sends only the size limit.
            put(MaxItemCountName, ResponseSize)
        }

        /**
         * size is fixed at 100, and section is added only when it is not null.
         */
        fun wellobeArticlesFeedOptions(section: String?) = buildMap {
            put("size", "100")
            put("wellobe_paywall", "member-only|automatic")
            if (section != null) put("section", section)
        }

        /**
         * Same as the options above but without the paywall entry.
         */
        fun vektklubbArticlesFeedOptions(section: String?) = buildMap {
            put("size", "100")
            if (section != null) put("section", section)
        }
    }
}

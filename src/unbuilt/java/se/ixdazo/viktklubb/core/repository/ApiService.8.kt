package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.ExperimentApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenuSettingsApiModel
import se.ixdazo.viktklubb.core.network.model.post.AlternativeMealApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitSyncPostModel
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMealsResult
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SyncGoogleFitResult

/**
 * Every request goes through makeApiCall with the shared client, and API models are converted to
 * app models inside that call.
 */
class ApiService(
    private val modelConverter: ApiModelConverter,
    private val apiClient: RetrofitClient<ShipApi>,
) {

    suspend fun syncGoogleFit(model: GoogleFitSyncPostModel): SyncGoogleFitResult =
        makeApiCall(apiClient = apiClient) {
            modelConverter.translateApiModel(it.syncGoogleFit(model))
        }

    suspend fun getRecipeShareToken(recipeId: Long): String = makeApiCall(apiClient = apiClient) { shipApi ->
        shipApi.getRecipeShareToken(recipeId).link.substringAfterLast("/")
    }

    suspend fun copySharedRecipe(recipeId: Long, newName: String, shareToken: String): Long =
        makeApiCall(apiClient = apiClient) { shipApi ->
            shipApi.copyRecipe(CopySharedRecipePostModel(newName, recipeId, shareToken)).recipeId
        }

    suspend fun getWeeklyMenus(dayInWeek: Date): WeeklyMenus = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getWeeklyMenus(dayInWeek.toPathDate()))
    }

    suspend fun getDailyMenu(dayInWeek: Date): WeeklyMenus = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getDailyMenu(dayInWeek.toPathDate()))
    }

    suspend fun getWeeklyMenuSettings(): WeeklyMenuSettings = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getWeeklyMenuSettings())
    }

    suspend fun saveWeeklyMenuSettings(
        settings: WeeklyMenuSettingsApiModel,
        applyToMenuImmediately: Boolean = false,
    ): Unit = makeApiCall(apiClient = apiClient) {
        it.updateWeeklyMenuSettings(settings, applyToMenuImmediately)
    }

    suspend fun saveAlternativeMeal(
        date: Date,
        mealName: String,
        apiPostModel: AlternativeMealApiPostModel,
    ): Unit = makeApiCall(apiClient = apiClient) {
        it.alternativeMeal(date.toPathDate(), mealName, apiPostModel)
    }

    suspend fun getExperiment(experimentIdentifier: String): ExperimentApiModel = makeApiCall(apiClient = apiClient) {
        it.getExperiment(experimentIdentifier)
    }

    suspend fun getBookmarkedArticlesIds(): List<String> = makeApiCall(apiClient = apiClient) {
        it.getBookmarkedArticlesIds().bookmarks.map { id -> id.toString() }
    }

    /**
     * This makes two requests in order, because the article ids come from the bookmark list.
     */
    suspend fun getBookmarkedArticles(): List<ArticleItem> = makeApiCall(apiClient = apiClient) {
        // The ids are sent as one comma-separated list with each id prefixed, so ids 12 and 34
        // become "v0s12,v0s34".
        val idString = it.getBookmarkedArticlesIds().bookmarks.joinToString(separator = ",") { id -> "v0s$id" }
        it.getArticles(ids = idString).map { article -> modelConverter.translateApiModel(article) }
    }

    suspend fun bookmarkArticle(articleId: String): Unit = makeApiCall(apiClient = apiClient) {
        // toLong throws NumberFormatException for a non-numeric id before any request is made.
        it.bookmarkArticle(articleId.toLong())
    }

    suspend fun removeBookmarkFromArticle(articleId: String): Unit = makeApiCall(apiClient = apiClient) {
        it.removeBookmarkFromArticle(articleId.toLong())
    }

    suspend fun setDayDone(day: Date, done: Boolean): ReceivedGratifications =
        makeApiCall(apiClient = apiClient) { shipApi ->
            if (done) {
                if (shipApi.setDayDone(day.toPathDate())) {
                    // Pending gratifications are fetched only when the server confirms the day as
                    // done. Otherwise the result is empty.
                    getPendingGratifications()
                } else {
                    ReceivedGratifications(emptyList())
                }
            } else {
                // Marking a day not done never yields gratifications.
                shipApi.setDayNotDone(day.toPathDate())
                ReceivedGratifications(emptyList())
            }
        }

    suspend fun setMealsSkippedStatus(
        day: Date,
        statuses: Map<SectionCategory, Boolean>,
    ): Unit = makeApiCall(apiClient = apiClient) {
        it.setMealsSkippedStatus(
            day = day.toPathDate(),
            mealStatuses = statuses.map { (category, skipped) ->
                SetMealSkippedModel(
                    meal = category.name.lowercase(),
                    skipped = skipped,
                )
            },
        )
    }

    suspend fun getPendingGratifications(): ReceivedGratifications = makeApiCall(apiClient = apiClient) {
        // A missing gratification list is treated as an empty one.
        it.getPendingGratifications().gratifications
            ?.map { gratification -> modelConverter.translateApiModel(gratification, true) }
            .orEmpty()
            .let { gratifications -> ReceivedGratifications(gratifications = gratifications) }
    }

    suspend fun getSuggestedMeals(meal: SectionCategory): SuggestedMealsResult = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getSuggestedMeals(meal))
    }

}

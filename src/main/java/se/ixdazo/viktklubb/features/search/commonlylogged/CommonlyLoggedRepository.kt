/*
 * Builds the row models for the commonly logged lists of food, recipes and activities, using diary
 * history fetched from the API. It formats each row's description through UtilsRepository, and it
 * gets empty-list texts, toasts and localized names from ContextResourcesProvider. It also picks
 * the analytics EventOrigin for a log action from the search query and the fast-log flag. Every
 * row it builds shows the fast-log button and starts out not yet fast-logged.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import java.security.InvalidParameterException
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.FoodItemVHM
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.SectionCategory

class CommonlyLoggedRepository(private val api: ApiService, private val utils: UtilsRepository, private val res: ContextResourcesProvider) {
    suspend fun frequentlyLoggedFoodstuffAndRecipes(category: SectionCategory, day: Date): Pair<List<FoodItemVHM>, List<FoodItemVHM>> {
        // A single history call feeds both lists, and every entry is copied with id set to -1
        // before it is split.
        val history = api.getFoodDiaryHistory(category, 100).map { it.copy(id = -1) }
        // Each entry goes to exactly one list by isRecipe, and order is kept: history [A food, B
        // recipe, C food] gives ([A, C], [B]).
        val foodInfos = history
            .filterNot { it.isRecipe }
            .map { transformFoodItem(it, EventOrigin.button("Commonly logged item view"), EventOrigin.button("Commonly logged fast log")) }
        val recipesInfos = history
            .filter { it.isRecipe }
            .map { transformFoodItem(it, EventOrigin.button("Commonly logged item view"), EventOrigin.button("Commonly logged fast log")) }
        return Pair(foodInfos, recipesInfos)
    }

    /**
     * Commonly logged rows cannot be deleted here, so the delete action is hidden.
     */
    private fun transformFoodItem(foodItem: FoodItem, logEventOrigin: EventOrigin, fastLogEventOrigin: EventOrigin) =
        FoodItemVHM(foodItem, utils.getFoodItemDescriptionHtmlAsSpanned(foodItem), showDeleteAction = false, showFastLogButton = true, isFastLogged = false, logEventOrigin = logEventOrigin, fastLogEventOrigin = fastLogEventOrigin)

    fun getEmptyFoodListText(): String = res.getString(R.string.label_commonly_loged_food_empty_section_header)

    /**
     * Each activity row is given the requested day as its dayDate.
     */
    suspend fun frequentlyLoggedActivities(day: Date): List<ActivityItemViewHolderModel> =
        api.getActivityDiaryHistory(50).map { transformActivityItem(it, day) }

    private fun transformActivityItem(activityItem: ManualTrainingSession, day: Date): ActivityItemViewHolderModel =
        ActivityItemViewHolderModel(
            description = utils.getActivityItemDescriptionHtml(activityItem),
            activityItem = activityItem,
            sourceAppName = res.getExternalActivitySourceAppName(activityItem.externalActivitySource),
            isFastLogged = false,
            dayDate = day,
            showFastLogButton = true
        )

    fun getEmptyActivitiesListText(): String = res.getString(R.string.label_commonly_loged_activities_empty_section_header)

    fun showItemLoggedToast(category: SectionCategory) {
        // The category name is lowercased in the current locale before it is put into the toast
        // text.
        val infoTextLocalizedCategoryName = res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
        res.showInfoToast(R.drawable.ic_check_white_24dp, res.getString(R.string.label_logged_into_toast, infoTextLocalizedCategoryName), isLong = false)
    }

    fun showItemDeletedToast() {
        res.showInfoToast(R.drawable.ic_check_white_24dp, res.getString(R.string.label_item_deleted_info_toast), isLong = false)
    }

    /**
     * A null query counts as empty. A non-empty query gives a search origin and an empty one gives
     * a button origin, while fastLog picks the label. For example, query "" with fastLog true
     * gives button("Commonly logged fast log").
     */
    internal fun getEventOriginForLogging(query: String?, fastLog: Boolean) = when {
        (!query.isNullOrEmpty() && fastLog) -> EventOrigin.search("Commonly logged fast log")
        (query.isNullOrEmpty() && fastLog) -> EventOrigin.button("Commonly logged fast log")
        (!query.isNullOrEmpty()) -> EventOrigin.search("Commonly logged item view")
        (query.isNullOrEmpty()) -> EventOrigin.button("Commonly logged item view")
        else -> throw InvalidParameterException()
    }
}

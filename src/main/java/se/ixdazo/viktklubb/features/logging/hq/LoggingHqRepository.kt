/*
 * Loads the logging screen's quick-pick lists from the API. These are recent food and activity
 * history, cut to five entries with a flag for whether more exist, and the planned menu items for
 * one meal. Every returned item is a copy with id set to -1, and the food lists put recipes first.
 * Two further helpers show confirmation toasts through resources after an item is logged or
 * deleted.
 */
package se.ixdazo.viktklubb.features.logging.hq

import android.annotation.SuppressLint

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale

class LoggingHqRepository(repositories: Repositories) : BaseRepository(repositories) {

    /**
     * Sorting runs before take(5), so recipes win the five slots. sortedBy is stable, so the API
     * order is kept within each group. Example: if 6 items come back, 5 are kept and isMore is
     * true. With 5 or fewer, isMore is false.
     */
    suspend fun getFrequentlyLoggedFoodItems(category: SectionCategory): FrequentlyLoggedFood =
        api.getFoodDiaryHistory(category, 6)
            // copies get id -1
            .map { item -> item.copy(id = -1) }
            // show recipes (if any) first
            .sortedBy { item -> !item.isRecipe }
            .let { items ->
                val allItems = items.take(5)
                FrequentlyLoggedFood(allItems, items.size > allItems.size)
            }

    /**
     * mapNotNull drops entries that cannot become a session before the count, so isMore only
     * reflects sessions that can be shown.
     */
    suspend fun getFrequentlyLoggedActivityItems(): FrequentlyLoggedActivities =
        api.getActivityDiaryHistory(6)
            .mapNotNull { item -> item.toManualTrainingSession() }
            // copies get id -1
            .map { item -> item.copy(id = -1) }
            .let { items ->
                val allItems = items.take(5)
                FrequentlyLoggedActivities(allItems, items.size > allItems.size)
            }

    suspend fun getMenuFood(category: SectionCategory, date: Date): MenuFoodItems =
        api.getMenuPlan(date).let { day ->
            MenuFoodItems(
                day.meals.requireMeal(category).foodItems
                    // copies get id -1
                    .map { item -> item.copy(id = -1) }
                    // show recipes (if any) first
                    .sortedBy { item -> !item.isRecipe },
                day.diet.calorieRestricted
            )
        }

    @SuppressLint("DefaultLocale")
    fun showItemLoggedToast(category: SectionCategory) {
        // The name is lowercased so it reads as part of the toast sentence.
        val categoryName = resources.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
        resources.showInfoToast(
            R.drawable.ic_check_white_24dp,
            resources.getString(R.string.label_logged_into_toast, categoryName),
            false
        )
    }

    fun showItemDeletedToast() {
        resources.showInfoToast(
            R.drawable.ic_delete_white_24dp,
            resources.getString(R.string.label_item_deleted_info_toast),
            false
        )
    }

    data class FrequentlyLoggedFood(
        val foodItems: List<FoodItem>,
        val isMore: Boolean
    )

    data class FrequentlyLoggedActivities(
        val activityItems: List<ManualTrainingSession>,
        val isMore: Boolean
    )

    companion object
}

/*
 * Saves foods picked from search into the local database and turns stored rows into list models
 * with formatted amount and kcal text. Saving reuses a stored row matched by food id, resource
 * type and, if given, meal category, or builds a new row from the search result, then inserts it.
 * Reads filter by resource type and an optional meal category. Favourite changes are copied onto
 * every stored row of a food.
 */
package se.ixdazo.viktklubb.features.leatestsearches

import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestFoodSearchUiModel
import se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM
import se.ixdazo.viktklubb.core.localdatabase.LatestFoodSearch
import se.ixdazo.viktklubb.core.localdatabase.LocalDatabase
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.UnitFormatter

class LatestSearchesRepository(
    private val db: LocalDatabase,
    private val uf: UnitFormatter,
) {

    suspend fun persistFoodSearchResult(
        searchResult: FoodSearchResult,
        mealCategory: SectionCategory? = null,
    ) {
        // A row that is already stored is inserted again unchanged, so its lastDisplayed keeps the
        // old value and only a new row gets the current time. An empty brand is stored as null.
        val existingItem = getExistingFoodSearchItem(
            searchResult.id,
            mealCategory,
            searchResult.searchResourceType
        ) ?: LatestFoodSearch(
            foodId = searchResult.id,
            name = searchResult.name,
            brand = searchResult.brandName.ifEmpty { null },
            searchResourceType = searchResult.searchResourceType,
            lastDisplayed = Date.now(),
            amount = searchResult.amount,
            localUnitName = searchResult.unit.localName,
            kcal = searchResult.kcal,
            imageUrl = searchResult.image?.thumbnailUrl,
            mealCategory = mealCategory,
            favourite = searchResult.isFavourite,
            userFood = searchResult.isUserFood(),
            genericFoodstuff = searchResult.isGenericFoodstuff()
        )
        db.latestSearchDao().insertFoodSearch(existingItem)
    }

    suspend fun getExistingFoodSearchItem(
        foodId: Long,
        mealCategory: SectionCategory? = null,
        searchResourceType: SearchResourceType? = null,
    ): LatestFoodSearch? {
        // Without a resource type nothing is looked up and null is returned, even when a meal
        // category is given. Without a category, the lookup matches only id and resource type.
        return if (mealCategory != null && searchResourceType != null) {
            db.latestSearchDao().getFoodSearch(foodId, mealCategory, searchResourceType)
        } else if (searchResourceType != null) {
            db.latestSearchDao().getFoodSearch(foodId, searchResourceType)
        } else {
            null
        }
    }

    fun makeViewHolderModel(entity: LatestFoodSearch, position: Int): LatestFoodSearchResultVHM {

        // The amount text ends with the local unit name. makeLatestFoodstuffSearchUIModel uses the
        // same formatting, so both list forms show identical amount and kcal text.
        val formattedAmount = uf.formatNumber(
            entity.amount,
            1,
            suffix = entity.localUnitName
        )
        val formattedKcal = uf.kcal(entity.kcal)

        return LatestFoodSearchResultVHM(entity, position, formattedAmount, formattedKcal)
    }

    fun makeLatestFoodstuffSearchUIModel(
        latestSearch: LatestFoodSearch,
        adapterPosition: Int
    ): LatestFoodSearchUiModel.Foodstuff {
        // A missing brand becomes an empty string here, the reverse of persistFoodSearchResult,
        // which stores an empty brand as null.
        return LatestFoodSearchUiModel.Foodstuff(
            id = latestSearch.foodId,
            position = adapterPosition,
            latestSearch = latestSearch,
            contentName = latestSearch.name,
            descriptionAmount = uf.formatNumber(
                latestSearch.amount,
                1,
                suffix = latestSearch.localUnitName
            ),
            descriptionKcal = uf.kcal(latestSearch.kcal),
            descriptionBrand = latestSearch.brand ?: ""
        )
    }

    suspend fun getLatestFoodSearches(
        searchResourceType: SearchResourceType,
        mealCategory: SectionCategory? = null,
    ): List<LatestFoodSearch> {
        // A null meal category switches to the DAO query that takes only the resource type.
        return if (mealCategory != null) {
            db.latestSearchDao().getLatestFoodSearches(searchResourceType, mealCategory)
        } else {
            db.latestSearchDao().getLatestFoodSearches(searchResourceType)
        }
    }

    /**
     * Writes a copy with only the last-displayed date replaced by now.
     */
    suspend fun bumpUpDisplayDate(entity: LatestFoodSearch) {
        db.latestSearchDao().updateFoodSearch(
            entity.copy(
                lastDisplayed = Date.now()
            )
        )
    }

    suspend fun updateFavouriteState(
        foodId: Long,
        favourite: Boolean
    ) {
        // Every row returned for the food id is rewritten separately with only the favourite flag
        // changed. An empty result writes nothing.
        db.latestSearchDao().getLatestFoodSearches(foodId).forEach {
            db.latestSearchDao().updateFoodSearch(
                it.copy(favourite = favourite)
            )
        }
    }
}

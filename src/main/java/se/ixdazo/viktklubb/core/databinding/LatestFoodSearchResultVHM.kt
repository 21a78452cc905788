/*
 * Turns one stored recent food search into a list row model whose display values are all computed
 * from latestSearch each time they are read, so nothing is cached. isTheSame and isContentTheSame
 * let a list diff tell moved rows from changed ones. A click handler is attached after
 * construction and receives this model when onItemClicked() runs.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.localdatabase.LatestFoodSearch
import se.ixdazo.viktklubb.model.FoodStatuses
import se.ixdazo.viktklubb.model.SearchResourceType

data class LatestFoodSearchResultVHM(
    val latestSearch: LatestFoodSearch,
    val position: Int,
    val descriptionAmount: String,
    val descriptionKcal: String
) : ViewHolderModel {

    /**
     * Rows match by food id alone, so the same food with a new position or description text counts
     * as a changed row, not a new one.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean =
        other is LatestFoodSearchResultVHM && this.foodId == other.foodId

    /**
     * Data-class equality compares only the four constructor values, so the click handler declared
     * in the body never affects this result.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        this == other

    val foodId: Long get() = latestSearch.foodId

    val name: String get() = latestSearch.name

    /**
     * Empty when the brand is null, otherwise a bullet before the brand, e.g. brand Oat gives "•
     * Oat".
     */
    val descriptionBrand: String
        get() =
            latestSearch.brand?.let { brand -> "\u2022 $brand" }.orEmpty()

    var onItemClicked: ((LatestFoodSearchResultVHM) -> Unit)? = null

    fun onItemClicked() {
        onItemClicked?.invoke(this)
    }

    val imageUrl: String? get() = latestSearch.imageUrl

    val imageViewVisibility: Int
        get() = (latestSearch.searchResourceType == SearchResourceType.RECIPE)
            .toVisibility(true)

    val imageVisibility: Int
        get() = if (imageUrl != null) View.VISIBLE else View.GONE

    /**
     * Shown only for a recipe with no image URL, so an image and this placeholder are never both
     * visible.
     */
    val placeholderVisibility: Int
        get() = if (latestSearch.searchResourceType == SearchResourceType.RECIPE && imageUrl == null) View.VISIBLE else View.GONE

    /**
     * Built anew on every read from three flags of the search; any other FoodStatuses values come
     * from its constructor defaults.
     */
    val foodStatuses: FoodStatuses
        get() = FoodStatuses(
            genericFoodstuff = latestSearch.genericFoodstuff,
            favourite = latestSearch.favourite,
            userFood = latestSearch.userFood
        )

    val genericStatusIconVisibility: Int
        get() = foodStatuses.run {
            (!customizedRecipe && genericFoodstuff).toVisibility(true)
        }

    val favouriteStatusIconVisibility: Int
        get() = foodStatuses.run {
            (!customizedRecipe && favourite).toVisibility(true)
        }

    /**
     * Same rule as the other status icons, plus it stays hidden for a quick-kcal entry.
     */
    val userFoodStatusIconVisibility: Int
        get() = foodStatuses.run {
            (!customizedRecipe && userFood && !quickKcal).toVisibility(true)
        }

}

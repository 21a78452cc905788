/*
 * Adapts a FoodSearchResult into a search result row model for data binding. The row's texts come
 * in already formatted, and visibilities and the rating are derived from the result. A click
 * builds a shared element transition for recipe rows and passes it to the onItemClicked callback,
 * which does nothing until it is assigned. The diffing identity is the search result itself, while
 * content equality also compares the position and the description strings.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.SearchResourceType

data class FoodSearchResultVHM(
    val searchResult: FoodSearchResult,
    val position: Int,
    val descriptionAmount: String,
    val descriptionKcal: String,
    val descriptionBrand: String
) : ViewHolderModel {
    val thumbnailUrl = searchResult.image?.thumbnailUrl

    var onItemClicked: ((FoodSearchResultVHM, SharedElementTransitions) -> Unit)? = null

    val modelId: String = searchResult.id.toString()

    /**
     * A moved row whose position changed is still the same item, but because isContentTheSame
     * compares position too, the row is rebound.
     */
    override fun isTheSame(other: ViewHolderModel) =
        searchResult == (other as? FoodSearchResultVHM)?.searchResult

    override fun isContentTheSame(other: ViewHolderModel) = this == other

    val name: String
        get() = searchResult.name


    val rating: Float
        get() = searchResult.ratingAverage

    val ratingViewVisibility: Int
        get() = if (isRecipe() && rating > 0f)
            View.VISIBLE
        else
            View.GONE

    val imageViewVisibility: Int
        get() = ((searchResult.searchResourceType == SearchResourceType.RECIPE).toVisibility(true))

    val imageVisibility: Int
        get() = if (searchResult.image != null) View.VISIBLE else View.GONE

    /**
     * The placeholder appears only for recipe results that have no image; non-recipe results show
     * neither the image container nor the placeholder.
     */
    val placeholderVisibility: Int
        get() = if (searchResult.searchResourceType == SearchResourceType.RECIPE
                && searchResult.image == null) View.VISIBLE else View.GONE

    val kcal: Float
        get() = searchResult.kcal

    fun isRecipe(): Boolean = searchResult.isRecipe()

    val genericStatusIconVisibility
        get() = (searchResult.isGenericFoodstuff().toVisibility(true))

    val favouriteStatusIconVisibility
        get() = (searchResult.isFavourite.toVisibility(true))

    val userFoodStatusIconVisibility
        get() = (searchResult.isUserFood().toVisibility(true))

    /**
     * For a recipe, the row's image view under the shared transition name becomes the animated
     * element; other rows pass an empty set of transitions.
     */
    fun onItemClicked(view: View) {
        val sharedElementTransitions = if (isRecipe()) {
            SharedElementTransitions.with(
                SharedElementTransitionBinding(
                    view = view.findViewById<View>(R.id.imageViewAtFoodItemView),
                    transitionName = view.context.getString(R.string.transition_name_food_image)
                )
            )
        } else {
            SharedElementTransitions.empty()
        }

        onItemClicked?.invoke(this, sharedElementTransitions)
    }
}

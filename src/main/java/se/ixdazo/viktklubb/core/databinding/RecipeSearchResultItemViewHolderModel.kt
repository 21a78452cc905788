/*
 * Wraps one recipe search result as a list row model. Its display values are read from the result
 * on each access, except the id and thumbnail, which are fixed at construction. Row identity and
 * content equality drive list diffing. A handler assigned from outside receives this model, its
 * category and day, and a shared-element transition for the row image, which is built when
 * onItemClicked(view) runs.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.SectionCategory

data class RecipeSearchResultItemViewHolderModel(
    val searchResult: RecipeSearchResult,
    val description: Spanned,
    private val category: SectionCategory,
    private val day: Date
) : ViewHolderModel {

    var onItemClicked: ((RecipeSearchResultItemViewHolderModel, SectionCategory, Date, SharedElementTransitions) -> Unit)? =
        null

    val modelId = searchResult.id.toString()

    val name: String
        get() {
            return searchResult.name
        }

    val rating: Float
        get() {
            return searchResult.ratingAverage
        }

    val ratingViewVisibility: Int
        get() {
            // A rating of zero or below hides the rating view, so 0.0 gives GONE and 3.5 gives
            // VISIBLE.
            return if (rating > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val kcal: Float
        get() {
            return searchResult.kcalPerPortion
        }

    val thumbnailUrl: String? = searchResult.image?.thumbnailUrl

    val favouriteStatusIconVisibility
        get() = searchResult.isFavourite.toVisibility(true)

    val userFoodStatusIconVisibility
        get() = searchResult.isUserFood.toVisibility(true)

    override fun isTheSame(other: ViewHolderModel): Boolean {
        val otherViewHolderModel = other as? RecipeSearchResultItemViewHolderModel

        // A model of another type casts to null, and comparing the search result with null gives
        // false.
        return searchResult == otherViewHolderModel?.searchResult
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Data class equality covers only the constructor properties, so the assigned click
        // handler never changes the outcome.
        return this == other
    }

    fun onItemClicked(view: View) {
        // The clicked view must contain this image view, because the lookup result is held as
        // non-null.
        val sharedImage: View = view.findViewById(R.id.imageViewAtFoodSearchResultItemView)
        val foodImageTransitionName = view.context.getString(R.string.transition_name_food_image)
        // With no handler assigned, the click does nothing.
        onItemClicked?.invoke(
            this,
            category,
            day,
            SharedElementTransitions.with(
                SharedElementTransitionBinding(
                    sharedImage,
                    foodImageTransitionName
                )
            )
        )
    }

    companion object {
        fun create(
            searchResult: RecipeSearchResult,
            descriptionHtml: Spanned,
            category: SectionCategory,
            day: Date
        ) =
            RecipeSearchResultItemViewHolderModel(searchResult, descriptionHtml, category, day)
    }
}

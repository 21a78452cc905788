/*
 * Backs one featured-recipe row in a data-binding list. It derives the image URL, cooking-time
 * text and favourite-icon visibility from the recipe fields. On click, it builds an image
 * transition and passes itself and that transition to the onClicked callback, which must be set
 * beforehand.
 */
package se.ixdazo.viktklubb.features.recipes.featured

import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.FoodImage
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.utils.UnitFormatter

data class FeaturedRecipeViewHolderModel(
    val recipeId: Long,
    val position: Int,
    val name: String,
    val kcalHtmlText: String,
    val averageRating: Float,
    val cookingTimeInMinutes: Int,
    val image: FoodImage?,
    val unit: AmountUnit,
    val tags: List<Tag>,
    val bottomSeparatorVisibility: Int = View.VISIBLE,
    val isFavourite: Boolean,
) : ViewHolderModel, KoinComponent {

    private val resources: ContextResourcesProvider by inject()

    private val unitFormatter:UnitFormatter by inject()

    var onClicked: ((FeaturedRecipeViewHolderModel, SharedElementTransitions) -> Unit)? = null

    /**
     * Rows are matched by recipeId alone. The content check below uses data-class equality, which
     * compares only constructor properties, so onClicked and the injected fields are ignored.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean =
        other is FeaturedRecipeViewHolderModel && this.recipeId == other.recipeId

    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other

    val imageUrl
        get() = image?.highResUrl

    /**
     * Zero or negative minutes show "..."; for example, 25 is formatted through unitFormatter.min.
     */
    val cookingTimeText
            get() = if (cookingTimeInMinutes > 0) unitFormatter.min(cookingTimeInMinutes) else "..."

    val favouriteStatusIconVisibility
            get() = isFavourite.toVisibility(true)

    fun onClicked(view: View) {

        // Only rows with an image get a shared element: the clicked row's image view, paired with
        // the image transition name. Rows without one pass an empty transition set.
        val sharedElementTransition =
            if (image != null) {
                SharedElementTransitions.with(
                    SharedElementTransitionBinding(
                        view = view.findViewById(R.id.imageAtFeaturedRecipeView),
                        transitionName = resources.getString(R.string.transition_name_food_image),
                    )
                )
            } else {
                SharedElementTransitions.empty()
            }
        // With no callback set, the click does nothing.
        onClicked?.invoke(this, sharedElementTransition)
    }
}

/*
 * Maps list models to row layouts for the featured-recipes list.
 */
package se.ixdazo.viktklubb.features.recipes.featured

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class FeaturedRecipesAdapter : BaseDataBindingAdapter() {

    override fun getItemViewType(position: Int): Int {
        // Featured recipe models use view_featured_recipe; any other model falls back to the base
        // adapter's view type.
        return when (getItem(position)) {
            is FeaturedRecipeViewHolderModel -> R.layout.view_featured_recipe
            else -> super.getItemViewType(position)
        }
    }
}

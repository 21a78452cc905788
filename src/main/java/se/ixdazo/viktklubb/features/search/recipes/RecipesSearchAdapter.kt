/*
 * Recipe search list adapter that gives the empty-results row its own layout, using the layout id
 * as the view type; other items keep the base types.
 */
package se.ixdazo.viktklubb.features.search.recipes

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class RecipesSearchAdapter : BaseDataBindingAdapter() {
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is RecipeSearchEmptyStateVHM) {
            R.layout.view_empty_filtered_recipes_info
        } else {
            super.getItemViewType(position)
        }
    }
}

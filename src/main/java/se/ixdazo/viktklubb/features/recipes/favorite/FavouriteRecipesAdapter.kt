/*
 * Binds favourite recipe rows using only the inherited data-binding adapter behaviour.
 */
package se.ixdazo.viktklubb.features.recipes.favorite

import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class FavouriteRecipesAdapter : BaseDataBindingAdapter()

/*
 * Declares the user recipes list adapter; all behaviour comes from BaseDataBindingAdapter.
 */
package se.ixdazo.viktklubb.features.recipes.user

import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class UserRecipesAdapter : BaseDataBindingAdapter()

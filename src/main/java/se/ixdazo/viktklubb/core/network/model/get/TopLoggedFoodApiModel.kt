/*
 * Keeps counted foodstuff items and recipe items in separate non-null lists.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class TopLoggedFoodApiModel(
	val foodstuffs: List<TopLoggedItemApiModel>,
	val recipes: List<TopLoggedItemApiModel>
)

/*
 * Pairs a non-null food with an integer count and uses data class equality.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class TopLoggedItemApiModel(
	val count: Int,
	val food: FoodApiModel
)

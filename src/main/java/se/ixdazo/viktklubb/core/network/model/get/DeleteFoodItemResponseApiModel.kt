/*
 * Carries the gratifications returned after a food item is deleted. empty() builds one with none.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class DeleteFoodItemResponseApiModel(
	val gratifications: List<GratificationApiModel>? = emptyList()
) {
	companion object {
		fun empty(): DeleteFoodItemResponseApiModel = DeleteFoodItemResponseApiModel(emptyList())
	}
}

/*
 * Response holding an optional list of gratifications, which defaults to empty.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UpdateFoodItemResponseApiModel(
    val gratifications: List<GratificationApiModel>? = emptyList()
)

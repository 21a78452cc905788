/*
 * Holds one food entry's id, name, type and favourite flag; brand and kcal per 100 g may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class FavouriteFoodstuffSearchResultApiModel(
    val id: Long,
    val name: String,
    val brandName: String?,
    val kcalPer100g: Float?,
    val isFavourite: Boolean,
    val foodType: String,
)

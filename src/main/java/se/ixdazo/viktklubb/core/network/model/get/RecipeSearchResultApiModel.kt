/*
 * Holds one recipe search hit from the network, where rating, calories per portion, images and
 * food type may each be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

import se.ixdazo.viktklubb.model.FoodType

data class RecipeSearchResultApiModel(
    val id: Long,
    val name: String,
    val ratingAverage: Float?,
    val kcalPerPortion: Float?,
    val isFavourite: Boolean,
    val images: List<ImageApiModel>?,
    val foodType: FoodType?
)

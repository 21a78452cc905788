/*
 * Describes one food search hit with name, brand, kcal, ratings, tags, images and FoodType.
 */
package se.ixdazo.viktklubb.core.network.model.get

import se.ixdazo.viktklubb.model.FoodType

/**
 * Name, kcal, resType and foodType are required, and isFavourite is false unless passed.
 */
data class FoodSearchResultApiModel(
    val id: Long,
    val name: String,
    val brandName: String?,
    val kcal: Float,
    val rating: Float?,
    val ratingAverage: Float?,
    val cookingTime: Int?,
    val resType: String,
    val tags: TagsApiModel?,
    val images: List<ImageApiModel>?,
    val foodType: FoodType,
    val isFavourite: Boolean = false
)

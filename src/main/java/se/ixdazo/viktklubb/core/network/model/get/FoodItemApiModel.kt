/*
 * Carries one food item from a network response, with its nested food data.
 */
package se.ixdazo.viktklubb.core.network.model.get

/**
 * Only amount, food, foodItemId and position are non-null.
 */
data class FoodItemApiModel(
    val amount: Float,
    val food: FoodApiModel,
    val foodItemId: Long,
    val kcal: Float?,
    val position: Int,
    val rating: Float?,
    val ratingAverage: Float?,
    val unit: String?,
    val fatGrams: Float?,
    val carbsGrams: Float?,
    val proteinGrams: Float?,
    val alcoholGrams: Float?
)

/*
 * One recipe ingredient: its foodstuff, nullable amount with unit and position in the recipe;
 * displayAmount defaults to true.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class IngredientApiModel(
    val alternativeName: String?,
    val amount: Float?,
    val comment: String?,
    val foodstuff: FoodstuffApiModel,
    val foodstuffId: Long,
    val indexInRecipe: Int,
    val ingredientId: Long,
    val unit: String,
    val displayAmount: Boolean = true
)

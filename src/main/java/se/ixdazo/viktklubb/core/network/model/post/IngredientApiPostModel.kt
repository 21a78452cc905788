/*
 * Describes one recipe ingredient; the foodstuff is referenced only by its numeric id.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class IngredientApiPostModel(
  val alternativeName: String? = null,
  val amount: Float,
  val foodstuff: FoodstuffApiPostModel,
  val indexInRecipe: Int,
  val unit: String
) {
  data class FoodstuffApiPostModel(val id: Long)
}

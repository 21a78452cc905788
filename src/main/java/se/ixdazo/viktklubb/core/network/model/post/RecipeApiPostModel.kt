/*
 * Request body for a recipe with nested steps, ingredients and tags; cooking time is a String,
 * copy defaults to null.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class RecipeApiPostModel(
    val name: String,
    val instructionSteps: List<RecipeInstructionsStepApiPostModel>,
    val cookingTimeMinutes: String,
    val portions: Float,
    val ingredients: List<IngredientApiPostModel>,
    val tags: TagsApiPostModel,
    val copy: CopyInfoApiModel? = null
)

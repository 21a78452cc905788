/*
 * Fetches the recipe with the given id from the view model's repository.
 */
package se.ixdazo.viktklubb.features.deeplink

class RecipeLoader(
    private val model: DeepLinkInterceptorViewModel,
    private val recipeId: Long,
) {
    suspend operator fun invoke() = model.repository.getRecipe(recipeId)
}

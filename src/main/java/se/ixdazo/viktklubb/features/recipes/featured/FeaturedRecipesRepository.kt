/*
 * Fetches featured recipes from the api and maps each one to a card model with its list position,
 * an HTML kcal label, rating, cooking time, image, portion unit and diet tags.
 */
package se.ixdazo.viktklubb.features.recipes.featured

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository

class FeaturedRecipesRepository(repositories: Repositories) : BaseRepository(repositories) {
    /**
     * Positions come from mapIndexed and start at 0. For example, the third recipe with 250 kcal
     * gets position 2 and the text "1 ", the generic_port string, " ∙ <b>", the formatted 250 and
     * "</b>". Tags are kept only when their category is exactly "DIET".
     */
    suspend fun getFeaturedRecipes(): List<FeaturedRecipeViewHolderModel> =
        api
            .getFeaturedRecipes()
            .mapIndexed { position, recipe ->
                FeaturedRecipeViewHolderModel(
                    recipeId = recipe.id,
                    position = position,
                    name = recipe.name,
                    kcalHtmlText = "1 " + resources.getString(R.string.generic_port) +
                            " \u2219 <b>" + units.formatter.kcal(recipe.kcal) + "</b>",
                    averageRating = recipe.ratingAverage,
                    cookingTimeInMinutes = recipe.cookingTime,
                    image = recipe.image,
                    unit = units.getPortionAmountUnit(),
                    tags = recipe.tags.filter { tag -> tag.category == "DIET" },
                    isFavourite = recipe.isFavourite
                )
            }
}

package se.ixdazo.viktklubb.features.recipes.featured

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository

class FeaturedRecipesRepository(repositories: Repositories) : BaseRepository(repositories) {
    suspend fun getFeaturedRecipes(): List<FeaturedRecipeViewHolderModel> =
        api
            .getFeaturedRecipes()
            .map {
                FeaturedRecipeViewHolderModel(
                    recipeId = it.id,
                    recipeName = it.name,
                    portionAndEnergyInfo = "1 " + resources.getString(R.string.generic_port) +
                            " \u2219 <b>" + units.formatter.kcal(it.kcal) + "</b>",
                    rating = it.ratingAverage,
                    cookingTimeInMinutes = it.cookingTime,
                    imageUrl = it.image,
                    portionAmountUnit = units.portionAmountUnit,
                    tags = it.tags.filter { tag -> tag.category == "DIET" }
                )
            }
}

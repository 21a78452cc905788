package se.ixdazo.viktklubb.features.recipes.featured

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository

class FeaturedRecipesRepository(repositories: Repositories) : BaseRepository(repositories) {
    suspend fun getFeaturedRecipes(): List<FeaturedRecipeViewHolderModel> =
        api
            .getFeaturedRecipes()
            .mapIndexed { position, it ->
                FeaturedRecipeViewHolderModel(
                    recipeId = it.id,
                    position = position,
                    name = it.name,
                    kcalHtmlText = "1 " + resources.getString(R.string.generic_port) +
                            " \u2219 <b>" + units.formatter.kcal(it.kcal) + "</b>",
                    averageRating = it.ratingAverage,
                    cookingTimeInMinutes = it.cookingTime,
                    image = it.image,
                    unit = units.getPortionAmountUnit(),
                    tags = it.tags.filter { tag -> tag.category == "DIET" },
                    isFavourite = it.isFavourite
                )
            }
}

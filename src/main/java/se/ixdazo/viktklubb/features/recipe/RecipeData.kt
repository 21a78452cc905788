/*
 * Bundles a recipe with the featured-recipe models shown as its related recipes.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel
import se.ixdazo.viktklubb.model.Recipe

data class RecipeData(
    val recipe: Recipe,
    val relatedRecipes: List<FeaturedRecipeViewHolderModel>,
)

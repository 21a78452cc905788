/*
 * Requests the recipe ingredients manager, carrying the current ingredients together with the
 * meal, day, base and current portion counts, and the recipe creator mode.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.SectionCategory

class RequestRecipeIngredientsManager(
        val currentIngredients: List<Ingredient>, val meal: SectionCategory,
        val day: Date, val recipeBasePortions: Float, val recipePortions: Float,
        val mode: RecipeCreatorModel.Mode)

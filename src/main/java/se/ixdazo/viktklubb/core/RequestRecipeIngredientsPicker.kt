/*
 * Requests the recipe ingredients picker; here portions is an Int, while base portions stay a
 * Float as elsewhere.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.model.Ingredient

class RequestRecipeIngredientsPicker(val currentIngredients: List<Ingredient>, val portions: Int,
                                     val recipeBasePortions: Float, val mode: RecipeCreatorModel.Mode)

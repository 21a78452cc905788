/*
 * Requests an ingredients search for the recipe creator, carrying current and base portion counts.
 */
package se.ixdazo.viktklubb.core

class RequestRecipeCreatorIngredientsSearch(
        val openedFromLogRecipe: Boolean, val recipePortions: Float,
        val recipeBasePortions: Float)

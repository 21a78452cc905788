/*
 * Ingredient request built from an existing Ingredient, defaulting to update, carrying its
 * portions alongside the recipe's base portions.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Ingredient

data class IngredientRequestedWithIngredient(
    val ingredient: Ingredient,
    val portions: Float,
    val recipeBasePortions: Float,
    val crudAction: CrudAction = CrudAction.UPDATE,
    val origin: EventOrigin
)

/*
 * Carries an ingredient back with the CRUD action to apply, plus an optional UUID that defaults to
 * null.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Ingredient

data class ReturnIngredientRequested(
    val ingredient: Ingredient,
    val ingredientUUID: String? = null,
    val crudAction: CrudAction
)

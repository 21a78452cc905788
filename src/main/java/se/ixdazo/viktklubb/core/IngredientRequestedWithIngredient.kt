/*
 * Data class pairing an Ingredient with its CrudAction and EventOrigin, so equal field values give
 * equal instances.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Ingredient

data class IngredientRequestedWithIngredient(
    val ingredient: Ingredient,
    val crudAction: CrudAction,
    val eventOrigin: EventOrigin
)

/*
 * Request to add or change a recipe ingredient from a full Foodstuff, defaulting to insert, with
 * an optional scanned GTIN.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff

data class IngredientRequestedWithFoodstuff(
    val foodstuff: Foodstuff,
    val crudAction: CrudAction = CrudAction.INSERT,
    val scannedGtin: String? = null,
    val origin: EventOrigin
)

/*
 * Ingredient request carrying only a foodstuff id and portions, defaulting to insert, with an
 * optional scanned code and origin.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.CrudAction

data class IngredientRequestedWithFoodstuffId(
    val foodstuffId: Long,
    val portions: Float,
    val crudAction: CrudAction = CrudAction.INSERT,
    val scannedCode: String? = null,
    val origin: EventOrigin
)

/*
 * Only foodstuffId and eventOrigin are required; with IngredientRequestedWithFoodstuffId(42L,
 * eventOrigin = o), crudAction becomes INSERT and scannedGtin null.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.CrudAction

data class IngredientRequestedWithFoodstuffId(
    val foodstuffId: Long,
    val crudAction: CrudAction = CrudAction.INSERT,
    private val scannedGtin: String? = null,
    val eventOrigin: EventOrigin
)

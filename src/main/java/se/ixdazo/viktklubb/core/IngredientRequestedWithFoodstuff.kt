/*
 * Data class bundling a Foodstuff, CrudAction, optional scanned GTIN and EventOrigin; generated
 * equality still compares the private scannedGtin.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff

data class IngredientRequestedWithFoodstuff(
    val foodstuff: Foodstuff,
    val crudAction: CrudAction,
    private val scannedGtin: String?,
    val eventOrigin: EventOrigin
)

/*
 * Holds the data for a request to log a foodstuff that is known only by its id, with an optional
 * scanned code and redirect.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * If left out, menuItemId is -1, scannedCode and redirect are null, and the action is INSERT,
 * whereas the FoodItem variant defaults to UPDATE.
 */
data class LogFoodstuffRequestedWithFoodstuffId(
    val foodstuffId: Long,
    val menuItemId: Long = -1,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val crudAction: CrudAction = CrudAction.INSERT,
    val day: Date = Date.now(),
    val redirect: Redirect? = null,
    val scannedCode: String? = null,
    val eventOrigin: EventOrigin
)

/*
 * Carries a food item with a category, day, CRUD action, shared-element transitions, optional
 * redirect and intent flags, and the required event origin.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * A plain class, not a data class, so equality is by identity. An omitted category or day is taken
 * from the clock at construction, and redirect and intentFlags default to null.
 */
class LogRecipeRequestedWithFoodItem(
    val foodItem: FoodItem,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val day: Date = Date.now(),
    val crudAction: CrudAction = CrudAction.UPDATE,
    val transitions: SharedElementTransitions = SharedElementTransitions.empty(),
    val redirect: Redirect? = null,
    val intentFlags: Int? = null,
    val eventOrigin: EventOrigin,
)

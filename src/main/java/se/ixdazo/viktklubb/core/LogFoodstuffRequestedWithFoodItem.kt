/*
 * Holds the data for a request to log an existing food item. Its meal section, action and day can
 * be left out, but the event origin must always be given.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * Omitted defaults are computed at construction: the section comes from the current time of day,
 * the day from Date.now(), and the action is UPDATE.
 */
data class LogFoodstuffRequestedWithFoodItem(
    val foodItem: FoodItem,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val crudAction: CrudAction = CrudAction.UPDATE,
    val day: Date = Date.now(),
    val redirect: Redirect? = null,
    val eventOrigin: EventOrigin
)

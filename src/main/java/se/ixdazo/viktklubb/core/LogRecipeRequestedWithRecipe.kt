/*
 * Carries a recipe, its portion count and an optional menu item id, with a category, day, CRUD
 * action, transitions, redirect, intent flags and event origin.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * portions is nullable but has no default, so every call must pass it. crudAction defaults to
 * INSERT, unlike the food-item variant, which defaults to UPDATE.
 */
class LogRecipeRequestedWithRecipe(
    val recipe: Recipe,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val crudAction: CrudAction = CrudAction.INSERT,
    val day: Date = Date.now(),
    val portions: Float?,
    val menuItemId: Long? = null,
    val transitions: SharedElementTransitions = SharedElementTransitions.empty(),
    val redirect: Redirect? = null,
    val intentFlags: Int? = null,
    val eventOrigin: EventOrigin,
)

/*
 * Identifies a recipe by id, with an optional food item id, plus a category, day, CRUD action,
 * transitions, redirect, intent flags and event origin.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * A data class with value equality and copy(). Only recipeId and eventOrigin lack defaults, and
 * because eventOrigin comes last, callers who skip the defaults must pass it by name.
 */
data class LogRecipeRequestedWithRecipeId(
    val recipeId: Long,
    val foodItemId: Long? = null,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val crudAction: CrudAction = CrudAction.INSERT,
    val day: Date = Date.now(),
    val transitions: SharedElementTransitions = SharedElementTransitions.empty(),
    val redirect: Redirect? = null,
    val intentFlags: Int? = null,
    val eventOrigin: EventOrigin,
)

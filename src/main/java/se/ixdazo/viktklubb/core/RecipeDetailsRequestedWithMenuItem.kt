/*
 * Specialises the recipe-id request for a weekly menu item by adding portions and a menu item id.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * The parent gets empty transitions, a new Redirect.WeeklyMenu each time, then null and false
 * positionally before the event origin.
 */
class RecipeDetailsRequestedWithMenuItem(
    val portions: Float,
    recipeId: Long,
    val menuItemId: Long,
    category: SectionCategory,
    day: Date,
    eventOrigin: EventOrigin
) : RecipeDetailsRequestedWithRecipeId(
    recipeId,
    category,
    day,
    SharedElementTransitions.empty(),
    Redirect.WeeklyMenu(),
    null,
    false,
    eventOrigin
)

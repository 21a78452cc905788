/*
 * Carries a Recipe plus optional context; only recipe and eventOrigin lack defaults, and equality
 * is by reference.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * Defaults are evaluated per construction, so category and day reflect the moment of creation;
 * callers skipping defaults must name eventOrigin.
 */
class RecipeDetailsRequestedWithRecipe(
    val recipe: Recipe,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val day: Date = Date.now(),
    val transitions: SharedElementTransitions = SharedElementTransitions.empty(),
    val redirect: Redirect? = null,
    val intentFlags: Int? = null,
    val eventOrigin: EventOrigin
)

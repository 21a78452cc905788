/*
 * Extends the recipe-id details request with an optional share URL that defaults to null. Like the
 * shared copy variant, it hard-codes true for useCloseAsNavigationButton and forwards every other
 * parameter, including the required eventOrigin, to the parent.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class RecipeDetailsRequestedWithSharedUserRecipeId(recipeId: Long, category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(), day: Date = Date.now(), transitions: SharedElementTransitions = SharedElementTransitions.empty(), redirect: Redirect? = null, intentFlags: Int? = null, val shareUrl: String? = null, eventOrigin: EventOrigin) : RecipeDetailsRequestedWithRecipeId(recipeId, category, day, transitions, redirect, intentFlags, true, eventOrigin)

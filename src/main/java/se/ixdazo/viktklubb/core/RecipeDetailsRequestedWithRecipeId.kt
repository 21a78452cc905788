/*
 * Holds the parameters of a recipe-details request keyed by recipe id. The open class is extended
 * by two shared-recipe variants, and the category and day defaults are evaluated anew each time an
 * instance is constructed.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

open class RecipeDetailsRequestedWithRecipeId(val recipeId: Long, val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(), val day: Date =  Date.now(), val transitions: SharedElementTransitions = SharedElementTransitions.empty(), val redirect: Redirect? = null, val intentFlags: Int? = null, val useCloseAsNavigationButton: Boolean = false, val eventOrigin: EventOrigin)

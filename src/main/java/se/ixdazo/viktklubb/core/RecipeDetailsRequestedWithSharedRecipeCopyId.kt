/*
 * Extends the recipe-id details request with recipe-saved popup data, which is required. It
 * forwards its other parameters unchanged to the parent but always passes true for
 * useCloseAsNavigationButton, so this kind of request cannot turn that flag off.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class RecipeDetailsRequestedWithSharedRecipeCopyId(recipeId: Long, category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(), day: Date = Date.now(), transitions: SharedElementTransitions = SharedElementTransitions.empty(), redirect: Redirect? = null, intentFlags: Int? = null, val sharedRecipeSavedPopupData: RecipeActivity.RecipeSavedPopupData, eventOrigin: EventOrigin) : RecipeDetailsRequestedWithRecipeId(recipeId, category, day, transitions, redirect, intentFlags, true, eventOrigin)

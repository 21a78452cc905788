/*
 * Requests a recipe search, with all its parameters in one RecipesSearchParams object.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchParams

class RecipesSearchRequested(val params: RecipesSearchParams)

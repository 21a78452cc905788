/*
 * Carries the count of loaded search results with its tab title.
 */
package se.ixdazo.viktklubb.core

class RecipeSearchResultsLoaded(val itemsCount: Int, val tabTitle: String)

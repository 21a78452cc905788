/*
 * Pairs an Int item count with a tab title string, both read-only.
 */
package se.ixdazo.viktklubb.core

class FoodstuffSearchResultsLoaded(
    val itemsCount: Int,
    val tabTitle: String
)

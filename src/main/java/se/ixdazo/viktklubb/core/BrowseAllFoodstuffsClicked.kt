/*
 * Carries the search query to use when browsing all foodstuffs.
 */
package se.ixdazo.viktklubb.core

class BrowseAllFoodstuffsClicked(
    val searchQuery: String,
)

/*
 * Plain holder for one search query string, with no behavior.
 */
package se.ixdazo.viktklubb.core

class BrowseAllRecipesClicked(val searchQuery: String)

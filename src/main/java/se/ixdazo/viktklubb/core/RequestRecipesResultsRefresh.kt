/*
 * Singleton with no members; its one shared instance carries no data.
 */
package se.ixdazo.viktklubb.core

object RequestRecipesResultsRefresh

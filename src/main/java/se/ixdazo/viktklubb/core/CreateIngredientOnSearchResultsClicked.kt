/*
 * Singleton object with no fields, methods or state of its own.
 */
package se.ixdazo.viktklubb.core

object CreateIngredientOnSearchResultsClicked

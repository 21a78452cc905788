package se.ixdazo.viktklubb.core

/**
 * Triggered when search query from seach field in searchview is cleared.
 */
object RecipeSearchFieldCleared

/*
 * Holds a recipe URL and a recipe name as given, with neither one checked.
 */
package se.ixdazo.viktklubb.core

class ShareRecipeRequested(val recipeUrl: String, val recipeName: String)

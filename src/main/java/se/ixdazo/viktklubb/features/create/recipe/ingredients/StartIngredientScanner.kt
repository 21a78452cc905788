/*
 * Declares a stateless singleton with no fields, usable as a plain signal.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

object StartIngredientScanner

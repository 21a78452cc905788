/*
 * Holds one read-only Ingredient reference, set at construction and exposed as ingredient.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Ingredient

class RemoveIngredientRequested(val ingredient: Ingredient)

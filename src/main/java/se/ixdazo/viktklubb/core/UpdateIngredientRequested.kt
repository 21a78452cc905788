/*
 * Event carrying an ingredient that a caller wants to have updated.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Ingredient

class UpdateIngredientRequested(val ingredient: Ingredient)

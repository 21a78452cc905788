/*
 * Immutable holder that carries one Ingredient for an add request.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Ingredient

class AddIngredientRequested(val ingredient: Ingredient)

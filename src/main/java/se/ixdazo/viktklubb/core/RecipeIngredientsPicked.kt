/*
 * Carries the picked recipe ingredients as a list, which may be empty.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Ingredient

class RecipeIngredientsPicked(val ingredients: List<Ingredient>)

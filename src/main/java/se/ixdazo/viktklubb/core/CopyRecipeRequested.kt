/*
 * Holder that wraps a single Recipe instance, exposed as recipeToCopy.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Recipe

class CopyRecipeRequested(
    val recipeToCopy: Recipe
)

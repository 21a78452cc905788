/*
 * Carries a picked set of recipe filters as one Filters value.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Filters

class RecipeFiltersPicked(val filters: Filters) {
}

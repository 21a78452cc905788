/*
 * Its code "port" has no entry in UnitFactor.factors, so a lookup there gives null.
 */
package se.ixdazo.viktklubb.core.constants

object RecipeUnits {
    const val PORTION: String = "port"
}

/*
 * Defines four plain string identifiers for special unit cases; unlike Keys, none carries a
 * prefix.
 */
package se.ixdazo.viktklubb.core.constants

object OtherUnits {
    const val CANT_FIND_UNIT: String = "cant_find_unit"
    const val CUSTOM_UNIT: String = "custom_unit"
    const val EMPTY_UNIT: String = "empty_unit"
    const val OTHER_UNIT: String = "other_unit"
}

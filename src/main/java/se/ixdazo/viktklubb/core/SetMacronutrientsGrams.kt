/*
 * Singleton with no members; any reference is the same instance, holding no data.
 */
package se.ixdazo.viktklubb.core

object SetMacronutrientsGrams

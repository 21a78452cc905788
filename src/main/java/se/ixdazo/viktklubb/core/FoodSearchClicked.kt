/*
 * Singleton with no state; the type itself is the only information passed.
 */
package se.ixdazo.viktklubb.core

object FoodSearchClicked

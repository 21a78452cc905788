/*
 * Singleton with no fields, so every reference points to the same instance.
 */
package se.ixdazo.viktklubb.core

object FoodStatisticsClicked

/*
 * Singleton with no state, so every reference is the same instance.
 */
package se.ixdazo.viktklubb.core

object OpenWeightPlanOverview

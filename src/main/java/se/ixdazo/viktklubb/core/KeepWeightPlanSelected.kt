/*
 * Stateless singleton whose single instance is shared by every reference.
 */
package se.ixdazo.viktklubb.core

object KeepWeightPlanSelected

/*
 * Singleton object with no members; every reference points to the one instance.
 */
package se.ixdazo.viktklubb.core

object WeightPlanStarted

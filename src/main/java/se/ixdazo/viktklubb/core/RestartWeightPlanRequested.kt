/*
 * Singleton with no fields, so its presence is the only information it gives.
 */
package se.ixdazo.viktklubb.core

object RestartWeightPlanRequested

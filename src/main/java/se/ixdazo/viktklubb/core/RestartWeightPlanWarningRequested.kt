/*
 * Wraps a single weight plan type; as a plain class, it compares by reference.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.WeightPlanType

class RestartWeightPlanWarningRequested(val planType: WeightPlanType)

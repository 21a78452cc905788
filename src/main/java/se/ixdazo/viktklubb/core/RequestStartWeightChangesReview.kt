/*
 * Bundles a weight plan type with an event origin and holds the values without logic.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.WeightPlanType

class RequestStartWeightChangesReview(
    val planType: WeightPlanType,
    val origin: EventOrigin
)

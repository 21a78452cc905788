/*
 * User attributes attached to tracking events: plan type, gender, age, and a subscription name
 * defaulted from BuildVariants.
 */
package se.ixdazo.viktklubb.core.analytics

import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.WeightPlanType

data class EventUser(
    val planType: WeightPlanType,
    val gender: Gender,
    val age: Int,
    val subscriptionName: String = BuildVariants.trackingSubscriptionName
)

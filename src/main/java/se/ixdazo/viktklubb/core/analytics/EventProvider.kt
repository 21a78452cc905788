/*
 * Identifies the sending app: the SPID client id, with tech-stack and product names defaulted from
 * BuildVariants.
 */
package se.ixdazo.viktklubb.core.analytics

import se.ixdazo.viktklubb.core.variants.BuildVariants

data class EventProvider(
    val spidClientId: String?,
    val techStack: String = BuildVariants.trackingTechProductName,
    val product: String = BuildVariants.trackingProductName
)

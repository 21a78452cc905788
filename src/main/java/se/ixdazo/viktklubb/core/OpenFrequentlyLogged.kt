/*
 * Groups section category, day and event origin for opening frequently logged items; instances
 * compare by identity.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class OpenFrequentlyLogged(
    val category: SectionCategory,
    val day: Date,
    val origin: EventOrigin
)

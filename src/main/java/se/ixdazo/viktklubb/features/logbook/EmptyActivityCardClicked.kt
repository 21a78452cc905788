/*
 * Holds the day of the empty activity card that was tapped.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

data class EmptyActivityCardClicked(
    val day: Date,
)

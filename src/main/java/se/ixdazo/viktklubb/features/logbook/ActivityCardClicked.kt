/*
 * Immutable value holding one Date; equality compares only that day.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

internal data class ActivityCardClicked(
    val day: Date,
)

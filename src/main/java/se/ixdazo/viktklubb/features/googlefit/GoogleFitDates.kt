package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.withTimeAtEndOfDay
import se.ixdazo.viktklubb.model.Date

/**
 * The day bounds the Google Fit reads use: midnight, and the last millisecond of the day.
 */
internal fun Date.atStartOfDay(): Date = dateTime.withTimeAtStartOfDay().toParcelableDate()

internal fun Date.atEndOfDay(): Date = dateTime.withTimeAtEndOfDay().toParcelableDate()

internal val Date.millis: Long get() = milliseconds

/*
 * Wraps a list of weekdays, and nothing here rejects an empty list or repeated entries.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Weekday

class KcalRestrictedDaysChanged(val weekdays: List<Weekday>)

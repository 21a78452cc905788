/*
 * Requests a change of kcal-restricted days, carrying the current weekdays as a list.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Weekday

class RequestChangeKcalRestrictedDays(val currentDays: List<Weekday>)

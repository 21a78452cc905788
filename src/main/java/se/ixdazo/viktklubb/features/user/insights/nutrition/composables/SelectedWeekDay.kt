/*
 * Immutable record pairing a Weekday and its Date with one float value.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

data class SelectedWeekDay(val weekday: Weekday, val date: Date, val value: Float)

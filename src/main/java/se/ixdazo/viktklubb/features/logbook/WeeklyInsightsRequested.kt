/*
 * Wraps one WeeklyInsightsModel; a plain holder with no behaviour of its own.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsModel

class WeeklyInsightsRequested(val model: WeeklyInsightsModel)

/*
 * Wraps one WeeklyInsightsModel in a read-only property named model for later use.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsModel

class ShowWeeklyInsights(val model: WeeklyInsightsModel)

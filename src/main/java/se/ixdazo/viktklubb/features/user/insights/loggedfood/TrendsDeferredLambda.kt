/*
 * Loads calorie trends in one repository call, from startDate through the end of the week
 * containing dateFrom, suspending until they arrive.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date

class TrendsDeferredLambda(
    private val repository: LoggedFoodInsightsRepository,
    private val startDate: Date,
    private val dateFrom: Date
) {
  suspend operator fun invoke(): CalorieTrends = repository.getKcalTrends(
      startDate,
      dateFrom.getWeekEnd()
  )
}

/*
 * Fetches calorie trends for a window that ends with the current week.
 */
package se.ixdazo.viktklubb.features.deeplink

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.CalorieTrends

internal suspend fun DeepLinkInterceptorViewModel.weeklyInsightsCalorieTrends(): CalorieTrends {
    // Moves to this week's Sunday, then to the next midnight minus one millisecond, giving Sunday
    // 23:59:59.999.
    val endDateTime = DateTime.now()
        .withDayOfWeek(DateTimeConstants.SUNDAY)
        .plusDays(1)
        .withMillisOfDay(0)
        .minus(1L)

    // Starts at midnight of the Sunday six weeks earlier.
    val startDateTime =
        endDateTime.minusWeeks(6)
            .withMillisOfDay(0)

    val startDate = startDateTime.toParcelableDate()
    val endDate = endDateTime.toParcelableDate()

    return repository.getKcalTrends(startDate, endDate)
}

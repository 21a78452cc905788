/*
 * Fetches calorie trends for a date range by converting both Joda DateTime bounds with
 * toParcelableDate before calling api.getKcalTrends.
 */
package se.ixdazo.viktklubb.features.logbook

import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.extensions.toParcelableDate

internal suspend fun LogbookRepository.loadCalorieTrends(
    fromDate: DateTime,
    toDate: DateTime
) = api.getKcalTrends(fromDate.toParcelableDate(), toDate.toParcelableDate())

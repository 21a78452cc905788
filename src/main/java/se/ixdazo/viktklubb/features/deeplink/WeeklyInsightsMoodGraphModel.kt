/*
 * Fetches the weekly mood graph data from the view model's repository as it is.
 */
package se.ixdazo.viktklubb.features.deeplink

import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel

internal suspend fun DeepLinkInterceptorViewModel.weeklyInsightsMoodGraphModel(): WeeklyMoodGraphModel {
    return repository.getWeeklyMoodGraphData()
}

package se.ixdazo.viktklubb.features.user.insights.you

import kotlinx.coroutines.Deferred
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.model.CalorieTrends

/**
 * Mood history is awaited here, while kcalTrends arrives already resolved; weekStartDate is passed
 * as sunday.
 */
suspend fun YouViewModel.yourWeekModelDeferred(
    kcalTrends: CalorieTrends,
    moodHistoryDeferred: Deferred<MoodHistory>
): YourWeekCardUIModel = repository.getYourWeekCardUIModel(
    kcalTrends = kcalTrends,
    moodHistory = moodHistoryDeferred.await(),
    sunday = weekStartDate
)

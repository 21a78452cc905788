/*
 * Builds the your-week card model from calorie trends, mood history and the current week start.
 * The class takes both inputs ready. The extension function takes the trends ready but awaits the
 * mood history, so it can be called before that load finishes.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import kotlinx.coroutines.Deferred

private class YourWeekModelDeferred(
    private val viewModel: YouViewModel,
    private val kcalTrends: CalorieTrends,
    private val moodHistory: MoodHistory
) {
    suspend operator fun invoke(): YourWeekCardUIModel = viewModel.repository.getYourWeekCardUIModel(
        last5WeeksTrends = kcalTrends,
        moodHistory = moodHistory,
        startDate = viewModel.weekStartDate
    )
}

/**
 * If the mood-history deferred failed or was cancelled, await rethrows and this call fails with
 * it.
 */
suspend fun YouViewModel.yourWeekModelDeferred(
    kcalTrends: CalorieTrends,
    moodHistoryDeferred: Deferred<MoodHistory>
): YourWeekCardUIModel = repository.getYourWeekCardUIModel(
    last5WeeksTrends = kcalTrends,
    moodHistory = moodHistoryDeferred.await(),
    startDate = weekStartDate
)

package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.model.CalorieTrends

/**
 * Calorie trends and mood history must already be loaded before construction; the week start is
 * read on each call.
 */
private class YourWeekModelDeferred(
    private val viewModel: YouViewModel,
    private val kcalTrends: CalorieTrends,
    private val moodHistory: MoodHistory
) {
    suspend operator fun invoke(): YourWeekCardUIModel = viewModel.repository.getYourWeekCardUIModel(
        kcalTrends = kcalTrends,
        moodHistory = moodHistory,
        weekStartDate = viewModel.weekStartDate
    )
}

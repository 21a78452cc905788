package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel
import se.ixdazo.viktklubb.features.user.partialgoals.mockFirstPartialGoalCardModel
import se.ixdazo.viktklubb.features.user.partialgoals.mockSecondPartialGoalCardModel

data class OngoingPartialGoalTimeline(
    val ongoingGoalProgress: Float,
    val firstCardModel: PartialGoalCardUIModel,
    val secondCardModel: PartialGoalCardUIModel
) {
    companion object {
        /**
         * Fixed sample with progress 0.33 and the first and second mock partial goal cards.
         */
        fun mock() = OngoingPartialGoalTimeline(
            0.33f,
            mockFirstPartialGoalCardModel(),
            mockSecondPartialGoalCardModel()
        )
    }
}

/*
 * Holds four composable lambdas that render OngoingPartialGoalTimeline in different states. Each
 * one starts from OngoingPartialGoalTimeline.mock() and uses copy to swap at most one card, so the
 * rest of the mock stays the same in every variant.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.partialgoals.mockFinalPartialGoalCardModel
import se.ixdazo.viktklubb.features.user.partialgoals.mockProgramStartedPartialGoalCardModel

/** Shared composable content for OngoingPartialGoalTimeline, built from mock data. */
object `ComposableSingletons$OngoingPartialGoalTimelineKt` {
    /**
     * Replaces only the start card, using a program-started card model.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_1: @Composable () -> Unit = {
        OngoingPartialGoalTimeline(model = OngoingPartialGoalTimeline.mock().copy(startCard = mockProgramStartedPartialGoalCardModel()))
    }

    @Suppress("ktlint:standard:function-naming")
    internal val lambda_2: @Composable () -> Unit = {
        OngoingPartialGoalTimeline(model = OngoingPartialGoalTimeline.mock())
    }

    @Suppress("ktlint:standard:function-naming")
    internal val lambda_3: @Composable () -> Unit = {
        OngoingPartialGoalTimeline(model = OngoingPartialGoalTimeline.mock().copy(endCard = mockFinalPartialGoalCardModel()))
    }

    /**
     * Starts from the final card mock, then sets progress to 1f with a reached-goal title and
     * subtitle.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_4: @Composable () -> Unit = {
        OngoingPartialGoalTimeline(model = OngoingPartialGoalTimeline.mock().copy(endCard = mockFinalPartialGoalCardModel().copy(progress = 1f,
            title = "Goal weight",
            subtitle = "Reached 20 nov"
        )))
    }
}

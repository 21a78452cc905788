package se.ixdazo.viktklubb.features.user.insights.steps

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.steps.composables.makeStepsAndDistanceBarGraphsSectionMock

// Content rendered with mock steps and distance data, all other arguments left at their defaults.
val stepsInsightsLambda1 = @Composable {
    // Wrapped as a composable lambda so it can run wherever composable content is expected.
    Content(
        makeStepsAndDistanceBarGraphsSectionMock()
    )
}

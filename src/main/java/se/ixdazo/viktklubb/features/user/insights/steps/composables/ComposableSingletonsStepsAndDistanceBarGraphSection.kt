/*
 * Holds a single stored composable lambda that renders StepsAndDistanceBarGraphsSection with the
 * model from makeStepsAndDistanceBarGraphsSectionMock.
 */
package se.ixdazo.viktklubb.features.user.insights.steps.composables

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsStepsAndDistanceBarGraphSection {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        @Composable {
            StepsAndDistanceBarGraphsSection(
                makeStepsAndDistanceBarGraphsSectionMock(),
            )
        }
}

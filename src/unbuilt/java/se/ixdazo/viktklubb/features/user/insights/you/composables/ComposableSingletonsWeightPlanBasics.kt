/*
 * Keeps two stored composable lambdas, one drawing LoseWeightPlanBasics and one drawing
 * KeepWeightPlanBasics, each given the mock() result of its own UI model type.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable

@Suppress("PrivatePropertyName")
internal object `ComposableSingletons$WeightPlanBasicsKt` {
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            LoseWeightPlanBasics(
                uiModel = LoseWeightPlanBasicsUIModel.mock(),
            )
        }

    val `lambda-2`: @Composable () -> Unit =
        @Composable {
            KeepWeightPlanBasics(
                uiModel = KeepWeightPlanBasicsUIModel.mock(),
            )
        }
}

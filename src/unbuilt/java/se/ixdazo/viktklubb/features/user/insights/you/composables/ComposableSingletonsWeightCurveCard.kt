/*
 * Keeps two stored composable lambdas that each render CurrentProgramWeightCurve: one with the
 * shared mock model, and one with a hand-built model that has a single weight entry.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import kotlin.collections.listOf
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight

@Suppress("PrivatePropertyName")
internal object `ComposableSingletons$WeightCurveCardKt` {
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            CurrentProgramWeightCurve(
                data = makeCurrentProgramWeightCurveUIModelMock(),
            )
        }

    /**
     * Single-entry case with one 100.2 kg reading dated by Date.now().minusWeeks(4), which is
     * evaluated each time the lambda runs, so the date moves with the current day.
     */
    val `lambda-2`: @Composable () -> Unit =
        @Composable {
            CurrentProgramWeightCurve(
                data =
                    CurrentProgramWeightCurveUIModel(
                        mainText = "-3,8 kg",
                        weightEntries =
                            listOf(
                                Weight(
                                    value = 100.2f,
                                    date = Date.now().minusWeeks(4),
                                ),
                            ),
                    ),
            )
        }
}

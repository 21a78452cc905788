package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable

/** Shared composable content for StepsCard, built from mock data. */
object `ComposableSingletons$StepsCardKt` {
    /**
     * Renders StepsCard with the model from makeStepsCardUIModelMock, unchanged.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_1: @Composable () -> Unit = {
        StepsCard(model = makeStepsCardUIModelMock())
    }
}

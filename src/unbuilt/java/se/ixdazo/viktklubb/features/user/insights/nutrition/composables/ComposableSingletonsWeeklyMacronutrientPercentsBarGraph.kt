/*
 * Holds one reusable composable lambda that draws WeeklyMacronutrientPercentsBarGraph with the
 * carbs mock model from makeWeeklyCarbsBarGraphUIModelMock.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons$WeeklyMacronutrientPercentsBarGraphKt` {
    internal val lambda_1: @Composable () -> Unit = {
        WeeklyMacronutrientPercentsBarGraph(makeWeeklyCarbsBarGraphUIModelMock())
    }
}

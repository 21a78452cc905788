/*
 * Keeps three reusable composable lambdas, each drawing WeeklyMacronutrientValueBarGraph with its
 * own mock model: fat, then protein, then carbs.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons$WeeklyMacronutrientValueBarGraphKt` {
    /**
     * Each lambda is created once, when the object initializes, and every caller shares it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        WeeklyMacronutrientValueBarGraph(makeWeeklyFatValueBarGraphUIModelMock())
    }

    internal val lambda_2: @Composable () -> Unit = {
        WeeklyMacronutrientValueBarGraph(makeWeeklyProteinValueBarGraphUIModelMock())
    }

    internal val lambda_3: @Composable () -> Unit = {
        WeeklyMacronutrientValueBarGraph(makeWeeklyCarbsValuelBarGraphUIModelMock())
    }
}

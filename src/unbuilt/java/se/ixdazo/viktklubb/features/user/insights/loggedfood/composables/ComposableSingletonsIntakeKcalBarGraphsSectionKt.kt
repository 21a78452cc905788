/*
 * Keeps one composable lambda, created once with the object, that draws IntakeKcalBarGraphsSection
 * fed by makeIntakeKcalBarGraphsSectionMock.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons$IntakeKcalBarGraphsSectionKt` {
	/**
	 * Static singleton lambda for IntakeKcalBarGraphsSection
	 */
	internal val `lambda-1`: @Composable () -> Unit = @Composable {
		IntakeKcalBarGraphsSection(makeIntakeKcalBarGraphsSectionMock())
	}
}

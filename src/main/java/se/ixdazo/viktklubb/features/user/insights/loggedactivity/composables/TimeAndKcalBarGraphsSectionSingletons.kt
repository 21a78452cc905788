package se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables

import androidx.compose.runtime.Composable

/**
 * A single shared lambda instance, created once when this object first loads.
 */
internal object TimeAndKcalBarGraphsSectionSingletons {
    // Renders the section with mock data, leaving every other parameter at its default
    val lambda1: @Composable () -> Unit = {
        TimeAndKcalBarGraphsSection(
            makeTimeAndKcalBarGraphsSectionMock(),
        )
    }
}

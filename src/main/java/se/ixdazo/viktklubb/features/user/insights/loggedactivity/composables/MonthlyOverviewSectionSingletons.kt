package se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables

import androidx.compose.runtime.Composable

/**
 * Built once as an object value, so every caller shares the same mock-rendering lambda instance.
 */
internal object MonthlyOverviewSectionSingletons {
    // Renders the section with mock data, leaving every other parameter at its default
    val lambda1: @Composable () -> Unit = {
        MonthlyActivityOverviewSection(
            makeMonthlyActivityOverviewSectionUIModelMock(),
        )
    }
}

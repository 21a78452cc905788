package se.ixdazo.viktklubb.features.user.insights.loggedfood

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.makeIntakeKcalBarGraphsSectionMock
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.makeMonthlyOverviewSectionUIModelMock

/**
 * Logged food insights content filled with mock data; every other parameter keeps its default.
 */
internal val loggedFoodInsightsContentMock: @Composable () -> Unit = {
    Content(
        makeIntakeKcalBarGraphsSectionMock(),
        makeMonthlyOverviewSectionUIModelMock(),
    )
}

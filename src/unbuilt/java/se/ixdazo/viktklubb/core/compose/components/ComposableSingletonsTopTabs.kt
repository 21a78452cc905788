/*
 * Holds two reusable composable lambdas: one draws nothing, and the other shows TopTabs with five
 * period labels and selectedTab set to 1.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$TopTabsKt` {
    internal val lambda_1: @Composable () -> Unit = {}
    internal val lambda_2: @Composable () -> Unit = { TopTabs(tabs = listOf("1v", "1m", "3m", "6m", "12m"), selectedTab = 1) }
}

/*
 * Holds two reusable composable lambdas: one empty, and one showing UnderlinedTabsButtons with two
 * week labels and 1 as its first argument.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$UnderlinedTabButtonsKt` {
    internal val lambda_1: @Composable () -> Unit = {}
    internal val lambda_2: @Composable () -> Unit = { UnderlinedTabsButtons(1, listOf("Current week", "Last week")) }
}

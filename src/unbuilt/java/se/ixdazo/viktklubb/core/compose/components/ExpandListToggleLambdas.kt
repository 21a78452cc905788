/*
 * Holds two composable lambdas that render ExpandListToggle, one labelled Expand with false and
 * one Collapse with true.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$ExpandListToggleKt` {

    internal val lambda_1: @Composable () -> Unit = {
        ExpandListToggle("Expand", false)
    }

    internal val lambda_2: @Composable () -> Unit = {
        ExpandListToggle("Collapse", true)
    }
}

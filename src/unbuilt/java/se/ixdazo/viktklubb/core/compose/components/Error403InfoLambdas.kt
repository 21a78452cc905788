/*
 * Holds two identical composable lambdas, each rendering Error403Info with an empty trailing
 * lambda.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$Error403InfoKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Error403Info {}
    }

    internal val lambda_2: @Composable () -> Unit = {
        Error403Info {}
    }
}

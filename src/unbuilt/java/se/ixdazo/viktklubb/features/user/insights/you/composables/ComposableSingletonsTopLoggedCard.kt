/*
 * Wraps a call to TopLoggedCard with no arguments in a shared composable lambda.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable

/** Shared composable content for TopLoggedCard. */
object `ComposableSingletons$TopLoggedCardKt` {
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_1: @Composable () -> Unit = {
        TopLoggedCard()
    }
}

/*
 * Holds two fixed composables: one draws Content with sample step and distance text, the other
 * draws ConnectContent.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import androidx.compose.runtime.Composable

object ComposableSingletonsMovementCarouselFragmentKt {
    internal val lambda_1: @Composable () -> Unit = {
        Content("10 752", "8,5 km")
    }

    internal val lambda_2: @Composable () -> Unit = {
        ConnectContent()
    }
}

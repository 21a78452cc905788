package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.runtime.Composable

/**
 * Keeps composable lambdas as singletons so call sites reuse one instance.
 */
internal object ComposableSingletonsMenuFoodSectionKt {
    // Shared composable lambda showing FastingDayInfo with its default arguments
    @Suppress("unused")
    var lambda_1: @Composable () -> Unit = {
        FastingDayInfo()
    }
}

/*
 * Keeps one composable lambda, created once, that renders PersonalDetailsContent with fixed sample
 * strings and empty click handlers.
 */
package se.ixdazo.viktklubb.features.user.profile.personaldetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The object holds the lambda in a field, so every caller reuses the same instance.
 */
internal object ComposableSingletonsPersonalDetailsActivityKt {
    // Personal details content filled with sample values and no-op click handlers
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2005565796,
        false
    ) @Composable {
        // The arguments are positional, so they must stay in the same order as
        // PersonalDetailsContent's parameters, or strings and flags land in the wrong slots.
        PersonalDetailsContent(
            {},
            "170 cm",
            "10 December 1987",
            "Woman",
            "70,4 kg",
            {},
            "100,3 kg",
            {},
            {},
            "78 cm",
            "80 cm",
            {},
            true,
            {},
            {},
            {},
            false,
            {}
        )
    } as Function2<Composer, Int, Unit>
}

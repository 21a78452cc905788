/*
 * Holds a shared composable lambda that plays the fireworks gratification animation, created once
 * when the object is first used and reused by every caller.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

internal object `ComposableSingletons$AnotherMonthCompletedGratificationPopupKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-304588584, false) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end are each guarded by isTraceInProgress, so a trace section opens and
            // closes only while tracing is active; -1 says no second change mask exists.
            if (isTraceInProgress()) {
                traceEventStart(
                    -304588584, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$AnotherMonthCompletedGratificationPopupKt.lambda-1.<anonymous> (AnotherMonthCompletedGratificationPopup.kt:26)"
                )
            }
            // Passes 0 as the animation's change flags, since this lambda forwards no parameters.
            FireworksGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}

/*
 * Holds a shared composable lambda that plays the party cone gratification animation, built once
 * on first access of the object so callers reuse one instance.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation

internal object `ComposableSingletons$AlmostNextGoalGratificationPopupKt` {
    /**
     * The key -74084936 ties the lambda to its group and reappears in the trace; the change mask i
     * = 2 or 6 masks to 2 and may skip, while i = 3 masks to 3 and always runs.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-74084936, false) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74084936, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$AlmostNextGoalGratificationPopupKt.lambda-1.<anonymous> (AlmostNextGoalGratificationPopup.kt:81)"
                )
            }
            PartyConeGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}

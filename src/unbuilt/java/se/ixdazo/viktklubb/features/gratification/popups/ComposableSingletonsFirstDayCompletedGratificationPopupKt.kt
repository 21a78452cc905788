/*
 * Holds a shared composable lambda that plays the thumb up gratification animation, built once on
 * first access of the object and reused by each caller.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

internal object `ComposableSingletons$FirstDayCompletedGratificationPopupKt` {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-568269261, false) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            // When skipped, the composer jumps past this lambda's group and keeps what it produced
            // last time, so ThumbUpGratificationAnimation is not called.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -568269261, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$FirstDayCompletedGratificationPopupKt.lambda-1.<anonymous> (FirstDayCompletedGratificationPopup.kt:20)"
                )
            }
            // 0 is passed as the animation's change flags; this lambda has none of its own to
            // forward.
            ThumbUpGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}

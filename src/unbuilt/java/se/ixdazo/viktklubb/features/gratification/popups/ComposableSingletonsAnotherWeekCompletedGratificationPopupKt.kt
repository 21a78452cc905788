/*
 * Holds three shared composable lambdas that each play one gratification animation: clapping
 * hands, thumb up and party cone. Each is built once on first access of the object, so callers
 * reuse the same instances, and each follows the same steps: skip check, optional trace start,
 * animation, optional trace end.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

internal object `ComposableSingletons$AnotherWeekCompletedGratificationPopupKt` {
    /**
     * Each lambda has its own key, here 1629031169, which identifies its group and labels its
     * trace event.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1629031169, false) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            // Skipping leaves the group's previous output in place, so the animation call below is
            // not re-run.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1629031169, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$AnotherWeekCompletedGratificationPopupKt.lambda-1.<anonymous> (AnotherWeekCompletedGratificationPopup.kt:96)"
                )
            }
            ClappingHandsGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Same skip rule as lambda_1: for i = 10, 10 and 0xb is 2, so the call can be skipped; for i =
     * 1 the result is 1 and it always runs.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1414342520, false) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1414342520, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$AnotherWeekCompletedGratificationPopupKt.lambda-2.<anonymous> (AnotherWeekCompletedGratificationPopup.kt:106)"
                )
            }
            ThumbUpGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * The trailing cast exposes the lambda instance as a plain (Composer, Int) -> Unit value, the
     * shape callers invoke with a composer and change mask.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(100913112, false) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    100913112, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$AnotherWeekCompletedGratificationPopupKt.lambda-3.<anonymous> (AnotherWeekCompletedGratificationPopup.kt:116)"
                )
            }
            PartyConeGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}

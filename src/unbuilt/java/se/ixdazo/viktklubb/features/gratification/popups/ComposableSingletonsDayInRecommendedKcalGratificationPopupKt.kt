/*
 * Holds three shared composable lambdas, for the bulls-eye, party cone and clapping hands
 * gratification animations, each built once on first access of the object so callers get the same
 * instance every time. A caller passes a composer and change mask; the lambda either skips or runs
 * its animation between optional trace markers.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.features.gratification.animations.BullsEyeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation

internal object `ComposableSingletons$DayInRecommendedKcalGratificationPopupKt` {
    /**
     * 0xb keeps bits 0, 1 and 3 of i; only the pattern where bit 1 alone is set (result 2) allows
     * skipping, so i = 2 may skip but i = 3 or i = 9 runs.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-786447823, false) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // traceEventStart receives the same key and mask as the lambda plus -1 for a
                // second mask, and is matched by traceEventEnd after the animation.
                traceEventStart(
                    -786447823, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$DayInRecommendedKcalGratificationPopupKt.lambda-1.<anonymous> (DayInRecommendedKcalGratificationPopup.kt:104)"
                )
            }
            // Only the animation call is made here; passing 0 gives it no change information from
            // this lambda.
            BullsEyeGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1865035156, false) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1865035156, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$DayInRecommendedKcalGratificationPopupKt.lambda-2.<anonymous> (DayInRecommendedKcalGratificationPopup.kt:116)"
                )
            }
            PartyConeGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Third lambda, keyed 1955212139; its mask handling matches the two above, so i = 6 masks to 2
     * and may skip.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(1955212139, false) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1955212139, i, -1,
                    "se.ixdazo.viktklubb.features.gratification.popups.ComposableSingletons\$DayInRecommendedKcalGratificationPopupKt.lambda-3.<anonymous> (DayInRecommendedKcalGratificationPopup.kt:124)"
                )
            }
            ClappingHandsGratificationAnimation(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}

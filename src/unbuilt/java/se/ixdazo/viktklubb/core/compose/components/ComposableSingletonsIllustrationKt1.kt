/*
 * Draws a LargeIllustration of the food drawable, wrapping the draw in trace events only while a
 * trace is running, or skips when nothing needs redrawing.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.R

internal object `ComposableSingletons$IllustrationKt$1` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(1873600345, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$IllustrationKt.lambda-1.<anonymous> (Illustration.kt:140)")
    }
    // Mask 30 leaves every argument but the drawable at its default.
    LargeIllustration(R.drawable.ic_food_40dp, null, 0L, 0L, null, composer, 6, 30)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    // Jumping to the group end keeps the composition's slot positions aligned while emitting
    // nothing new.
    composer.skipToGroupEnd()
    }
    }
  }

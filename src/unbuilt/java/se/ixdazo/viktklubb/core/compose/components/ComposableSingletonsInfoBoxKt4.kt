/*
 * Draws an INFO InfoBox preview with the plain calorie-level message and the first boolean flag
 * set to true.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$InfoBoxKt$4` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(-573402346, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$InfoBoxKt.lambda-4.<anonymous> (InfoBox.kt:151)")
    }
    // The text matches the ALERT preview exactly, so the two differ only in type and this first
    // flag.
    InfoBox(InfoBoxData("preview", null, "Your calorie level has changed to 1500. The menu will reflect the new calorie level starting from Monday next week.", InfoBoxType.INFO, true, false, 34, null), null, null, composer, 0, 6)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

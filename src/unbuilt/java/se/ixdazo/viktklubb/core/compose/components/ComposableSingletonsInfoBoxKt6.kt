/*
 * Draws a DEFAULT InfoBox preview with the same <b>-marked message and flags as the INFO one, so
 * only the type differs.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$InfoBoxKt$6` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(-1385940282, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$InfoBoxKt.lambda-6.<anonymous> (InfoBox.kt:182)")
    }
    val type = InfoBoxType.DEFAULT
    // The text and flags are identical to the INFO preview, so any visible difference between the
    // two comes from the type alone.
    InfoBox(InfoBoxData("preview", null, "Your calorie level has changed to <b>1500</b>. The menu will reflect the new calorie level starting from Monday next week.", type, false, true, 2, null), null, null, composer, 0, 6)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

/*
 * Draws an ALERT InfoBox preview with no icon and a plain calorie-level message; both boolean
 * flags are false.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$InfoBoxKt$2` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(-1107994298, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$InfoBoxKt.lambda-2.<anonymous> (InfoBox.kt:120)")
    }
    // Only the text, type and two flags differ from the other previews. The INFO preview reuses
    // this exact text with the first flag set to true.
    InfoBox(InfoBoxData("preview", null, "Your calorie level has changed to 1500. The menu will reflect the new calorie level starting from Monday next week.", InfoBoxType.ALERT, false, false, 34, null), null, null, composer, 0, 6)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

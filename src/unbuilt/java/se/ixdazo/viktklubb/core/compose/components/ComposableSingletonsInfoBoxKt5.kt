/*
 * Draws an INFO InfoBox preview whose message wraps 1500 in <b> tags, with the second boolean flag
 * set to true.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$InfoBoxKt$5` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(1335931717, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$InfoBoxKt.lambda-5.<anonymous> (InfoBox.kt:166)")
    }
    val type = InfoBoxType.INFO
    // The second flag is true only in the two previews whose text contains <b> markup, this one
    // and the DEFAULT one; the other previews pass false.
    InfoBox(InfoBoxData("preview", null, "Your calorie level has changed to <b>1500</b>. The menu will reflect the new calorie level starting from Monday next week.", type, false, true, 2, null), null, null, composer, 0, 6)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

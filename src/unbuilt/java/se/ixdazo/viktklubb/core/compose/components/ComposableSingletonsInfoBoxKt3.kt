/*
 * Draws an ALERT InfoBox preview that carries the calendar drawable and a short message about a
 * selected date.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.R

internal object `ComposableSingletons$InfoBoxKt$3` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(296769504, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$InfoBoxKt.lambda-3.<anonymous> (InfoBox.kt:135)")
    }
    InfoBox(InfoBoxData("preview", Integer.valueOf(R.drawable.ic_calendar_24dp), "You\u2019ve selected a date, that\u2019s not today.", InfoBoxType.ALERT, false, false, 32, null), null, null, composer, 0, 6)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

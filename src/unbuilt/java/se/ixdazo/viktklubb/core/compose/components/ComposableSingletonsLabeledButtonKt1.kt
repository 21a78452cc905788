/*
 * Draws a LabeledButton preview with the label "Button label" and the title "Button title", null
 * for its third argument and the no-op callback object.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$LabeledButtonKt$1` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(972816634, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$LabeledButtonKt.lambda-1.<anonymous> (LabeledButton.kt:34)")
    }
    // Invoking the fourth argument does nothing, since that object's invoke has an empty body.
    LabeledButton("Button label", "Button title", null, `ComposableSingletons$LabeledButtonKt$1$1`, composer, 3126, 4)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

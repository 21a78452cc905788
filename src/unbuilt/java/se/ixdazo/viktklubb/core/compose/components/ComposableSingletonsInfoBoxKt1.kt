/*
 * Draws the remove icon from painterResource, tinted with the theme's actionIconTertiary colour
 * and given no content description; the body runs only when recomposition cannot skip.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionIconTertiary

internal object `ComposableSingletons$InfoBoxKt$1` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(-162147345, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$InfoBoxKt.lambda-1.<anonymous> (InfoBox.kt:102)")
    }
    // A null content description marks the icon as decorative, so accessibility services announce
    // nothing for it. The tint is resolved through the composer each time the body runs.
    Icon(painterResource(R.drawable.ic_remove_24dp, composer, 6), null, null, Colors.actionIconTertiary(composer, 6), composer, 56, 4)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

/*
 * Draws one IllustratedButton titled "Button title" with the bulb drawable and null for its next
 * two arguments, or reuses the earlier output when recomposition may skip.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.R

internal object `ComposableSingletons$IllustratedButtonKt$1` : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Draws unless changed masked with 0xb equals 0x2 while the composer is skipping; changed = 2
    // skips, while changed = 3 masks to 3 and draws.
    if ((changed and 0xb) != 0x2 || !composer.skipping) {
    if (isTraceInProgress()) {
    traceEventStart(787523322, changed, -1, "se.ixdazo.viktklubb.core.compose.components.ComposableSingletons\$IllustratedButtonKt.lambda-1.<anonymous> (IllustratedButton.kt:68)")
    }
    IllustratedButton("Button title", R.drawable.ic_idea_bulb_24dp, null, null, composer, 54, 12)
    if (isTraceInProgress()) {
    traceEventEnd()
    }
    } else {
    composer.skipToGroupEnd()
    }
    }
  }

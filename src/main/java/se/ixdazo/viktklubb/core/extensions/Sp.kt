/*
 * Turns a size into sp that cancels the user's font scale by dividing by the current density's
 * fontScale.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val Float.nonScaledSp: TextUnit
    @Composable
    get() {
        val nonScaledDensity = LocalDensity.current
        // For example, 14f at fontScale 1.5 becomes about 9.33sp and renders like 14sp unscaled.
        return with(nonScaledDensity) {
            (this@nonScaledSp / fontScale).sp
        }
    }

val Double.nonScaledSp: TextUnit
    @Composable
    get() = toFloat().nonScaledSp

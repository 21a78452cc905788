/*
 * Builds a nested scroll connection that sees vertical scroll before children consume it. It turns
 * summed drag distance into collapse or expand callbacks and never consumes any scroll itself.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Composable
fun CollapsibleScrollConnection(
    onScrolledToCollapseTopUi: () -> Unit = {},
    onScrolledToExpandTopUi: () -> Unit = {},
): NestedScrollConnection {
    // remember has no keys, so the object and the callbacks it captured are kept from the first
    // composition, and lambdas passed in later are ignored.
    return remember {
        object : NestedScrollConnection {
            // Scroll distance summed per direction; a callback fires once a sum passes 800 px
            private var positiveDeltaSum = 0f
            /**
             * Neither sum is cleared when the direction reverses, so distance builds up across
             * separate gestures.
             */
            private var negativeDeltaSum = 0f

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                val delta = available.y
                when {
                    // For example, deltas of -300, -300 and -300 sum to -900, which passes -800.
                    // The collapse callback fires once and the sum resets to 0, dropping the extra
                    // 100.
                    delta < 0 -> {
                        negativeDeltaSum += delta
                        if (negativeDeltaSum < -800) {
                            negativeDeltaSum = 0f
                            onScrolledToCollapseTopUi.invoke()
                        }
                    }
                    else -> {
                        positiveDeltaSum += delta
                        if (positiveDeltaSum > 800) {
                            positiveDeltaSum = 0f
                            onScrolledToExpandTopUi.invoke()
                        }
                    }
                }
                return Offset.Zero
            }
        }
    }
}

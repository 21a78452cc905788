/*
 * Dims the content beneath it with a half-transparent black box whose size comes only from the
 * caller's modifier.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

@Composable
fun ContentScrim(modifier: Modifier = Modifier) {
    // Alpha comes before background in the chain, so the black fill is drawn at 50% opacity.
    Box(
        modifier
            .alpha(0.5f)
            .background(Color.Black)
    )
}

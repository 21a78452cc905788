/*
 * Draws a full-width, cropped header image and turns its vertical offset in the parent into a
 * scroll progress from 0 to 1. It reports that value through the callback each time the image is
 * positioned.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toDp
import kotlin.math.abs

@Composable
fun HeaderImage(onScrollProgressChanged: (Float) -> Unit) {
    val headerHeight = 260.0
    // Offsets are capped at this many dp. After toDp, an offset of 50 gives 0.5 and 150 gives 1.
    // Because abs is used, upward and downward offsets count the same.
    val maxScrollDistance = 100f

    Image(
        painter = painterResource(R.drawable.top_logged_food_bg),
        contentDescription = "Top logged",
        modifier =
            Modifier
                .fillMaxWidth()
                .height((headerHeight - 0.06 * headerHeight).dp)
                .onGloballyPositioned {
                    // Scroll progress in 0..1 from the image's vertical offset in its parent
                    onScrollProgressChanged(
                        minOf(
                            abs(it.positionInParent().y).toDp(),
                            maxScrollDistance,
                        ) / maxScrollDistance,
                    )
                },
        contentScale = ContentScale.Crop,
    )
}

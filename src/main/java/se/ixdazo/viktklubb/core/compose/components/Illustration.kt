/*
 * Draws a tinted icon centred in a filled circle, in a small size with compact and disabled
 * options and a large size whose colours the caller chooses. Both functions shrink their nominal
 * outer and icon sizes by the same factor. Each then sizes a box, clips it to a circle, fills the
 * background and centres the tinted icon inside. The previews render each variant with a recipe
 * drawable, the large one inside ShipTheme.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.illustrationInactiveBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationInactiveContent
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallContents

@Composable
fun SmallIllustration(
    illustrationResId: Int,
    contentDescription: String = "Small illustration",
    isCompact: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Nominal sizes are reduced by 6%
    val size = if (isCompact) 40.0 else 48.0
    val borderSize = size * 0.06
    // Example: 48.0 minus 2.88 gives 45.12 dp, or 37.6 dp in compact mode.
    val trueSize = (size - borderSize).dp
    val contentSize = if (isCompact) 24.0 else 32.0
    val contentBorderSize = contentSize * 0.06
    // Example: the icon becomes 30.08 dp, or 22.56 dp when compact, leaving a ring of background
    // visible around it.
    val trueContentSize = (contentSize - contentBorderSize).dp
    // When disabled, the tint and the background both switch to the inactive theme colours, so the
    // pair always changes together.
    val contentColor = if (enabled) {
        Colors.illustrationSmallContents()
    } else {
        Colors.illustrationInactiveContent()
    }
    val backgroundColor = if (enabled) {
        Colors.illustrationSmallBackground()
    } else {
        Colors.illustrationInactiveBackground()
    }
    // The caller's modifier comes first, then size before clip and background, so the circle and
    // fill cover exactly the reduced box.
    Box(
        modifier = modifier
            .size(trueSize)
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = illustrationResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(trueContentSize),
            tint = contentColor,
        )
    }
}

/**
 * There is no enabled flag here; the colours default to the small illustration colours and can be
 * overridden.
 */
@Composable
fun LargeIllustration(
    illustrationResId: Int,
    contentDescription: String = "Large illustration",
    backgroundColor: Color = Colors.illustrationSmallBackground(),
    contentColor: Color = Colors.illustrationSmallContents(),
    modifier: Modifier = Modifier,
) {
    // Nominal sizes are reduced by 6%
    val size = 64.0
    val borderSize = size * 0.06
    // 64.0 minus 3.84 gives 60.16 dp.
    val trueSize = (size - borderSize).dp
    val contentSize = 40.0
    val contentBorderSize = contentSize * 0.06
    // 40.0 minus 2.4 gives 37.6 dp.
    val trueContentSize = (contentSize - contentBorderSize).dp
    Box(
        modifier = modifier
            .size(trueSize)
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = illustrationResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(trueContentSize),
            tint = contentColor,
        )
    }
}

@Preview
@Composable
private fun SmallIllustrationPreview() {
    SmallIllustration(
        illustrationResId = R.drawable.ic_recipe_32dp,
    )
}

/**
 * Shows the compact small variant at 37.6 dp.
 */
@Preview
@Composable
private fun SmallICompactIllustrationPreview() {
    SmallIllustration(
        illustrationResId = R.drawable.ic_recipe_32dp,
        isCompact = true,
    )
}

@Preview
@Composable
private fun LargeIllustrationPreview() {
    ShipTheme {
        LargeIllustration(
            illustrationResId = R.drawable.ic_recipe_32dp,
        )
    }
}

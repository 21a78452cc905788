/*
 * Shows a title in the Headline7 style inside a centered Row, with an optional icon on the right
 * that shares the text color. A click handler is attached only when a callback is given. The
 * preview draws one section with the dropdown triangle drawable so the icon path can be seen.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.textButtonContentsDefault

@Preview
@Composable
fun DefaultPreview() {
    Section(
        title = "Section",
        rightDrawableResId = R.drawable.ic_dropdown_triangle_down
    )
}

/**
 * Section Atom. Supports coloring and optional image
 * @param title Section text
 * @param color Text and icon color
 * @param rightDrawableResId Optional right side drawable
 * @param onClicked If set section will be clickable
 */
@Composable
fun Section(
    title: String,
    color: Color = Colors.textButtonContentsDefault(),
    @DrawableRes rightDrawableResId: Int? = null,
    onClicked: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The icon is sized from this value minus 6 percent of it: 24 - 0.06 * 24 = 22.56, which gives
    // an icon of 22.56 dp.
    val iconRightMargin = 24
    // The caller's modifier is always kept as the base. Without a callback it is passed on
    // unchanged, so the row gets no click handling.
    val clickableMod =
        if (onClicked == null) modifier else modifier.clickable(onClick = onClicked)
    Row(
        modifier = clickableMod,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Headline7(title, color = color)
        // The spacer and icon are added only when a drawable id is given. The icon reuses the
        // title as its content description, so assistive tools read the same text.
        if (rightDrawableResId != null) {
            SmallSpacingBox()
            Icon(
                painterResource(rightDrawableResId),
                contentDescription = title,
                modifier = Modifier
                    .size((iconRightMargin - 0.06 * iconRightMargin).dp),
                tint = color
            )
        }
    }
}

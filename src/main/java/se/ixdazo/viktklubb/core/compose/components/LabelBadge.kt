/*
 * Draws small rounded status tags: a tinted box holding a row with an optional icon followed by
 * text, both in one content color. LabelBadge does all the drawing and uses the label colors by
 * default. InfoLabelBadge and WeightStatusLabelBadge only swap in the info or weight color pairs
 * from the theme. Two previews render the text-only and the icon forms.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.statusTagInfoBackground
import se.ixdazo.viktklubb.core.compose.theme.statusTagInfoContents
import se.ixdazo.viktklubb.core.compose.theme.statusTagLabelBackground
import se.ixdazo.viktklubb.core.compose.theme.statusTagLabelContents
import se.ixdazo.viktklubb.core.compose.theme.statusTagWeightBackground
import se.ixdazo.viktklubb.core.compose.theme.statusTagWeightContent

/**
 * The default colors are theme calls made in the composable context, so a caller overrides only
 * the colors it passes. The corner radius works out to 6.0 - 0.36 = 5.64 dp.
 */
@Composable
fun LabelBadge(
    text: String,
    @DrawableRes iconResId: Int? = null,
    backgroundColor: Color = Colors.statusTagLabelBackground(),
    contentsColor: Color = Colors.statusTagLabelContents()
): Unit = Box(
    modifier = Modifier.background(
        color = backgroundColor,
        shape = RoundedCornerShape((6.0 - 0.06 * 6.0).dp)
    ),
    contentAlignment = Alignment.Center
) {
    // The padding is Spacing.small on each side and 2 dp above and below. CenterVertically lines
    // the 16 dp icon up with the middle of the text line.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = Spacing.small, top = 2.dp, end = Spacing.small, bottom = 2.dp)
    ) {
        // With a null id the row holds only the text, with no leading gap.
        if (iconResId != null) {
            // The tint uses contentsColor so the icon keeps the same color as the text.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = "own foodstuff badge",
                modifier = Modifier.size(Dimens.size16),
                tint = contentsColor
            )
            TinySpacingBox()
        }
        Text(
            text = text,
            color = contentsColor,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
fun InfoLabelBadge(
    text: String,
    @DrawableRes iconResId: Int? = null
) {
    // Text and icon pass straight through; only the color pair differs from the default badge.
    LabelBadge(
        text,
        iconResId,
        backgroundColor = Colors.statusTagInfoBackground(),
        contentsColor = Colors.statusTagInfoContents()
    )
}

@Composable
fun WeightStatusLabelBadge(
    text: String,
    @DrawableRes iconResId: Int? = null
) {
    LabelBadge(
        text,
        iconResId,
        backgroundColor = Colors.statusTagWeightBackground(),
        contentsColor = Colors.statusTagWeightContent()
    )
}

@SuppressLint("UnusedPrivateMember")
@Composable
@Preview
private fun LabelBadgePreview() {
    // Renders with the default label colors and no icon.
    LabelBadge("Label badge")
}

@SuppressLint("UnusedPrivateMember")
@Composable
@Preview
private fun LabelBadgeIconifiedPreview() {
    // Exercises the icon branch with a 16 dp outline drawable.
    LabelBadge(
        "Label badge",
        R.drawable.ic_own_outline_16dp
    )
}

/*
 * Draws one review-table row: a semibold title above a regular value text in a chosen colour, with
 * an optional tinted icon button in the top-end corner. A Box stacks the button over a full-width
 * Column, and when an action is given the Column gets end padding so the text stays clear of the
 * button. Three previews cover the plain, wrapping and action cases.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

@Composable
fun ReviewTableRow(
    title: String,
    valueText: String,
    @ColorRes
    valueTextColorResId: Int = R.color.text_primary,
    action: ReviewTableRowAction? = null,
) {
    // TopEnd alignment pins the button to the top-end corner, on top of the Column, rather than
    // placing it beside the text.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // With an action the end padding is 48 - 48 * 0.06 = 48 - 2.88 = 45.12 dp; without one it
        // is 0 dp, so the text uses the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // Leave room for the action button overlaid at the top end
                .padding(end = action?.let { (48 - 48 * 0.06).dp } ?: 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            LargeSpacingBox()
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text16SemiBold()
            )
            // Gap between title and value is 4 - 0.24 = 3.76 dp.
            Spacer(modifier = Modifier.height((4 - 0.06 * 4).dp))
            Text(
                text = valueText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = valueTextColorResId),
                style = ThemeTextStyle.Text16Regular()
            )
            LargeSpacingBox()
        }

        // The button is composed only for a non-null action, and tapping it calls action.onClicked
        // directly.
        action?.let {
            IconButton(
                onClick = action.onClicked,
                modifier = Modifier.size(Dimens.rowHeight)
            ) {
                Image(
                    painter = painterResource(action.iconResId),
                    contentDescription = "Action icon",
                    colorFilter = ColorFilter.tint(Colors.actionIconDefault())
                )
            }
        }
    }
}

@Preview
@Composable
private fun ReviewTableRowPreview() {
    ReviewTableRow(
        title = "Title",
        valueText = "Value",
        valueTextColorResId = R.color.text_primary,
    )
}

/**
 * The long value wraps onto a second line inside its full-width Text.
 */
@Preview
@Composable
private fun ReviewTableMultilineRowPreview() {
    ReviewTableRow(
        title = "Title",
        valueText = "Value that is long enough to go second line",
        valueTextColorResId = R.color.text_primary,
    )
}

/**
 * Uses the edit icon with a no-op click to show the padded layout.
 */
@Preview
@Composable
private fun ReviewTableRowWithActionPreview() {
    ReviewTableRow(
        title = "Title",
        valueText = "Value",
        valueTextColorResId = R.color.text_primary,
        action = ReviewTableRowAction(
            iconResId = R.drawable.ic_edit_outline_24dp,
            onClicked = {},
        ),
    )
}

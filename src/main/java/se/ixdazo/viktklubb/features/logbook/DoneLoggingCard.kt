/*
 * Renders a rounded card with a check icon, a label and a switch showing whether logging is done.
 * The switch reads its checked state from model.done and sends each toggle to model.onDoneChanged.
 * The card keeps no state of its own, so the switch only moves when the caller passes a new model.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Switch
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.iconCalendarContent

@Composable
fun DoneLoggingCard(
    model: DoneLoggingCardModel,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(Dimens.cornerRadius20)
    val colors = CardDefaults.cardColors(
        containerColor = Colors.backgroundLightSolid(),
    )

    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
    ) {
        // Vertical centering keeps the icon, label and switch lined up even though their heights
        // differ.
        Row(
            modifier = Modifier.padding(
                start = Spacing.large,
                top = Spacing.tiny,
                end = Spacing.small,
                bottom = Spacing.tiny,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon size works out to 24 − 1.44 = 22.56dp, and the spacer in this inner row
            // keeps a gap between the icon and the label.
            Row {
                // Icon drawn slightly smaller than its 24dp asset
                Icon(
                    painter = painterResource(R.drawable.ic_check_rounded_24dp),
                    contentDescription = null,
                    modifier = Modifier.size((24.0 - 0.06 * 24.0).dp),
                    tint = Colors.iconCalendarContent(),
                )
                SmallSpacingBox()
            }
            // weight(1f) gives the label all leftover width, which pushes the switch to the end
            // edge, and animateContentSize animates any change in the label's measured size.
            Text(
                text = stringResource(R.string.label_done_logging),
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize(),
                style = ThemeTextStyle.Text14Medium(),
            )
            SmallSpacingBox()
            Switch(model.done, onCheckedChange = model.onDoneChanged)
        }
    }
}

/**
 * These previews show the unchecked and checked states and pass no callback, so the default no-op
 * handles any toggle.
 */
@Preview
@Composable
private fun DoneLoggingCardPreview() {
    DoneLoggingCard(model = DoneLoggingCardModel(false))
}

@Preview
@Composable
private fun DoneLoggingCardDonePreview() {
    DoneLoggingCard(model = DoneLoggingCardModel(true))
}

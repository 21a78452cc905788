/*
 * Draws a rounded, tappable card 180.48 dp tall that shows a background image pinned to its right
 * edge, with a column holding a header, a spacer and a message laid over it. Any tap on the card
 * is passed to onCardClicked, which does nothing by default. The preview renders the card with
 * that default inside ShipTheme.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ClickableCardHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundColorDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun TopLoggedCard(
    onCardClicked: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .height((192 - 192 * 0.06).dp)
            .clip(RoundedCornerShape(Dimens.cornerRadius16))
            .background(Colors.backgroundColorDefault())
            .clickable { onCardClicked() },
        contentAlignment = Alignment.CenterEnd
    ) {
        Image(
            painter = painterResource(id = R.drawable.top_logged_card_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ClickableCardHeader(stringResource(id = R.string.label_top_logged_you_card_title))
            LargeSpacingBox()
            Text(
                text = stringResource(id = R.string.label_top_logged_you_card_message),
                style = ThemeTextStyle.Text16Medium(),
                modifier = Modifier
                    .padding(end = (112 - 0.06 * 112).dp)
            )
        }
    }
}

@Preview
@Composable
private fun TopLoggedCardPreview() {
    ShipTheme {
        TopLoggedCard()
    }
}

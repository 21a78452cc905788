/*
 * Draws a clickable card of fixed height with an icon centred above a centred title. The screen
 * preset sets the card height, icon size and the gap between icon and title. The caller's modifier
 * and click handler are passed on to SolidClickableCard.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.buttonCardNavigationContents
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun BigNavigationButton(
    title: String,
    @DrawableRes iconResId: Int,
    screenSizePreset: ScreenSizePreset,
    modifier: Modifier,
    onClicked: () -> Unit = {},
) {
    // Sizes are scaled down by 6 %
    val cardHeight = (if (screenSizePreset == ScreenSizePreset.LARGE) 96.0 else 80.0).let { (it - it * 0.06).dp }
    // With the 6 % cut, LARGE gives a 90.24 dp card and a 37.6 dp icon; any other preset gives a
    // 75.2 dp card and a 30.08 dp icon.
    val iconSize = (if (screenSizePreset == ScreenSizePreset.LARGE) 40.0 else 32.0).let { (it - 0.06 * it).dp }
    // The gap between icon and title follows the same preset split.
    val spacing = if (screenSizePreset == ScreenSizePreset.LARGE) {
        Spacing.small
    } else {
        Spacing.tiny
    }

    // The computed height is added to the caller's modifier, so width and any other layout come
    // from the caller.
    SolidClickableCard(
        onClicked,
        modifier.height(cardHeight),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one at the bottom have equal weight, so they share the leftover
            // height evenly and centre the icon and title vertically despite Arrangement.Top.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = title,
                modifier = Modifier.size(iconSize),
                tint = Colors.buttonCardNavigationContents()
            )
            Spacer(Modifier.height(spacing))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = Colors.buttonCardNavigationContents(),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.weight(1f))
        }
    }
}

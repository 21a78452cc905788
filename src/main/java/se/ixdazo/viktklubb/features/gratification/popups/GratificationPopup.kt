/*
 * Builds a modal popup with an optional illustration, a title, an optional description, an
 * optional tinted info box and a full-width button. A screen-size preset, read from the screen
 * height, chooses the title style and the outer padding. The popup keeps no state: dismissal and
 * button clicks only reach the caller's callbacks, and the dialog stays up for as long as the
 * caller keeps composing it.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.compose.theme.infoBoxTipBackground
import se.ixdazo.viktklubb.core.compose.theme.infoBoxTipContent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

// Sizes below are reduced by 6% of their nominal value.
@Composable
private fun IllustrationHeight(): Dp = when (ScreenSizePreset()) {
    // Both branches give 120 − 7.2 = 112.8 dp, so the preset does not change the illustration
    // height.
    ScreenSizePreset.SMALL -> (120 - 0.06 * 120).dp
    else -> (120 - 0.06 * 120).dp
}

@Composable
private fun OuterPadding(): Dp = when (ScreenSizePreset()) {
    ScreenSizePreset.SMALL -> Spacing.XL
    else -> Spacing.large
}

@Composable
private fun ScreenSizePreset(): ScreenSizePreset {
    // Reading LocalConfiguration recomposes these helpers when the configuration changes, for
    // example on rotation.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // The range is inclusive: a height of 700 dp is SMALL and 701 dp is LARGE.
    return when (screenHeightDp) {
        in 0..700 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }
}

@Composable
private fun TitleTextStyle(): TextStyle = when (ScreenSizePreset()) {
    ScreenSizePreset.SMALL -> ThemeTextStyle.Title20()
    else -> ThemeTextStyle.Title25()
}

/**
 * Gives a full-width box 112.8 dp tall, so the illustration area keeps the same size whatever is
 * drawn in it.
 */
@Composable
fun GratificationAnimationModifier() = Modifier
    .height(IllustrationHeight())
    .fillMaxWidth()

/**
 * The illustration of a popup whose own art the app lacks: one plain round shape.
 */
fun gratificationGraphicPlaceholder(): @Composable () -> Unit = {
    Box(GratificationAnimationModifier(), contentAlignment = Alignment.Center) {
        // The circle's diameter is 0.7 × 112.8 ≈ 79 dp, centred in the full-width box.
        Box(Modifier.size(IllustrationHeight() * 0.7f).background(Colors.illustrationLargeContents(), CircleShape))
    }
}

@Composable
fun GratificationPopup(
    illustration: (@Composable () -> Unit)? = null,
    title: String,
    description: String?,
    buttonTitle: String,
    infoBoxData: GratificationPopupInfoBoxData? = null,
    onDismissRequest: () -> Unit = {},
    onButtonClicked: () -> Unit = {},
) {
    // With default DialogProperties, a back press or a tap outside calls onDismissRequest; the
    // dialog closes only if the caller then stops showing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties()
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(
                    color = Colors.backgroundLightSolid(),
                    shape = RoundedCornerShape((20 - 0.06 * 20).dp)
                )
                .padding(OuterPadding())
        ) {
            // The gap after the illustration is added only with it, so a popup without one starts
            // directly with the title.
            if (illustration != null) {
                illustration()
                LargeSpacingBox()
            }
            Text(
                title, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
                style = TitleTextStyle()
            )
            // This gap is added even when the description is null, so the title is always followed
            // by a small space.
            SmallSpacingBox()
            if (description != null) {
                Text(
                    description, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
                    style = ThemeTextStyle.Text16Regular()
                )
            }
            // The info box gets the widest gap, which sets it apart from the text above.
            if (infoBoxData != null) {
                XLSpacingBox()
                GratificationPopupInfoBox(infoBoxData)
            }
            // The gap before the button is always present, whichever optional parts are shown.
            LargeSpacingBox()
            PrimaryButton(
                buttonTitle,
                onClick = onButtonClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun GratificationPopupInfoBox(data: GratificationPopupInfoBoxData) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(
                color = Colors.infoBoxTipBackground(),
                shape = RoundedCornerShape((16 - 16 * 0.06).dp)
            )
            .padding(Spacing.large)
    ) {
        // Copying the title to a local val lets the null check smart-cast it for Text.
        val title = data.title
        if (title != null) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Title18(),
                color = Colors.infoBoxTipContent()
            )
            // The 3.76 dp gap exists only under a title; without one, the body sits at the top of
            // the box.
            Spacer(modifier = Modifier.height((4 - 0.06 * 4).dp))
        }
        // The body is always shown and needs no null check.
        Text(
            data.body,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Medium(),
            color = Colors.infoBoxTipContent()
        )
    }
}

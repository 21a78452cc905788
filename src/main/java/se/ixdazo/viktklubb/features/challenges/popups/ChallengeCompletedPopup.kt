/*
 * Shows a modal dialog announcing a completed challenge: an optional illustration, a centered
 * title and description, then a full-width primary button. Private helpers read the screen height
 * from LocalConfiguration and sort it into a SMALL or LARGE preset, which sets the title style.
 * The public modifier helper lets callers give their illustration the same fixed height and full
 * width.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Apply this to the illustration passed in so it fills the dialog width at 112.8 dp tall.
 */
@Composable
fun ChallengeCompletedPopupAnimationModifier(): Modifier {
    return Modifier
        .height(IllustrationHeight())
        .fillMaxWidth()
}

@Composable
fun ChallengeCompletedPopup(
    illustration: (@Composable () -> Unit)? = null,
    title: String,
    description: String,
    buttonTitle: String,
    onDismissRequest: () -> Unit = {},
    onButtonClicked: () -> Unit = {},
) {
    // Back or outside taps call only onDismissRequest, and the button calls only onButtonClicked.
    // Both default to no-ops, and the dialog stays shown while composed, so the caller must stop
    // composing it in each case.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties()
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = Colors.backgroundLightSolid(),
                    shape = RoundedCornerShape(20.dp - (20.dp * 0.06f))
                )
                .padding(OuterPadding())
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null illustration also skips its spacer, so the title starts right under the top
            // padding.
            illustration?.let {
                illustration()
                LargeSpacingBox()
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TitleTextStyle()
            )
            SmallSpacingBox()
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16Regular()
            )
            XXLSpacingBox()
            PrimaryButton(
                title = buttonTitle,
                onClick = onButtonClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun ScreenSizePreset(): ScreenSizePreset {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Heights from 0 through 700 dp count as SMALL, e.g. 640 gives SMALL and 701 gives LARGE.
    return when (screenHeightDp) {
        in 0..700 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }
}

@Composable
private fun IllustrationHeight(): Dp = when (ScreenSizePreset()) {
    // 120 dp less 6% is 112.8 dp, the same for either preset.
    ScreenSizePreset.SMALL -> 120.dp - (120.dp * 0.06f)
    else -> 120.dp - (120.dp * 0.06f)
}

@Composable
private fun TitleTextStyle(): TextStyle = when (ScreenSizePreset()) {
    ScreenSizePreset.SMALL -> ThemeTextStyle.Title20()
    else -> ThemeTextStyle.Title25()
}

/**
 * Uses XL spacing at the sides and XXL at the top and bottom.
 */
@Composable
private fun OuterPadding() = PaddingValues(
    start = Spacing.XL,
    top = Spacing.XXL,
    end = Spacing.XL,
    bottom = Spacing.XXL,
)

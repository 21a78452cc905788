/*
 * Builds the closing page of a challenge story: a round thumbs-up illustration, a centred title
 * and message, and two stacked buttons, all in one top-aligned column. Text sizes and the
 * illustration size depend on the ScreenSizePreset. Any preset other than LARGE gets the smaller
 * values. The two button taps are passed straight to the caller's lambdas. A fixed sample model
 * feeds two preview composables, one per preset.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel

/**
 * Both callbacks default to no-op lambdas, so a caller that passes only the model gets buttons
 * that do nothing when tapped.
 */
@Composable
fun StoryFinalPageContent(
    uiModel: FinalPageUIModel,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
    onGoToButtonTapped: () -> Unit = {},
    onDismissButtonTapped: () -> Unit = {},
) {
    // Only LARGE gets Title25. SMALL and any other preset fall back to Title20, and the message
    // style below follows the same rule.
    val textStyle =
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            ThemeTextStyle.Title25()
        } else {
            ThemeTextStyle.Title20()
        }

    val messageTextStyle =
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            ThemeTextStyle.Text20Regular()
        } else {
            ThemeTextStyle.Text16Regular()
        }

    // This is a base size in dp that is reduced by 6% further down, so LARGE gives 176 - 10.56 =
    // 165.44 dp and the smaller preset gives 160 - 9.6 = 150.4 dp.
    val imageSize = if (screenSizePreset == ScreenSizePreset.LARGE) {
        176
    } else {
        160
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // RoundedCornerShape(100) means 100 percent corners, and on this square box that draws a
        // full white circle. The padding comes after size, so it insets the content inside the
        // circle instead of enlarging it.
        Box(
            modifier = Modifier
                .background(color = Colors.coreWhite(), shape = RoundedCornerShape(100))
                .size((imageSize.toDouble() - imageSize.toDouble() * 0.06).dp)
                .padding(Spacing.small),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null contentDescription marks the illustration as decorative for accessibility
            // services. The extra XXL padding shrinks it further inside the circle, and
            // ContentScale.Fit keeps its aspect ratio.
            Image(
                painter = painterResource(R.drawable.illustration_thumb_up),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.XXL)
                    .background(color = Colors.coreWhite(), CircleShape),
                contentScale = ContentScale.Fit,
            )
        }

        XLSpacingBox()

        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = uiModel.title,
            style = textStyle,
        )

        SmallSpacingBox()

        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = uiModel.text,
            style = messageTextStyle,
        )

        XLSpacingBox()

        // This inner column insets both buttons by XXL on each side, independent of the outer
        // column's full width.
        Column(
            modifier = Modifier.padding(
                start = Spacing.XXL,
                end = Spacing.XXL,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The primary action sits above the outlined dismiss action, separated by a large
            // spacer.
            PrimaryButton(
                title = uiModel.goToButtonTitle,
                onClick = onGoToButtonTapped,
            )

            LargeSpacingBox()

            PrimaryOutlineButton(
                title = uiModel.dismissButtonTitle,
                onClick = onDismissButtonTapped,
            )
        }
    }
}

/**
 * Fixed sample texts let the previews render without real story data.
 */
fun finalPageDataMock(): FinalPageUIModel = FinalPageUIModel(
    title = "Motivasjon",
    text = "Nå vet du hvordan du bruker dagboken som et verktøy for å ta valg som hjelper deg å nå målene dine!",
    goToButtonTitle = "Loggfør et måltid",
    dismissButtonTitle = "Tilbake til utfordringen",
)

/**
 * Renders with the default LARGE preset.
 */
@Composable
private fun FinalPagePreview() {
    ShipTheme {
        StoryFinalPageContent(uiModel = finalPageDataMock())
    }
}

/**
 * Shows the SMALL layout: smaller title and message styles and the 150.4 dp circle.
 */
@Composable
private fun FinalPageSmallPreview() {
    ShipTheme {
        StoryFinalPageContent(
            uiModel = finalPageDataMock(),
            screenSizePreset = ScreenSizePreset.SMALL,
        )
    }
}

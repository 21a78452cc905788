/*
 * Renders the Compose UI for an introduction screen to the weekly menu. It shows a top bar, a
 * title, a rounded card of three icon-and-text rows and a bottom button that opens the menu. The
 * caller supplies the calorie-level text and a ScreenSizePreset, which ScreenSizePreset() derives
 * from the screen height. LARGE adds top padding and a wider gap under the title, while SMALL
 * makes each row compact. Separate composables cover the progress state and the error state, and
 * the error one passes a ViewState.Error's exception and action callback on to ErrorInfo.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.IconifiedTextGroup
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo

/**
 * Both click callbacks default to no-ops, so the previews can leave them out. The navigation
 * callback goes to the top bar and the show-menu callback goes to the primary button.
 */
@Composable
internal fun Content(
    kcalLevelText: String,
    onNavigationActionClicked: () -> Unit = {},
    onShowMenuClicked: () -> Unit = {},
    screenSizePreset: ScreenSizePreset,
) {
    Column {
        TopNavBar(
            onNavigationClicked = onNavigationActionClicked,
        )

        Column(
            modifier =
                Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
        ) {
            AdaptiveSizeContent(kcalLevelText, screenSizePreset)
            // The weighted spacer takes whatever height is left in the column, which pushes the
            // button to the bottom when there is spare room.
            Spacer(Modifier.weight(1f))
            PrimaryButton(
                title = stringResource(id = R.string.button_title_show_weekly_menu),
                onClick = onShowMenuClicked,
            )
        }
    }
}

/**
 * LARGE gets a small top padding and an extra-large gap under the title, and every other preset
 * gets no top padding and a large gap. Only SMALL sets isCompact on the rows. For example, a
 * screen 700dp tall maps to SMALL, so every row is compact and the top padding is 0.dp.
 */
@Composable
private fun AdaptiveSizeContent(
    kcalLevelText: String,
    screenSizePreset: ScreenSizePreset,
) {
    Column(
        modifier =
            Modifier.padding(
                top = if (screenSizePreset == ScreenSizePreset.LARGE) Spacing.small else 0.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.label_menu_onboarding_summary_no_title),
            style = ThemeTextStyle.Title25(),
        )

        if (screenSizePreset == ScreenSizePreset.LARGE) {
            XXLSpacingBox()
        } else {
            LargeSpacingBox()
        }

        // The clip comes before the background, so the translucent fill follows the 20dp rounded
        // corners. The padding is applied last, so it insets the rows inside the fill.
        Column(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Colors.backgroundLightTranslucent())
                    .padding(Spacing.large),
        ) {
            IconifiedTextGroup(
                illustrationResId = R.drawable.ic_food_32dp,
                title = stringResource(id = R.string.label_menu_onboarding_summary_no_title1),
                text = stringResource(id = R.string.label_menu_onboarding_summary_no_text1),
                isCompact = screenSizePreset == ScreenSizePreset.SMALL,
            )

            LargeSpacingBox()

            IconifiedTextGroup(
                illustrationResId = R.drawable.ic_menu_32dp,
                title = stringResource(id = R.string.label_menu_onboarding_summary_no_title2),
                text = stringResource(id = R.string.label_menu_onboarding_summary_no_text2),
                isCompact = screenSizePreset == ScreenSizePreset.SMALL,
            )

            LargeSpacingBox()

            // Unlike the other two rows, this row's body is the caller's kcalLevelText rather than
            // a string resource.
            IconifiedTextGroup(
                illustrationResId = R.drawable.ic_kcal_fire_32dp,
                title = stringResource(id = R.string.label_menu_onboarding_summary_no_title3),
                text = kcalLevelText,
                isCompact = screenSizePreset == ScreenSizePreset.SMALL,
            )
        }
    }
}

/**
 * Fills all the available space with the progress indicator.
 */
@Composable
internal fun ProgressContent() {
    ProgressIndicator(
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
internal fun ErrorContent(errorState: ViewState.Error) {
    // The screen name marks errors as coming from the weekly menu settings screen.
    ErrorInfo(
        exception = errorState.exception,
        screenName = "Weekly menu settings",
        onActionClicked = errorState.onErrorActionClicked,
    )
}

// Screens up to 700dp tall get the compact layout.
@Composable
fun ScreenSizePreset(): ScreenSizePreset =
    when (LocalConfiguration.current.screenHeightDp) {
        in 0..700 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }

/**
 * Previews the LARGE layout with sample calorie text, and the callbacks keep their no-op defaults.
 */
@Preview
@Composable
private fun WrapUpPreview() {
    Content(
        kcalLevelText =
            "The menu varies between [1300-1700] calories. Make the " +
                "adjustments you like to match your calorie level.",
        screenSizePreset = ScreenSizePreset.LARGE,
    )
}

/**
 * Previews the SMALL layout, with compact rows and no top padding.
 */
@Preview
@Composable
private fun WrapUpSmallPreview() {
    Content(
        kcalLevelText =
            "The menu varies between [1300-1700] calories. Make the " +
                "adjustments you like to match your calorie level.",
        screenSizePreset = ScreenSizePreset.SMALL,
    )
}

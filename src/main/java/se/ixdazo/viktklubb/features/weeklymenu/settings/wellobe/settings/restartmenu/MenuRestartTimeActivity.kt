/*
 * Shows a full-screen confirmation screen with two buttons that forward clicks to a Koin-injected
 * view model. The weekly menu settings arrive in an Intent extra and are handed to the view model
 * before the Compose content is set. Callers build that Intent with getLaunchIntent, which writes
 * the extra under the key onCreate reads back. The layout depends on screen height:
 * ScreenSizePreset picks SMALL or LARGE, and Content uses that to choose padding, image width and
 * title style.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

class MenuRestartTimeActivity : BaseComponentActivity() {

    private val viewModel by inject<MenuRestartTimeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is force-unwrapped, so starting this activity without it, for example with an
        // Intent not built by getLaunchIntent, throws a NullPointerException here.
        viewModel.setInitialData(intent.getParcelableExtra<WeeklyMenuSettings>(SETTINGS_EXTRA)!!)

        setContent {
            MenuRestartTimeView()
        }

        setupEventObservers()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)

        // No events are handled on this screen
        runEventsCollector(viewModel) {
        }
    }

    @Composable
    private fun MenuRestartTimeView() {
        TransparentViewRoot {
            // This call goes to the composable function below, not to the type, so the preset is
            // read from the current configuration each time this recomposes.
            Content(
                ScreenSizePreset(),
                onChangeNowClicked = { viewModel.onChangeNowClicked() },
                onChangeNextWeekClicked = { viewModel.onChangeNextWeekClicked() })
        }
    }

    /**
     * Because super is not called, system back does not finish the activity.
     */
    override fun onBackPressed() {
        // Back presses are ignored on this screen
    }

    override fun onHealthDataConsentGranted() {
        // no op
    }

    companion object {
        /**
         * This one key is used both to write the extra in getLaunchIntent and to read it in
         * onCreate.
         */
        private const val SETTINGS_EXTRA = "com.oblera.ship_menu_settings"

        fun getLaunchIntent(activity: Activity, menuSettings: WeeklyMenuSettings): Intent =
            Intent(activity, MenuRestartTimeActivity::class.java).apply {
                putExtra(SETTINGS_EXTRA, menuSettings)
            }
    }
}

// Screens up to 640dp tall use the small layout.
@Composable
internal fun ScreenSizePreset(): ScreenSizePreset {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // For example, a height of 640dp gives SMALL and 641dp gives LARGE. An undefined height
    // reports as 0 and also counts as small.
    return if (screenHeightDp in 0..640) ScreenSizePreset.SMALL else ScreenSizePreset.LARGE
}

@Composable
internal fun Content(
    screenSizePreset: ScreenSizePreset,
    onChangeNowClicked: () -> Unit = {},
    onChangeNextWeekClicked: () -> Unit = {},
) {
    // Every preset other than LARGE, including SMALL, falls into the else branches here and in the
    // two choices below.
    val horizontalPadding =
        when (screenSizePreset) {
            ScreenSizePreset.LARGE -> Spacing.XL
            else -> Spacing.large
        }

    val animationModifier =
        when (screenSizePreset) {
            // The 0.94 factor scales both widths, so LARGE gets 156 × 0.94 = 146.64dp and SMALL
            // gets 124 × 0.94 = 116.56dp.
            ScreenSizePreset.LARGE -> Modifier.width(156.dp * 0.94f)
            else -> Modifier.width(124.dp * 0.94f)
        }

    val title1StyleInitial =
        when (screenSizePreset) {
            ScreenSizePreset.LARGE -> ThemeTextStyle.Title25()
            else -> ThemeTextStyle.Title20()
        }

    Column(
        modifier = Modifier.padding(horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one above the buttons share the spare height equally. That centres
        // the illustration and text in the space above the buttons.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.menu_calendar),
            contentDescription = "Menu restart time illustration",
            modifier = animationModifier,
        )

        // With the same 0.94 scaling this gap is 37.6dp on both presets.
        Spacer(modifier = Modifier.height(40.dp * 0.94f))

        Text(
            text = stringResource(id = R.string.label_protein_change_confirmation_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = title1StyleInitial,
        )
        LargeSpacingBox()
        Text(
            text = stringResource(id = R.string.label_protein_change_confirmation_body),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
        Spacer(Modifier.weight(1f))
        // The two buttons only pass their callbacks through. What a change "now" or "from next
        // week" means is decided by the view model.
        PrimaryButton(
            title = stringResource(id = R.string.button_title_change_now),
            onClick = onChangeNowClicked,
        )
        LargeSpacingBox()
        PrimaryButton(
            title = stringResource(id = R.string.button_title_change_from_next_week),
            onClick = onChangeNextWeekClicked,
        )
    }
}

/**
 * The previews pass a fixed preset instead of reading the configuration, so each layout can be
 * seen whatever the preview device's height. The click callbacks fall back to their empty
 * defaults.
 */
@Preview
@Composable
private fun RegularContentPreview() {
    TransparentViewRoot {
        Content(screenSizePreset = ScreenSizePreset.LARGE)
    }
}

@Preview
@Composable
private fun SmallContentPreview() {
    TransparentViewRoot {
        Content(screenSizePreset = ScreenSizePreset.SMALL)
    }
}

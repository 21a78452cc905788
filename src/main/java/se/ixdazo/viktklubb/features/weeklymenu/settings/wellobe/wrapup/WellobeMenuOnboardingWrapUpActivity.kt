/*
 * Shows the last step of the menu onboarding. The activity reads an EventOrigin from its launch
 * intent, hands it to the view model, and asks the view model to track a screen view each time it
 * resumes. The Compose tree shows a title, three icon-and-text groups and a button. Its layout
 * depends on a ScreenSizePreset, which comes from the screen height or, in previews, is fixed.
 * Both user actions launch the weekly menu with their own origin label and then finish this
 * activity.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.IconifiedTextGroup
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Wrap-up screen of the menu onboarding; both of its actions open the weekly menu.
 */
class WellobeMenuOnboardingWrapUpActivity : BaseComponentActivity() {
    /**
     * Resolved lazily through Koin, so the first access in onCreate creates or fetches the
     * instance tied to this activity.
     */
    private val viewModel: WellobeMenuOnboardingWrapUpViewModel by viewModel()

    companion object {
        // Stores the origin under the same extra key that onCreate reads back, so the two string
        // literals must stay identical.
        fun start(activity: Activity, origin: EventOrigin) {
            val intent =
                Intent(activity, WellobeMenuOnboardingWrapUpActivity::class.java)
                    .putExtra("com.oblera.ship_event_origin", origin)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, `!!` throws. If the stored Parcelable is not an EventOrigin,
        // the cast throws. So this screen can only be opened through start or an intent built the
        // same way.
        val origin: EventOrigin =
            intent.getParcelableExtra<Parcelable>("com.oblera.ship_event_origin")!! as EventOrigin
        // Must run before onResume, because trackScreenView reads the view model's lateinit
        // origin. The activity lifecycle always calls onCreate first, so this order holds.
        viewModel.setInitialData(origin)

        setContent {
            MenuSettingsView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so coming back to this screen from
        // elsewhere records another screen view.
        viewModel.trackScreenView()
    }

    @Composable
    private fun MenuSettingsView() {
        TransparentViewRoot {
            Content(
                onNavigationActionClicked = { startMenu(EventOrigin.button("Close @ Menu onboarding")) },
                onShowMenuClicked = { startMenu(EventOrigin.button("Show menu @ Menu onboarding")) },
                screenSizePreset = ScreenSizePreset(),
            )
        }
    }

    private fun startMenu(origin: EventOrigin) {
        // finish() after launching removes the wrap-up from the back stack, so pressing back in
        // the weekly menu does not return here.
        WeeklyMenuActivity.start(this, origin)
        finish()
    }

    override fun onHealthDataConsentGranted() {}
}

/**
 * The callbacks default to no-ops so previews can call Content with only a preset.
 */
@Composable
private fun Content(
    onNavigationActionClicked: () -> Unit = {},
    onShowMenuClicked: () -> Unit = {},
    screenSizePreset: ScreenSizePreset,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopNavBar(
            onNavigationClicked = onNavigationActionClicked
        )

        Column(
            modifier = Modifier.padding(
                start = Spacing.large,
                end = Spacing.large,
                bottom = Spacing.large
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AdaptiveSizeContent(screenSizePreset = screenSizePreset)
            // The weighted spacer takes the height left in the column, which pushes the button
            // below the summary toward the bottom.
            Spacer(modifier = Modifier.weight(weight = 1f))
            PrimaryButton(
                title = stringResource(R.string.label_button_go_to_weekly_menu),
                modifier = Modifier.fillMaxWidth(),
                onClick = onShowMenuClicked,
            )
        }
    }
}

@Composable
private fun AdaptiveSizeContent(screenSizePreset: ScreenSizePreset) {
    // LARGE screens get a small top padding and an extra-large gap under the title. SMALL screens
    // get no top padding, a large gap and compact groups.
    Column(
        modifier = Modifier.padding(
            top =
            if (screenSizePreset == ScreenSizePreset.LARGE) Spacing.small
            else 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.label_menu_onboarding_summary_se_title),
            style = ThemeTextStyle.Title25()
        )
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            XXLSpacingBox()
        } else {
            LargeSpacingBox()
        }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.cornerRadius20))
                .background(Colors.backgroundLightTranslucent())
                .padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconifiedTextGroup(
                illustrationResId = R.drawable.ic_kcal_fire_32dp,
                title = stringResource(id = R.string.label_menu_onboarding_summary_se_title1),
                text = stringResource(R.string.label_menu_onboarding_summary_se_text1),
                isCompact = screenSizePreset == ScreenSizePreset.SMALL
            )
            LargeSpacingBox()
            IconifiedTextGroup(
                illustrationResId = R.drawable.ic_recipe_32dp,
                title = stringResource(id = R.string.label_menu_onboarding_summary_se_title2),
                text = stringResource(R.string.label_menu_onboarding_summary_se_text2),
                isCompact = screenSizePreset == ScreenSizePreset.SMALL
            )
            LargeSpacingBox()
            IconifiedTextGroup(
                illustrationResId = R.drawable.ic_like_32dp,
                title = stringResource(id = R.string.label_menu_onboarding_summary_se_title3),
                text = stringResource(R.string.label_menu_onboarding_summary_se_text3),
                isCompact = screenSizePreset == ScreenSizePreset.SMALL
            )
        }
    }
}

// Screens up to 700dp tall get the compact layout.
@Composable
fun ScreenSizePreset(): ScreenSizePreset {
    // 0..<701 covers heights 0 through 700. For example, 700 gives SMALL and 701 gives LARGE. A
    // height of 0, which Android uses when the height is undefined, also gives SMALL.
    return when (LocalConfiguration.current.screenHeightDp) {
        in 0..<701 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }
}

/**
 * The preset is passed in directly, so this preview shows the LARGE layout whatever the device
 * height.
 */
@Preview(device = "id:pixel_5", backgroundColor = 0xDDDDDD, name = "Large")
@Composable
private fun WrapUpPreview() {
    TransparentViewRoot(
        content = {
            Content(
                screenSizePreset = ScreenSizePreset.LARGE
            )
        }
    )
}

/**
 * The preset is fixed to SMALL here, so the compact layout shows whatever this device's height is.
 */
@Preview(device = "id:pixel_4a", backgroundColor = 0xDDDDDD, name = "Small")
@Composable
private fun WrapUpSmallPreview() {
    TransparentViewRoot(
        content = {
            Content(
                screenSizePreset = ScreenSizePreset.SMALL
            )
        }
    )
}

package se.ixdazo.viktklubb.features.appupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.activity.ActivityUtils
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.tagLabelBackground
import se.ixdazo.viktklubb.core.compose.theme.tagLabelContent
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

/**
 * Public, unlike the keys below, so code outside this file can refer to it.
 */
const val KEY_SKIPPED_CRITICAL_UPDATE: String = "skipped_critical_update"
private const val KEY_OPTIONAL_UPDATE: String = "optional_update"
private const val KEY_TITLE: String = "title"
private const val KEY_MESSAGE: String = "message"

/**
 * Asks the user to update the app. Update starts Play's in-app update flow; skipping (or leaving)
 * returns skipped_critical_update, true when the update was not optional.
 */
class AppUpDateActivity : BaseComponentActivity() {

    private val res: ContextResourcesProvider by inject()

    private val optionalUpdate: Boolean
        get() = intent.getBooleanExtra(KEY_OPTIONAL_UPDATE, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ShipTheme {
                Content(
                    preset = ScreenSizePreset(),
                    onSkipClicked = { finishSkipped() },
                    onUpdateClicked = { startUpdate() },
                    title = intent.getStringExtra(KEY_TITLE),
                    message = intent.getStringExtra(KEY_MESSAGE),
                    allowSkipping = optionalUpdate
                )
            }
        }
        onBackPressedDispatcher.addCallback(this) { finishSkipped() }
    }

    /** This screen loads no health data, so a granted consent changes nothing here. */
    override fun onHealthDataConsentGranted() = Unit

    private fun finishSkipped() {
        setResult(RESULT_OK, Intent().putExtra(KEY_SKIPPED_CRITICAL_UPDATE, !optionalUpdate))
        finish()
    }

    private fun startUpdate() {
        res.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            ActivityUtils.startAppUpdateFlow(this, appUpdateInfo, optionalUpdate)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 82 is the flexible and 75 the immediate update flow started above.
        if (requestCode == RequestCodes.FLEXIBLE_APP_UPDATE_FLOW || requestCode == RequestCodes.IMMEDIATE_APP_UPDATE_FLOW) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent().putExtra(KEY_SKIPPED_CRITICAL_UPDATE, false))
                finish()
            } else {
                finishSkipped()
            }
        }
    }

    companion object {
        fun getLauncherIntent(context: Context, optionalUpdate: Boolean): Intent =
            Intent(context, AppUpDateActivity::class.java).putExtra(KEY_OPTIONAL_UPDATE, optionalUpdate)
    }
}

// Sizes on this screen are scaled down by 6%
private val TopBarheight: Dp = (48 - 0.06 * 48).dp

/**
 * Update prompt screen. When allowSkipping is false the skip button is hidden in both layouts,
 * leaving only the update button.
 */
@Composable
fun Content(
    preset: ScreenSizePreset = ScreenSizePreset.LARGE,
    onSkipClicked: () -> Unit = {},
    onUpdateClicked: () -> Unit = {},
    title: String? = null,
    message: String? = null,
    allowSkipping: Boolean = true
) {
    // These replace title or message only when the argument is null; an empty string is shown as
    // it is.
    val defaultTitle = stringResource(id = R.string.label_app_update_available_title)
    val defaultMessage = stringResource(id = R.string.label_app_update_available_message)

    // Only LARGE gets the large layout; SMALL and any other preset fall through to the small one.
    return when (preset) {
        ScreenSizePreset.LARGE -> {
            LargeScreenContent(
                onSkipClicked = onSkipClicked,
                onUpdateClicked = onUpdateClicked,
                title = title ?: defaultTitle,
                message = message ?: defaultMessage,
                allowSkipping = allowSkipping
            )
        }
        else -> {
            SmallScreenContent(
                onSkipClicked = onSkipClicked,
                onUpdateClicked = onUpdateClicked,
                title = title ?: defaultTitle,
                message = message ?: defaultMessage,
                allowSkipping = allowSkipping
            )
        }
    }
}

@Composable
@Preview(device = "spec:width=360dp,height=640dp")
private fun LargeScreenContent(
    onSkipClicked: () -> Unit = {},
    onUpdateClicked: () -> Unit = {},
    title: String,
    message: String,
    allowSkipping: Boolean = true
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = R.drawable.background2),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        // Large screens get Spacing.large of extra room below the status bar inset; the small
        // layout uses the inset alone.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(top = Spacing.large)
                .statusBarsPadding()
        ) {
           // Drawn first in this layout, so the skip bar, clouds and text all draw over the
           // rocket. The box is 380 * 0.94 = 357.2dp tall. Its top padding equals the skip bar
           // height (48 * 0.94 = 45.12dp), so the rocket starts under that bar.
           Box(
               contentAlignment = Alignment.Center,
               modifier = Modifier
                   .fillMaxWidth()
                   .height((380 - 380 * 0.06).dp)
                   .padding(top = TopBarheight)
           ) {
               UpdateRocketAnimation(modifier = Modifier
                   .fillMaxSize())
           }
            // Fixed at TopBarheight (45.12dp) whether or not the skip button is shown, which
            // matches the rocket's top padding above.
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TopBarheight)
                    .padding(end = Spacing.large)
            ) {
                if (allowSkipping) {
                    TextButton(
                        title = stringResource(id = R.string.button_title_skip_update),
                        onClick = onSkipClicked
                    )
                }
            }

            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
            ) {
                // The cloud block is 510 * 0.94 = 479.4dp tall. The front layer is 450 * 0.94 =
                // 423dp and bottom-aligned, leaving the top 56.4dp of the back layer visible above
                // it.
                Box(
                    contentAlignment = Alignment.BottomCenter,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((510 - 510 * 0.06).dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.clouds_back),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                    Image(
                        painter = painterResource(id = R.drawable.clouds_front),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((450 - 450 * 0.06).dp)
                    )
                }

               // The bottom arrangement stacks the tag, title, message and button against the
               // bottom edge, and navigationBarsPadding keeps the button above the navigation bar.
               Column(
                    modifier = Modifier
                        .padding(start = Spacing.XL, end = Spacing.XL, top = Spacing.XL, bottom = Spacing.XL)
                        .navigationBarsPadding(),
                   horizontalAlignment = Alignment.CenterHorizontally,
                   verticalArrangement = Arrangement.Bottom
                ) {
                    // Tag height is 30 * 0.94 = 28.2dp, the same 6% reduction used for the other
                    // sizes.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .height((30 - 0.06 * 30).dp)
                            .background(
                                color = Colors.tagLabelBackground(),
                                shape = RoundedCornerShape(Dimens.cornerRadius6)
                            )
                            .padding(start = Spacing.small, end = Spacing.small)
                    ) {
                        // Uppercased using the current locale's rules.
                        Text(
                            text = stringResource(id = R.string.label_new).toUpperCaseCurrentLocale(),
                            style = ThemeTextStyle.Text16SemiBold(),
                            color = Colors.tagLabelContent()
                        )
                    }
                    XLSpacingBox()
                    Text(
                        text = title,
                        style = ThemeTextStyle.Title30(),
                        textAlign = TextAlign.Center,
                        color = Colors.tagLabelContent()
                    )
                    XLSpacingBox()
                    Text(
                        text = message,
                        style = ThemeTextStyle.Text16Regular(),
                        textAlign = TextAlign.Center,
                        color = Colors.tagLabelContent()
                    )
                    XLSpacingBox()
                    PrimaryButton(
                        stringResource(id = R.string.button_title_update_app),
                        onClick = onUpdateClicked
                    )
                }
            }
        }
    }
}

@Composable
@Preview(device = "spec:width=360dp,height=640dp")
private fun SmallScreenContent(
    onSkipClicked: () -> Unit = {},
    onUpdateClicked: () -> Unit = {},
    title: String,
    message: String,
    allowSkipping: Boolean = true
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = R.drawable.background2),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.statusBarsPadding()
        ) {
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TopBarheight)
                    .padding(end = Spacing.large)
            ) {
                if (allowSkipping) {
                    TextButton(
                        title = stringResource(id = R.string.button_title_skip_update),
                        onClick = onSkipClicked
                    )
                }
            }

            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
            ) {
                // Shorter cloud block for small screens: 380 * 0.94 = 357.2dp.
                Box(
                    contentAlignment = Alignment.BottomCenter,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((380 - 380 * 0.06).dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.clouds_back),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                    Image(
                        painter = painterResource(id = R.drawable.clouds_front),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((450 - 450 * 0.06).dp)
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(start = Spacing.XL, end = Spacing.XL, top = Spacing.XL, bottom = Spacing.XL)
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .height((30 - 30 * 0.06).dp)
                            .background(
                                color = Colors.tagLabelBackground(),
                                shape = RoundedCornerShape(Dimens.cornerRadius6)
                            )
                            .padding(start = Spacing.small, end = Spacing.small)
                    ) {
                        Text(
                            text = stringResource(id = R.string.label_new).toUpperCaseCurrentLocale(),
                            style = ThemeTextStyle.Text16SemiBold(),
                            color = Colors.tagLabelContent()
                        )
                    }
                    XLSpacingBox()
                    Text(
                        text = title,
                        style = ThemeTextStyle.Title30(),
                        textAlign = TextAlign.Center,
                        color = Colors.tagLabelContent()
                    )
                    XLSpacingBox()
                    Text(
                        text = message,
                        style = ThemeTextStyle.Text16Regular(),
                        textAlign = TextAlign.Center,
                        color = Colors.tagLabelContent()
                    )
                    XLSpacingBox()
                    PrimaryButton(
                        stringResource(id = R.string.button_title_update_app),
                        onClick = onUpdateClicked
                    )
                }
            }

            // Drawn after the clouds and text, so here the rocket sits on top of them. The box is
            // 280 * 0.94 = 263.2dp tall and starts half a top bar (22.56dp) below the status bar.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((280 - 0.06 * 280).dp)
                    .padding(top = TopBarheight / 2)
            ) {
                UpdateRocketAnimation(modifier = Modifier
                    .fillMaxSize())
            }
        }
    }
}

/**
 * Picks the layout by screen height in dp. Heights from 0 to 700 inclusive give SMALL and anything
 * taller gives LARGE, so a 640dp screen is SMALL and an 823dp screen is LARGE.
 */
@Composable
fun ScreenSizePreset(): ScreenSizePreset {
    val height = LocalConfiguration.current.screenHeightDp
    return when (height) {
        in 0..700 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }
}

/**
 * 823dp tall, above the 700dp limit in ScreenSizePreset(), so LARGE here matches what a device of
 * that height would get.
 */
@Composable
@Preview(device = Devices.PIXEL_4, widthDp = 411, heightDp = 823)
private fun AppUpDateActivityPreview() {
    ShipTheme {
        Content(
            preset = ScreenSizePreset.LARGE,
             allowSkipping = true
        )
    }
}

/**
 * 640dp tall, inside the 0..700 range that ScreenSizePreset() maps to SMALL.
 */
@Composable
@Preview(device = "spec:width=360dp,height=640dp")
private fun AppUpDateActivitySmallPreview() {
    ShipTheme {
        Content(
            preset = ScreenSizePreset.SMALL,
             allowSkipping = true
        )
    }
}

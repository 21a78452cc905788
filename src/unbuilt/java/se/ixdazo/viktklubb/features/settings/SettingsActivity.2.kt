package se.ixdazo.viktklubb.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.DefaultDivider
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.Switch
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Entry point that collects the view model's flows into Compose state and hands plain values to
 * the stateless SettingsContent, so the layout can be previewed without a view model.
 */
@Composable
@Suppress("LongParameterList")
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavigationActionClicked: () -> Unit,
    onRateAppClicked: () -> Unit,
    onHelpPagesClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onConnectGoogleFitClicked: () -> Unit,
    onGoogleFitFAQClicked: () -> Unit,
    onPublisherInfoClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onPrivacyConsentClicked: () -> Unit,
    onDeveloperPreviewClicked: () -> Unit,
) = TransparentViewRoot {
    // The empty initial values let the first frame render before the flows emit; the labels show
    // blank until then.
    val appVersion by viewModel.appVersionFlow.collectAsState(initial = "")
    val userAccountName by viewModel.userAccountNameFlow.collectAsState(initial = "")
    // No initial value is given here, so this flow must be a StateFlow; collectAsState() without
    // one only exists for StateFlow.
    val isGoogleFitConnected by viewModel.googleFitConnectedFlow.collectAsState()
    val googleFitSyncInfo by viewModel.googleFitSyncInfoFlow.collectAsState(initial = "")
    // Reading value still subscribes this composable, so a host switch recomposes the screen with
    // the new URL.
    val apiUrl = viewModel.apiHostFlow.collectAsState().value
    SettingsContent(
        appVersion = appVersion,
        userAccountName = userAccountName,
        googleFitConnected = isGoogleFitConnected,
        apiUrl = apiUrl,
        googleFitSyncInfo = googleFitSyncInfo,
        legacyScannerSelected = viewModel.legacyScannerSelected,
        onScannerCheckedChanged = { isChecked -> viewModel.onUseLegacyScannerCheckChange(isChecked) },
        onNavigationActionClicked = onNavigationActionClicked,
        onMyPageClicked = { viewModel.onMyPageClicked() },
        onRateAppClicked = onRateAppClicked,
        onHelpPagesClicked = onHelpPagesClicked,
        onLogoutClicked = onLogoutClicked,
        onConnectGoogleFitClicked = onConnectGoogleFitClicked,
        onDisconnectGoogleFitClicked = { viewModel.disconnectGoogleFitClicked() },
        onGoogleFitFAQClicked = onGoogleFitFAQClicked,
        onPublisherInfoClicked = onPublisherInfoClicked,
        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
        onPrivacyConsentClicked = onPrivacyConsentClicked,
        onSwitchApiToTestClicked = { viewModel.switchHostToTestClicked() },
        onSwitchApiToStageClicked = { viewModel.switchHostToStagingClicked() },
        onDeveloperPreviewClicked = onDeveloperPreviewClicked,
        onSmallObleraLogoTapped = { viewModel.onSmallObleraLogoTapped() },
    )
}

/**
 * Stateless layout. Every handler defaults to a no-op so the preview and tests can pass only the
 * data fields.
 */
@Composable
private fun SettingsContent(
    appVersion: String,
    userAccountName: String,
    googleFitConnected: Boolean,
    apiUrl: String,
    googleFitSyncInfo: String? = null,
    legacyScannerSelected: Boolean,
    onScannerCheckedChanged: (Boolean) -> Unit = {},
    onNavigationActionClicked: () -> Unit = {},
    onMyPageClicked: () -> Unit = {},
    onRateAppClicked: () -> Unit = {},
    onHelpPagesClicked: () -> Unit = {},
    onLogoutClicked: () -> Unit = {},
    onConnectGoogleFitClicked: () -> Unit = {},
    onDisconnectGoogleFitClicked: () -> Unit = {},
    onGoogleFitFAQClicked: () -> Unit = {},
    onPublisherInfoClicked: () -> Unit = {},
    onPrivacyPolicyClicked: () -> Unit = {},
    onPrivacyConsentClicked: () -> Unit = {},
    onSwitchApiToTestClicked: () -> Unit = {},
    onSwitchApiToStageClicked: () -> Unit = {},
    onDeveloperPreviewClicked: () -> Unit = {},
    onSmallObleraLogoTapped: () -> Unit = {},
) = ShipTheme {
    // Read from the composition local so that a height change, for example on rotation, recomposes
    // and re-evaluates isSmallScreen.
    val configuration = LocalConfiguration.current
    Surface(color = Colors.transparent()) {
        SettingsContentBody(
            onNavigationActionClicked = onNavigationActionClicked,
            onHelpPagesClicked = onHelpPagesClicked,
            onRateAppClicked = onRateAppClicked,
            onPublisherInfoClicked = onPublisherInfoClicked,
            onMyPageClicked = onMyPageClicked,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
            onPrivacyConsentClicked = onPrivacyConsentClicked,
            appVersion = appVersion,
            userAccountName = userAccountName,
            onGoogleFitFAQClicked = onGoogleFitFAQClicked,
            googleFitConnected = googleFitConnected,
            onConnectGoogleFitClicked = onConnectGoogleFitClicked,
            onDisconnectGoogleFitClicked = onDisconnectGoogleFitClicked,
            onSmallObleraLogoTapped = onSmallObleraLogoTapped,
            onDeveloperPreviewClicked = onDeveloperPreviewClicked,
            googleFitSyncInfo = googleFitSyncInfo,
            apiUrl = apiUrl,
            onLogoutClicked = onLogoutClicked,
            onSwitchApiToStageClicked = onSwitchApiToStageClicked,
            onSwitchApiToTestClicked = onSwitchApiToTestClicked,
            isSmallScreen = isSmallScreen(configuration.screenHeightDp),
        )
    }
}

/**
 * Full-width row with the label on the left and the switch on the right.
 */
@Composable
private fun ScannerSwitchContent(
    isOn: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) = Box(
    Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.arrow_button_height))
        .background(color = Colors.backgroundLightTranslucent())
        .padding(start = Spacing.large, end = Spacing.large),
    contentAlignment = Alignment.CenterStart,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the label take the leftover width and wrap, so a long translation never
        // pushes the switch off the row.
        Text(
            text = stringResource(R.string.label_use_legacy_scanner),
            style = ThemeTextStyle.Text16SemiBold(),
            modifier = Modifier.weight(1.0f),
        )
        LargeSpacingBox()
        Switch(checked = isOn, onCheckedChange = onCheckedChanged)
    }
}

/**
 * Whole block, including both dividers, is one click target. The caption under the title shows the
 * given visibleMeals text.
 */
@Composable
private fun VisibleMealsButton(
    visibleMeals: String,
    onClick: () -> Unit,
) = Column(
    modifier = Modifier
        .background(color = Colors.backgroundLightTranslucent())
        .clickable(onClick = onClick),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    DefaultDivider()
    Row(
        modifier = Modifier.padding(Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets this column shrink before the arrow icon does, so the icon always stays
        // visible at the end.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(end = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.screen_title_visible_meals),
                modifier = Modifier.padding(end = Spacing.large),
                style = ThemeTextStyle.Text16SemiBold()
            )
            Text(
                text = visibleMeals,
                modifier = Modifier.padding(end = Spacing.large),
                style = ThemeTextStyle.Text14Regular()
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_navigation_arow_right_24dp),
            contentDescription = "Button icon",
            Modifier.size(24.dp),
            tint = Colors.actionIconDefault()
        )
    }
    DefaultDivider()
}

/**
 * Only one button is shown at a time. When connected, a filled unlink button is shown; otherwise
 * an outlined activate button is shown.
 */
@Composable
private fun GoogleFitButton(
    googleFitConnected: Boolean,
    onConnectGoogleFitClicked: () -> Unit = {},
    onDisconnectGoogleFitClicked: () -> Unit = {},
) {
    if (googleFitConnected) {
        SecondaryButton(
            text = stringResource(R.string.button_title_unlink_google_fit),
            onClick = onDisconnectGoogleFitClicked
        )
    } else {
        SecondaryOutlineButton(
            text = stringResource(R.string.button_title_activate_google_fit),
            onClick = onConnectGoogleFitClicked
        )
    }
}

/**
 * Preview with fixed sample values and no view model; all handlers fall back to the no-op
 * defaults.
 */
@Preview
@Composable
fun SettingsPreview() {
    SettingsContent(
        appVersion = "6.1.17",
        userAccountName = "Alex",
        googleFitConnected = false,
        apiUrl = "www.host.example/api",
        googleFitSyncInfo = "Google Fit sync not connected",
        legacyScannerSelected = false
    )
}

/**
 * The threshold is 600 dp of screen height. For example, a height of 599 counts as small and a
 * height of 600 does not.
 */
private fun isSmallScreen(screenHeightDp: Int): Boolean {
    return screenHeightDp < 600
}

package se.ixdazo.viktklubb.features.user.profile.personaldetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.AlertDialog
import se.ixdazo.viktklubb.core.compose.components.DetailsSectionTableAction
import se.ixdazo.viktklubb.core.compose.components.DetailsTableArrowButton
import se.ixdazo.viktklubb.core.compose.components.DetailsTableDataRow
import se.ixdazo.viktklubb.core.compose.components.DetailsTableHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Stateless screen content. Every value arrives as an already formatted label, and every action
 * and the popup flag are hoisted to the caller.
 */
@Composable
fun PersonalDetailsContent(
    onNavigationBackClicked: () -> Unit,
    heightLabel: String,
    birthDateLabel: String,
    genderLabel: String,
    latestWeightLabel: String,
    onRegisterWeightClicked: () -> Unit,
    startWeightLabel: String,
    onEditStartWeightClicked: () -> Unit,
    onRegisterWaistClicked: () -> Unit,
    latestWaistLabel: String,
    startWaistLabel: String,
    onEditStartWaistClicked: () -> Unit,
    editStartWeightButtonVisibility: Boolean,
    onEditStartWeightInfoClicked: () -> Unit,
    onOpenWeightsListClicked: () -> Unit,
    onOpenWaistsListClicked: () -> Unit,
    changeStartWeightInfoPopupVisible: Boolean,
    onDismissPopupRequest: () -> Unit,
) {
    // Keeps the bottom of the screen clear of the system navigation bar.
    Column(modifier = Modifier.navigationBarsPadding()) {
        // Both the OK button and dismissal call onDismissPopupRequest. The caller must clear
        // changeStartWeightInfoPopupVisible there, or the dialog is shown again on the next
        // composition.
        if(changeStartWeightInfoPopupVisible) {
            AlertDialog(
                title = stringResource(R.string.label_change_start_weight_popup_title),
                message = stringResource(R.string.label_change_start_weight_popup_message),
                mainButtonText = stringResource(R.string.action_ok_close),
                onMainButtonClick = onDismissPopupRequest,
                onDismissPopupRequest = onDismissPopupRequest,
            )
        }
        TopNavBar(title = stringResource(R.string.screen_title_personal_details), onBackButtonClicked = onNavigationBackClicked)
        // Only the sections scroll. The nav bar above stays fixed while the user scrolls.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            AboutYouSection(
                heightLabel = heightLabel,
                birthDateLabel = birthDateLabel,
                genderLabel = genderLabel,
            )
            LargeSpacingBox()
            WeightSection(
                latestWeightLabel = latestWeightLabel,
                onRegisterWeightClicked = onRegisterWeightClicked,
                startWeightLabel = startWeightLabel,
                onEditStartWeightClicked = onEditStartWeightClicked,
                editStartWeightButtonVisibility = editStartWeightButtonVisibility,
                onEditStartWeightInfoClicked = onEditStartWeightInfoClicked,
                onOpenWeightsListClicked = onOpenWeightsListClicked,
            )
            LargeSpacingBox()
            WaistSection(
                onRegisterWaistClicked = onRegisterWaistClicked,
                latestWaistLabel = latestWaistLabel,
                startWaistLabel = startWaistLabel,
                onEditStartWaistClicked = onEditStartWaistClicked,
                onOpenWaistsListClicked = onOpenWaistsListClicked,
            )
            // Leaves space after the last section at the end of the scrollable area.
            LargeSpacingBox()
        }
    }
}

/**
 * Read-only card: none of its rows take a click handler.
 */
@Composable
fun AboutYouSection(
    heightLabel: String,
    birthDateLabel: String,
    genderLabel: String,
) {
    // There is no end padding here, so rows reach the right edge. Each divider adds its own end
    // inset of Spacing.large, matching the start padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)
    ) {
        DetailsTableHeader(title = stringResource(R.string.label_about_me))
        SmallSpacingBox()
        DetailsTableDataRow(title = stringResource(R.string.label_height), data = heightLabel)
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        DetailsTableDataRow(title = stringResource(R.string.label_birthdate), data = birthDateLabel)
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        DetailsTableDataRow(title = stringResource(R.string.label_gender), data = genderLabel)
    }
}

/**
 * Weight card with a register action in the header, current and start weight rows, and a link to
 * the full list of weights.
 */
@Composable
fun WeightSection(
    latestWeightLabel: String,
    onRegisterWeightClicked: () -> Unit,
    startWeightLabel: String,
    onEditStartWeightClicked: () -> Unit,
    editStartWeightButtonVisibility: Boolean,
    onEditStartWeightInfoClicked: () -> Unit,
    onOpenWeightsListClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)
    ) {
        DetailsTableHeader(
            title = stringResource(R.string.label_weight),
            action = DetailsSectionTableAction(
                title = stringResource(R.string.button_title_register_weight),
                onClick = onRegisterWeightClicked
            ),
        )
        SmallSpacingBox()
        DetailsTableDataRow(
            title = stringResource(R.string.label_current_weight),
            data = latestWeightLabel
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        // A false editStartWeightButtonVisibility does not disable the row: it stays tappable, but
        // shows the info icon and calls onEditStartWeightInfoClicked instead of the edit handler.
        // Both the icon and the handler follow the same flag.
        DetailsTableDataRow(
            title = stringResource(R.string.label_start_weight),
            data = startWeightLabel,
            onClick = if(editStartWeightButtonVisibility) onEditStartWeightClicked else onEditStartWeightInfoClicked,
            icon = if(editStartWeightButtonVisibility) R.drawable.ic_edit_pen else R.drawable.ic_info_24dp
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        // This uses a smaller end inset (Spacing.tiny) than the dividers, so the arrow sits closer
        // to the edge.
        DetailsTableArrowButton(
            title = stringResource(R.string.button_title_all_registered_weights),
            onClick = onOpenWeightsListClicked,
            modifier = Modifier.padding(end = Spacing.tiny)
        )
    }
}

/**
 * Waist card with the same layout as the weight card, but without the edit or info switch on the
 * start row.
 */
@Composable
fun WaistSection(
    onRegisterWaistClicked: () -> Unit,
    latestWaistLabel: String,
    startWaistLabel: String,
    onEditStartWaistClicked: () -> Unit,
    onOpenWaistsListClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)
    ) {
        DetailsTableHeader(
            title = stringResource(R.string.label_waist),
            action = DetailsSectionTableAction(
                title = stringResource(R.string.button_title_register_waist),
                onClick = onRegisterWaistClicked
            ),
        )
        SmallSpacingBox()
        DetailsTableDataRow(
            title = stringResource(R.string.label_latest_waist),
            data = latestWaistLabel
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        // Unlike the start weight, the starting waist row has no visibility switch and always
        // routes taps to onEditStartWaistClicked.
        DetailsTableDataRow(
            title = stringResource(R.string.label_starting_waist),
            data = startWaistLabel,
            onClick = onEditStartWaistClicked
        )
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))
        DetailsTableArrowButton(
            title = stringResource(R.string.button_title_all_registered_waists),
            onClick = onOpenWaistsListClicked,
            modifier = Modifier.padding(end = Spacing.tiny)
        )
    }
}

@Preview
@Composable
private fun PersonalDetailsContentPreview() {
    ShipTheme {
    }
}

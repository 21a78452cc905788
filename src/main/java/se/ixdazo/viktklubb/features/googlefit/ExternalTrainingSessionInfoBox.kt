/*
 * Shows a fixed informational box that cannot be dismissed and carries the localized message about
 * updating activities. The caller's modifier is handed straight to InfoBox, so layout is
 * controlled from outside.
 */
package se.ixdazo.viktklubb.features.googlefit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType

@Composable
fun ExternalTrainingSessionInfoBox(modifier: Modifier = Modifier) {
    InfoBox(
        data = InfoBoxData(
            id = "edit-activity-info",
            message = stringResource(id = R.string.label_healthkit_update_activity_info_android),
            type = InfoBoxType.INFO,
            dismissible = false
        ),
        modifier = modifier
    )
}

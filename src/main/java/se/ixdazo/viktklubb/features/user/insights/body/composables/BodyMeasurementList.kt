/*
 * Renders body measurements as rows of date and value text, one BodyMeasurement row per model,
 * with SubtleDivider lines between rows. The two list functions differ in which rows get a divider
 * and in whether they wrap the rows in their own animated Column.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

@Composable
fun BodyMeasurementSimpleList(measurements: List<BodyMeasurementUIModel>) {
    // animateContentSize animates the height change when rows are added or removed.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With three items, lastIndex is 2, so dividers follow rows 0 and 1 only; an empty list
        // gives lastIndex -1, an empty range, and no rows or dividers.
        measurements.forEachIndexed { index, measurement ->
            BodyMeasurement(model = measurement)

            if (index in 0..<measurements.lastIndex) {
                SubtleDivider()
            }
        }
    }
}

@Composable
fun LatestMeasurementsList(measurements: List<BodyMeasurementUIModel>) {
    // Emits rows straight into the caller's layout. A divider follows each row from index 1 on, so
    // with three items dividers follow rows 1 and 2 and none follows row 0.
    measurements.forEachIndexed { index, measurement ->
        BodyMeasurement(model = measurement)

        if (index in 1..<measurements.size) {
            SubtleDivider()
        }
    }
}

@Composable
fun BodyMeasurement(model: BodyMeasurementUIModel) {
    Row(
        modifier = Modifier
            .height(Dimens.size48),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both texts take weight 1f, so the date and the value split the fixed-height row's width
        // in half.
        Text(
            text = model.date.format("d MMMM"),
            modifier = Modifier.weight(1f),
            style = ThemeTextStyle.Text16Regular()
        )

        Text(
            text = model.valueText,
            modifier = Modifier.weight(1f),
            style = ThemeTextStyle.Text16Regular()
        )
    }
}

@Preview
@Composable
private fun SimpleMeasurementListPreview() {
    ShipTheme {
        BodyMeasurementSimpleList(measurements = emptyList())
    }
}

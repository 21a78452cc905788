/*
 * Shows BodyMeasurementSimpleList filled with sample rows.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.model.Date

val bodyMeasurementListPreview: @Composable () -> Unit = {
    val measurements = (0..5).map {
        BodyMeasurementUIModel(
            Date.now().plusDays(it),
            "85kg"
        )
    }
    BodyMeasurementSimpleList(measurements = measurements)
}

/*
 * Provides WaistSection previews: the plain mock model, and the mock with visible latest
 * measurements replaced.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.model.Date

val waistSectionPreview: @Composable () -> Unit = {
    WaistSection(makeWaistSectionUIModelMock())
}

val waistSectionWithDataPreview: @Composable () -> Unit = {
    val mock = makeWaistSectionUIModelMock()
    val measurements = (0..5).map {
        BodyMeasurementUIModel(Date.now().plusDays(it), "98 cm")
    }
    WaistSection(model = mock.copy(visibleLatestMeasurements = measurements))
}

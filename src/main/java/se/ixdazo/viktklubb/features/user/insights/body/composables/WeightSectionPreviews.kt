/*
 * Provides WeightSection previews: the plain mock model, and the mock with visible latest
 * measurements replaced.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.model.Date

val weightSectionPreview: @Composable () -> Unit = {
    WeightSection(makeWeightSectionUIModelMock())
}

val weightSectionWithDataPreview: @Composable () -> Unit = {
    val mock = makeWeightSectionUIModelMock()
    val measurements = (0..5).map {
        BodyMeasurementUIModel(Date.now().plusDays(it), "85 kg")
    }
    WeightSection(model = mock.copy(visibleLatestMeasurements = measurements))
}

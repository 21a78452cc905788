/*
 * Pairs exercise-time and exercise-count series, each a list of measurement entries.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ExerciseTimeTrendApiModel(
    val exercisetime: List<BodyMeasurementApiModel>,
    val exercisecount: List<BodyMeasurementApiModel>,
)

/*
 * Data class bundling an external training session with its day and source app name, so instances
 * compare by value.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession

data class ExternalActivityScreenRequested(
    val trainingSession: ExternalTrainingSession,
    val day: Date,
    val sourceAppName: String
)

/*
 * Models a training-session search result for the UI as one of three variants. Each variant
 * carries the session, a display name, a logged flag, a fast-log-button flag and its own
 * description text. Callers update an item through the two abstract copy methods, which each
 * variant implements with its data-class copy, so they work on the base type without knowing the
 * variant.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import java.util.UUID

import se.ixdazo.viktklubb.model.TrainingSession

/**
 * No subclass passes an id, so every construction, including each data-class copy, gets a fresh
 * random UUID. Because id sits outside the data-class constructors, it plays no part in equals or
 * hashCode.
 */
sealed class TrainingSessionUiModel(
    val id: String = UUID.randomUUID().toString(),
    open val trainingSession: TrainingSession,
    open val contentName: String,
    open val logged: Boolean = false,
    open val showFastLogButton: Boolean = false
) {
    /**
     * Returns a new instance instead of mutating; the new instance differs from the original in
     * equals and also gets a new id.
     */
    abstract fun copyWithNewLoggedStatus(logged: Boolean): TrainingSessionUiModel
    abstract fun copyWithNewItem(item: TrainingSession): TrainingSessionUiModel

    data class Kcal(
        override val trainingSession: TrainingSession,
        override val contentName: String,
        override val logged: Boolean = false,
        override val showFastLogButton: Boolean = false,
        val descriptionKcal: String
    ) : TrainingSessionUiModel(trainingSession = trainingSession, contentName = contentName, logged = logged) {
        override fun copyWithNewLoggedStatus(logged: Boolean): TrainingSessionUiModel = copy(logged = logged)
        override fun copyWithNewItem(item: TrainingSession): TrainingSessionUiModel = copy(trainingSession = item)
    }

    data class ManualCardio(
        override val trainingSession: TrainingSession,
        override val contentName: String,
        override val logged: Boolean = false,
        override val showFastLogButton: Boolean = false,
        val descriptionTime: String,
        val descriptionKcal: String
    ) : TrainingSessionUiModel(trainingSession = trainingSession, contentName = contentName, logged = logged) {
        override fun copyWithNewLoggedStatus(logged: Boolean): TrainingSessionUiModel = copy(logged = logged)
        override fun copyWithNewItem(item: TrainingSession): TrainingSessionUiModel = copy(trainingSession = item)
    }

    data class ManualStrength(
        override val trainingSession: TrainingSession,
        override val contentName: String,
        override val logged: Boolean = false,
        override val showFastLogButton: Boolean = false,
        val description: String
    ) : TrainingSessionUiModel(trainingSession = trainingSession, contentName = contentName, logged = logged) {
        override fun copyWithNewLoggedStatus(logged: Boolean): TrainingSessionUiModel = copy(logged = logged)
        override fun copyWithNewItem(item: TrainingSession): TrainingSessionUiModel = copy(trainingSession = item)
    }
}

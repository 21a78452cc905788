/*
 * Abstract base for a logged training session, exposing shared values and checked downcasts to the
 * manual and external subclasses.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable

abstract class TrainingSession : Parcelable {

    enum class Type {
        MANUAL,
        QUICK_KCAL,
        EXTERNAL
    }

    abstract val id: Long

    abstract val name: String

    abstract val sourcePlatform: String?

    abstract val kcal: Float

    abstract val trainingId: Long

    abstract val durationMinutes: Int

    abstract val addsToDailyKcalBudget: Boolean

    val isExternal get() = this is ExternalTrainingSession

    /**
     * Returns null rather than throwing when the session is another subclass.
     */
    fun toManualTrainingSession() = this as? ManualTrainingSession

    fun toExternalTrainingSession() = this as? ExternalTrainingSession
}

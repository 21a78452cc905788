/*
 * Describes a parcelable training session imported from an external source. Its duration comes
 * from its start and end times.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import org.joda.time.Minutes

@Parcelize
data class ExternalTrainingSession(
    override val id: Long,
    override val name: String,
    override val kcal: Float,
    override val addsToDailyKcalBudget: Boolean,
    override val sourcePlatform: String?,
    override val trainingId: Long,
    val externalId: String,
    val startTime: Date,
    val endTime: Date,
    val distanceInMeters: Int = 0,
    val type: String,
    val source: String
) : TrainingSession(), Parcelable {
    /**
     * Joda-Time counts whole minutes and drops the remainder, so 10:00 to 10:45:59 gives 45. An
     * end before the start gives a negative value.
     */
    override val durationMinutes: Int
        get() = Minutes.minutesBetween(startTime.dateTime, endTime.dateTime).minutes

    /**
     * The string must match exactly, so a null sourcePlatform gives false.
     */
    fun isGoogleFitActivity() = sourcePlatform == "google-fit"
}

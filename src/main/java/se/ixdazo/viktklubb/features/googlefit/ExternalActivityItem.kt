/*
 * Holds one externally recorded activity as a Parcelable value, so it can be passed between
 * Android components. The companion's withTrainingSession builds it from an
 * ExternalTrainingSession and normalizes the source fields on the way. The duration is not stored;
 * it is derived from the start and end times each time it is read.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.os.Parcelable

import kotlin.math.roundToInt

import kotlinx.parcelize.Parcelize

import org.joda.time.Minutes

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession

@Parcelize
data class ExternalActivityItem(
    val id: Long,
    val externalId: String,
    val name: String,
    val startTime: Date,
    val endTime: Date,
    val kcal: Int,
    val distanceInMeters: Int,
    val activityType: String,
    val source: String,
    val sourceAppName: String? = null,
    val sourcePlatform: String,
    val addsToDailyKcalBudget: Boolean = false,
) : Parcelable {
    /**
     * Uses Joda Minutes, which counts whole minutes and drops the remainder, so 10:00 to 10:45:50
     * gives 45. If end precedes start, the result is negative.
     */
    val durationInMinutes: Int
        get() {
            return Minutes.minutesBetween(startTime.dateTime, endTime.dateTime).minutes
        }

    /**
     * Leaves out id, sourceAppName, sourcePlatform and addsToDailyKcalBudget.
     */
    override fun toString(): String {
        return "\n" +
                "externalId: $externalId \n" +
                "name: $name \n" +
                "start time: $startTime \n" +
                "end time: $endTime \n" +
                "kcal: $kcal \n" +
                "distance: $distanceInMeters m\n" +
                "activity type: $activityType \n" +
                "source: $source"
    }

    /**
     * Exact, case-sensitive match on the same literal that withTrainingSession uses as its
     * fallback, so sessions with no platform count as Google Fit here.
     */
    fun isGoogleFitActivity() = this.sourcePlatform == "google-fit"

    companion object {
        fun withTrainingSession(
            trainingSession: ExternalTrainingSession,
            sourceAppName: String?
        ): ExternalActivityItem {
            return ExternalActivityItem(
                id = trainingSession.id,
                externalId = trainingSession.externalId,
                name = trainingSession.name,
                startTime = trainingSession.startTime,
                endTime = trainingSession.endTime,
                kcal = trainingSession.kcal.roundToInt(),
                distanceInMeters = trainingSession.distanceInMeters,
                activityType = trainingSession.type.orEmpty(),
                source = trainingSession.source,
                sourceAppName = sourceAppName,
                sourcePlatform = trainingSession.sourcePlatform
                    ?: "google-fit",
                addsToDailyKcalBudget = trainingSession.addsToDailyKcalBudget
            )
        }
    }
}

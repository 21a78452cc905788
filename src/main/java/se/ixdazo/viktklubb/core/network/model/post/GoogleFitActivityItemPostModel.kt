/*
 * Converts an ExternalActivityItem into an immutable model with matching fields, except that start
 * and end times become strings through DateUtils.formatTrainingSessionTime and activityType is
 * carried under the name type.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.features.googlefit.ExternalActivityItem
import se.ixdazo.viktklubb.utils.date.DateUtils

data class GoogleFitActivityItemPostModel(
    val externalId: String?,
    val name: String?,
    val startTime: String,
    val endTime: String,
    val kcal: Int?,
    val distanceInMeters: Int,
    val type: String,
    val source: String,
    val sourcePlatform: String
) {
    companion object {
        /**
         * Copies each field one to one, so nullable externalId, name and kcal pass through as they
         * are, while both times are formatted separately with the same function.
         */
        fun withGoogleFitActivityItem(item: ExternalActivityItem): GoogleFitActivityItemPostModel =
            GoogleFitActivityItemPostModel(
                externalId = item.externalId,
                name = item.name,
                startTime = DateUtils.formatTrainingSessionTime(item.startTime),
                endTime = DateUtils.formatTrainingSessionTime(item.endTime),
                kcal = item.kcal,
                distanceInMeters = item.distanceInMeters,
                type = item.activityType,
                source = item.source,
                sourcePlatform = item.sourcePlatform
            )
    }
}

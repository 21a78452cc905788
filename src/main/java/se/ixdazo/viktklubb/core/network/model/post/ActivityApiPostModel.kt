/*
 * Builds activity request bodies from manual or external training sessions. Only activityId is
 * required, and every other field defaults to null.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.ManualTrainingSession

data class ActivityApiPostModel(
    val activityId: Long,
    val kcal: Float? = null,
    val metValue: Float? = null,
    val name: String? = null,
    val strength: Boolean? = null
) {
    companion object {
        /**
         * Copies every field from the manual session, mapping met onto metValue and
         * strengthOrStretch onto strength.
         */
        fun withManualTrainingSession(activityItem: ManualTrainingSession): ActivityApiPostModel {
            return ActivityApiPostModel(
                activityItem.trainingId,
                activityItem.kcal,
                activityItem.met,
                activityItem.name,
                activityItem.strengthOrStretch
            )
        }

        /**
         * Sends only the training id, so kcal, metValue, name and strength stay null.
         */
        fun withExternalTrainingSession(activityItem: ExternalTrainingSession): ActivityApiPostModel {
            return ActivityApiPostModel(activityItem.trainingId)
        }
    }
}

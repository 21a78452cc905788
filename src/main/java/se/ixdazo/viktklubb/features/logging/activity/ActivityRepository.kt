/*
 * A thin suspending layer over the api inherited from BaseRepository. It reads trainings and logs,
 * updates, moves and deletes manual training sessions on a given date. Each call forwards its
 * arguments and returns the api result.
 */
package se.ixdazo.viktklubb.features.logging.activity

import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

class ActivityRepository(repositories: Repositories) : BaseRepository(repositories) {

    suspend fun getTraining(trainingId: Long): Training =
            api.getTraining(trainingId)

    suspend fun logTrainingSession(activityItem: ManualTrainingSession, date: Date): ManualTrainingSession =
        api.logActivityItem(date, activityItem)

    suspend fun updateTrainingSession(activityItem: ManualTrainingSession, date: Date): ManualTrainingSession =
        api.updateActivityItem(date, activityItem)

    /**
     * Arguments reach the API as session, fromDate, toDate, which is not this method's parameter
     * order.
     */
    suspend fun recreateTrainingSession(activityItem: ManualTrainingSession, toDate: Date, fromDate: Date): ManualTrainingSession =
        api.recreateTrainingSession(activityItem, fromDate, toDate)

    /**
     * Only the session id and the date reach the api, and nothing is returned to the caller.
     */
    suspend fun deleteTrainingSession(activityItem: ManualTrainingSession, date: Date) {
            api.deleteActivityItem(activityItem.id, date)
    }
}

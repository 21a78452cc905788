/*
 * Holds a list of training sessions, defaulting to empty rather than null.
 */
package se.ixdazo.viktklubb.core.network.model.get

class ActivityLogHistoryApiModel {
    val exerciseItems: List<TrainingSessionApiModel> = emptyList()
}

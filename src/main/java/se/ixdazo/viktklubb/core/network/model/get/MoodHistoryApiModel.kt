/*
 * Wraps a list of dated mood ratings as one response object.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MoodHistoryApiModel(
    val mood: List<MoodRatingApiModel>
)

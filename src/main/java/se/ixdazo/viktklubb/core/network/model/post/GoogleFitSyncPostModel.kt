/*
 * Bundles activities, deletedActivities strings and weights; weights defaults to null, so callers
 * may omit it.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class GoogleFitSyncPostModel(
    val activities: List<GoogleFitActivityItemPostModel>?,
    val deletedActivities: List<String>?,
    val weights: List<BatchWeightApiPostModel>? = null
)

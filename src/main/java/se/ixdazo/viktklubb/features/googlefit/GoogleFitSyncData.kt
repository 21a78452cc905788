/*
 * Bundles one Google Fit sync batch: activities to add or remove, optional weights and
 * gratifications.
 */
package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.Weight

data class GoogleFitSyncData(
    val activitiesToSync: List<ExternalActivityItem>,
    val activitiesToDelete: List<ExternalActivityItem>,
    val weights: List<Weight>? = null,
    val gratifications: ReceivedGratifications = ReceivedGratifications.empty()
) {
    /**
     * Null weights count as empty, and gratifications play no part in this check.
     */
    val isEmpty: Boolean
        get() = activitiesToSync.isEmpty() &&
                activitiesToDelete.isEmpty() &&
                (weights?.isEmpty() ?: true)

    val isNotEmpty: Boolean
        get() = !isEmpty
}

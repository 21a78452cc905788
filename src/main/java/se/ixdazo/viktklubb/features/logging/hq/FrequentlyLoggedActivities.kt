/*
 * Holds manual training sessions to list and whether more exist.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.ManualTrainingSession

data class FrequentlyLoggedActivities(
    val activityItems: List<ManualTrainingSession>,
    val isMore: Boolean,
)

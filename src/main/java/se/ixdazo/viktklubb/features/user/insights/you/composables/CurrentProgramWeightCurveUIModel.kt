/*
 * Holds a formatted weight-lost text alongside an optional list of weights.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.model.Weight

data class CurrentProgramWeightCurveUIModel(
    val weightLostText: String,
    val weights: List<Weight> = emptyList()
)

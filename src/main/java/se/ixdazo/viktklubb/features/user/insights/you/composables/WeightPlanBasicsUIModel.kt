/*
 * An abstract base with five preformatted text values, each open so subclasses can override it.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

abstract class WeightPlanBasicsUIModel(
    open val startWeightText: String,
    open val startBmiText: String,
    open val latestWeightText: String,
    open val latestBmiText: String,
    open val latestWeightChangeText: String,
)

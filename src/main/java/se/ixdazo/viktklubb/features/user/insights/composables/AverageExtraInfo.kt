/*
 * Holds a display value with an optional unit and optional extra text.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

data class AverageExtraInfo(val valueText: String, val unitText: String? = null, val extraText: String? = null)

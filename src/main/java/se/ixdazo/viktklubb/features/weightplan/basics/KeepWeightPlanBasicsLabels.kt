/*
 * Three label strings matching the start weight, warning delta and BMI-to-hold fields.
 */
package se.ixdazo.viktklubb.features.weightplan.basics

data class KeepWeightPlanBasicsLabels(
        val startWeightLabel: String,
        val warningDeltaLabel: String,
        val bmiToHoldLabel: String)

/*
 * Holds the display-ready strings and visibility flags for the weight plan's "about program"
 * table, in the order WeightPlanActivity renders them.
 */
package se.ixdazo.viktklubb.features.weightplan

data class WeightPlanDetailsTable(
    val estimatedEndDate: String?,
    val recommendedKCalPerDay: String,
    val pacePerWeek: String,
    val programTypeLabel: String,
    val dietTypeLabel: String,
    val kcalRestrictedDays: String?,
    val fastDaysRowVisibility: Boolean,
    val editPaceRowVisibility: Boolean,
    val editPaceButtonVisibility: Boolean,
)

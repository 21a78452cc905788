/*
 * Formats a recommended total as a rounded range between two fractions; min 0.25, max 0.4 and
 * value 200 give "50 - 80".
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.mass

import se.ixdazo.viktklubb.core.view.CountingTextView

class RecommendedNutritionMassCountingValueFormatter(
    private val minPercent: Float,
    private val maxPercent: Float
) :
    CountingTextView.ValueFormatter() {
    override fun formatValue(value: Float): String = Math.round(minPercent * value)
        .toString() + " - " + Math.round(value * maxPercent).toString()
}

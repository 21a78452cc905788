/*
 * Classifies a macronutrient's intake as under, optimal or over for display.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

enum class MacronutrientIntakeStatus {
    UNDER,
    OPTIMAL,
    OVER,
}

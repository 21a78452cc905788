/*
 * Holds display strings and intake statuses for the nutrition carousel page, each in its own map
 * keyed by Macronutrient.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.MacronutrientIntakeStatus

data class NutritionInfoUIModel(
    val namesAndValues: Map<Macronutrient, String>,
    val intakeStatuses: Map<Macronutrient, MacronutrientIntakeStatus>,
)

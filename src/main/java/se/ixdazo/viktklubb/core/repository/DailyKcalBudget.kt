/*
 * Holds the recommended kcal for each meal category and for the whole day.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.SectionCategory

data class DailyKcalBudget(
    val mealsRecommendedKcal: Map<SectionCategory, Float>,
    val dayRecommendedKcal: Float
)

package se.ixdazo.viktklubb.features.user.insights.you

/**
 * Week-scoped like the others; weekStartDate is evaluated anew on each call.
 */
internal suspend fun YouViewModel.loadNutritionTrends() = repository.getNutritionTrends(weekStartDate)

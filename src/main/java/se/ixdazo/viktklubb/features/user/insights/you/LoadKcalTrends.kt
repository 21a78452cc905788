package se.ixdazo.viktklubb.features.user.insights.you

/**
 * Anchored on weekStartDate, the same week start the other weekly loaders use.
 */
internal suspend fun YouViewModel.loadKcalTrends() = statsRepository.getKcalTrendsFor5Weeks(weekStartDate)

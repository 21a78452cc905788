package se.ixdazo.viktklubb.features.user.insights.you

/**
 * Takes no week start, so the result does not follow weekStartDate.
 */
internal suspend fun YouViewModel.loadLatestWeight() = bodyMeasurementsRepository.getLatestWeight()

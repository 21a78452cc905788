package se.ixdazo.viktklubb.features.user.insights.you

/**
 * Keyed to weekStartDate, which is read again on every call.
 */
internal suspend fun YouViewModel.loadFeelings() = notesRepository.getWeekFeelings(weekStartDate)

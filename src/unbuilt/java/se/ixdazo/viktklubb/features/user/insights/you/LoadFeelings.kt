package se.ixdazo.viktklubb.features.user.insights.you

/**
 * Keyed to getWeekStartDate(), which is read again on every call.
 */
internal suspend fun YouViewModel.loadFeelings() = notesRepository.getWeekFeelings(getWeekStartDate())

package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.ReceivedGratifications

internal suspend fun LogbookViewModel.fetchPendingGratifications(): ReceivedGratifications {
    // Any repository exception propagates unchanged, so callers must handle it or install an
    // exception handler.
    return logbookRepository.getPendingGratifications()
}

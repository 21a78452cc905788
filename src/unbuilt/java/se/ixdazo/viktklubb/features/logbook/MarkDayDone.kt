package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.ReceivedGratifications

internal suspend fun LogbookViewModel.markDayDone(done: Boolean): ReceivedGratifications {
    // Uses selectedDay as it is when called, so changing selection later does not affect this
    // call.
    return logbookRepository.setDayDone(selectedDay, done)
}

package se.ixdazo.viktklubb.features.logging.hq

import kotlinx.coroutines.delay

// Waits two seconds.
internal suspend fun delayTask() = delay(2000L)

/*
 * Marks a day done or undone on the server and returns the converted gratifications it reports.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.DayDoneApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ReceivedGratifications

/**
 * A null gratifications field yields an empty ReceivedGratifications.
 */
internal suspend fun ShipApi.setDayDone(day: Date, done: Boolean, service: ApiService): ReceivedGratifications =
    (this.setDayDone(day.toPathDate(), DayDoneApiPostModel(done)).gratifications
        ?.map { service.modelConverter.translateApiModel(it) } ?: emptyList())
        .let(::ReceivedGratifications)

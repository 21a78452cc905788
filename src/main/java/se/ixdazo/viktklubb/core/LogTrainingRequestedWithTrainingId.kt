/*
 * Holds a request to log training by its id; unless overridden it is an insert on the day
 * Date.now() gives when the instance is built, with Redirect.none.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date

data class LogTrainingRequestedWithTrainingId(
    val trainingId: Long,
    val crudAction: CrudAction = CrudAction.INSERT,
    val day: Date = Date.now(),
    val redirect: Redirect = Redirect.none,
    val eventOrigin: EventOrigin)

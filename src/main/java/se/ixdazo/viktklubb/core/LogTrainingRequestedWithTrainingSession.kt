/*
 * Holds a request to log a manual training session; unlike the id-based request it defaults to an
 * update and needs an explicit redirect.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

/**
 * As a data class, equality and copy() cover all five fields.
 */
data class LogTrainingRequestedWithTrainingSession(
    val trainingSession: ManualTrainingSession,
    val crudAction: CrudAction = CrudAction.UPDATE,
    val day: Date = Date.now(),
    val redirect: Redirect,
    val eventOrigin: EventOrigin)

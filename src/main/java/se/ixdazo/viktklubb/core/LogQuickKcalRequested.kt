/*
 * Holds the data for a request to log quick kcal, with the meal section, action and day filled in
 * from the current time and date when left out.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * Unlike the foodstuff requests, redirect is required and non-null here, so callers must supply
 * one.
 */
data class LogQuickKcalRequested(
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val crudAction: CrudAction = CrudAction.INSERT,
    val day: Date = Date.now(),
    val redirect: Redirect,
    val eventOrigin: EventOrigin
)

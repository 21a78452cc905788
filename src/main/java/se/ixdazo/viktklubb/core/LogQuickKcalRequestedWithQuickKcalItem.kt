/*
 * Holds a quick-kcal item with a category, day, CRUD action, redirect and event origin as
 * read-only properties of one value.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

/**
 * A data class, so equal fields mean equal instances. Category and day are computed on each
 * construction, and crudAction defaults to UPDATE.
 */
data class LogQuickKcalRequestedWithQuickKcalItem(
    val quickKcalItem: QuickKcalItem,
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val crudAction: CrudAction = CrudAction.UPDATE,
    val day: Date = Date.now(),
    val redirect: Redirect,
    val eventOrigin: EventOrigin,
)

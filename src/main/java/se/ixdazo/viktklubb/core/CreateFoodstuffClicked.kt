/*
 * Defaults are evaluated each time the constructor runs without them, so category and dayDate come
 * from calls at that moment. origin has no default and must be given.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class CreateFoodstuffClicked(
    val category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
    val dayDate: Date = Date.now(),
    val origin: EventOrigin
)

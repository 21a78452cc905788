/*
 * Bundles a day, a meal category, its FoodItem list and an EventOrigin;
 * requestedFromSmartSuggestions is false unless the caller sets it.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

class CopyMealRequested(
    val dayDate: Date,
    val category: SectionCategory,
    val items: List<FoodItem>,
    val requestedFromSmartSuggestions: Boolean = false,
    val origin: EventOrigin
)

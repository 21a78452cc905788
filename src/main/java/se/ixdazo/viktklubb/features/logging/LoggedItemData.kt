/*
 * Pairs a logged food item with its section category and its day.
 */
package se.ixdazo.viktklubb.features.logging

import org.joda.time.DateTime
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

data class LoggedItemData(
        val loggedItem: FoodItem,
        val category: SectionCategory,
        val day: DateTime)

package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.date.PathDate

// Deletes the item from its initial day and category
internal suspend fun ShipApi.recreateFoodItemRequest(
    initialDay: Date,
    initialCategory: SectionCategory,
    foodItem: FoodItem
) = deleteFoodItem(
    PathDate.from(initialDay),
    initialCategory.copy(),
    foodItem.id
)

/*
 * Records clicks on the add-to-favourites and remove-from-favourites buttons as CLICKED events on
 * a BUTTON object. Both functions reduce the food type to a broad category with
 * foodTypeToCategory. They attach the numeric food id and a free-text deep origin name as JSON
 * extras alongside the structured origin.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.model.FoodType

/**
 * Maps both recipe types, system and user, to "recipe" and both foodstuff types to "foodstuff".
 * Because this is a when expression with no else, it must cover every FoodType.
 */
private fun foodTypeToCategory(foodType: FoodType): String {
    return when (foodType) {
        FoodType.SYSTEM_RECIPE, FoodType.USER_RECIPE -> "recipe"
        FoodType.SYSTEM_FOODSTUFF -> "foodstuff"
        FoodType.USER_FOODSTUFF -> "foodstuff"
    }
}

fun Tracking.trackAddFoodToFavouritesClicked(foodType: FoodType, foodId: Long, origin: EventOrigin, deepOriginName: String) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Add to favourites",
                category = foodTypeToCategory(foodType)
            ),
            origin = origin,
            extras = mapOf(
                Pair("food_id", foodId.toJsonElement()),
                Pair("deep_origin", deepOriginName.toJsonElement())
            )
        )
    )
}

/**
 * Mirrors the add event and differs only in the object name, so both events use the same extras
 * keys, food_id and deep_origin.
 */
fun Tracking.trackRemoveFoodFromFavouritesClicked(foodType: FoodType, foodId: Long, origin: EventOrigin, deepOriginName: String) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Remove from favourites",
                category = foodTypeToCategory(foodType)
            ),
            origin = origin,
            extras = mapOf(
                Pair("food_id", foodId.toJsonElement()),
                Pair("deep_origin", deepOriginName.toJsonElement())
            )
        )
    )
}

/*
 * Sends a food-logged analytics event, first fetching the foodstuff for logged foodstuff items to
 * report whether the chosen unit is the default and whether any custom unit exists. The work runs
 * in async inside coroutineScope, which waits for all its children, so the returned Deferred is
 * already complete when the function returns. A failing foodstuff lookup propagates and no event
 * is tracked.
 */
package se.ixdazo.viktklubb.core.repository

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFoodLogged
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

suspend fun DiaryRepository.getTrackLoggedFoodAsync(
    foodItem: FoodItem,
    category: SectionCategory,
    origin: EventOrigin,
): Deferred<Unit> = coroutineScope {
    async {
        var isChosenUnitDefaultUnit: Boolean? = null
        var isCustomUnitAvailable: Boolean? = null
        // Quick-log items and non-foodstuff items skip the lookup, so both unit flags reach
        // tracking as null.
        val isLoggedFoodstuffItem = foodItem.isFoodstuff && !foodItem.quickLogItem
        if (isLoggedFoodstuffItem) {
            val foodstuff = api.getFoodstuff(foodItem.foodId)
            isChosenUnitDefaultUnit = foodItem.unit == foodstuff.unit
            isCustomUnitAvailable = foodstuff.units.any { it.amountUnit.isCustomUnit }
        }
        val eventIntent = EventIntent.getFoodLoggedEventIntent(foodItem)
        // Tracked as the string "null" when there is no copy info
        val copyMethod = foodItem.recipeCopyInfo?.copyType.toString()
        tracking.trackFoodLogged(
            category = category,
            foodItem = foodItem,
            intent = eventIntent,
            isChosenUnitDefaultUnit = isChosenUnitDefaultUnit,
            isCustomUnitAvailable = isCustomUnitAvailable,
            recipeCopyType = copyMethod,
            eventOrigin = origin,
        )
    }
}

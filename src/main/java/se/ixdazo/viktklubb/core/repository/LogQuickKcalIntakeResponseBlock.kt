/*
 * Posts a quick calorie intake for a day and meal section and returns the raw API response
 * untranslated; unlike the other blocks here it takes no ApiService, so conversion is left to the
 * caller.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.LogFoodItemResponseApiModel
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalIntakeApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun logQuickKcalIntakeResponseBlock(
    api: ShipApi, dayDate: Date, category: SectionCategory, quickKcalItem: QuickKcalItem
): LogFoodItemResponseApiModel {
    val postModel = QuickKcalIntakeApiPostModel.withQuickKcalItem(quickKcalItem)
    return api.logQuickKcalIntake(dayDate.toPathDate(), category, postModel)
}

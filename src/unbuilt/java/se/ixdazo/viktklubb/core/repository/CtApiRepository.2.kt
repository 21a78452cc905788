package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalIntakeApiPostModel
import se.ixdazo.viktklubb.utils.date.PathDate

class CtApiRepository(
    private val modelConverter: ApiModelConverter,
) {
    suspend fun getDay(date: Date): Day {
        return api().getLogbookDay(date.toApiPathDate())
            .let { modelConverter.translateApiModel(it, getUserSettings()) }
            .also {
                // Both days are compared in API path form, so they must match at that granularity.
                // A mismatch throws IllegalStateException rather than returning another day's log.
                check(date.toApiPathDate() == it.date.toApiPathDate()) {
                    "Requested and received logbook days don't match. Requested: ${date.toApiPathDate()}, received: ${it.date.toApiPathDate()}"
                }
            }
    }

    suspend fun logFoodItem(item: FoodItem, date: Date, category: SectionCategory): FoodItem {
        // Logging returns only a reference. A second request fetches the stored item, so callers
        // get the server's version rather than the item passed in.
        return api().logFoodItem(
            date = date.toPathDate(),
            category = category,
            foodItem = FoodItemApiPostModel.withFoodItem(item),
        ).let { modelConverter.translateApiModel(api().getFoodItem(it)) }
    }

    suspend fun logQuickKcalFoodItem(
        item: QuickKcalItem,
        date: Date,
        category: SectionCategory,
    ): FoodItem {
        val id = api().logQuickKcalFoodItem(
            date = date.toPathDate(),
            category = category,
            body = QuickKcalIntakeApiPostModel.withQuickKcalItem(item),
        )
        // This uses the same two-step pattern: the id returned by the post is read back through
        // getFoodItem.
        return getFoodItem(id)
    }

    suspend fun logQuickKcalActivityItem(item: QuickKcalItem, date: Date): ManualTrainingSession {
        val id = api().logQuickKCalActivityItem(
            date = date.toPathDate(),
            body = QuickKcalIntakeApiPostModel.withQuickKcalItem(item),
        )
        // Activity items are looked up by date as well as id, so the logging date is passed on.
        return getTrainingSession(date, id)
    }

    suspend fun updateFoodItem(date: Date, category: SectionCategory, item: FoodItem): FoodItem {
        api().updateFoodItem(
            date = PathDate.from(date),
            category = category,
            id = item.id,
            foodItem = FoodItemApiPostModel.withFoodItem(item),
        )
        // The update result is not used. The item is refetched by its unchanged id.
        return getFoodItem(item.id)
    }

    suspend fun deleteFoodItem(id: Long, date: Date, category: SectionCategory) {
        api().deleteFoodItem(
            date = date.toPathDate(),
            category = category,
            id = id,
        )
    }

    suspend fun getTrainingSession(date: Date, id: Long): ManualTrainingSession {
        return modelConverter.translateApiModel(
            api().getActivityItem(
                date = date.toPathDate(),
                id = id,
            ),
        )
    }
}

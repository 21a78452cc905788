/*
 * Gets the menu plan for a date from the service inherited from LegacyDefaultRepository. The
 * request runs on the IO scheduler and its result is delivered on the Android main thread. Food
 * items are also turned into row models for display.
 */
package se.ixdazo.viktklubb.features.search.plannedfood

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

class PlannedFoodRepository(context: Context) : LegacyDefaultRepository(context) {

    /**
     * The Single emits on the main thread, so subscribers can update views directly. Errors from
     * the service reach the subscriber's error path.
     */
    fun getDayMenu(date: Date): Single<Day> =
        service.getMenuPlan(date.dateTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A plain mapping with no I/O. Every item built here shows the fast-log button.
     */
    fun transformFoodItem(foodItem: FoodItem, category: SectionCategory, day: Date): FoodItemViewHolderModel {
        // The description is built as HTML by the inherited helper.
        return FoodItemViewHolderModel(
            foodItem = foodItem,
            description = getFoodSearchItemDescriptionHtml(foodItem),
            category = category,
            dayDate = day,
            showFastLogButton = true
        )
    }
}

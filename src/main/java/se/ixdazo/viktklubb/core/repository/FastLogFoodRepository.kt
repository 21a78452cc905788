/*
 * Logs or removes a single food item in one step and shows toasts confirming the result. Both
 * Single-returning methods call the inherited service on the io scheduler and deliver on the
 * Android main thread. Each returns a copy of the view-holder model with isFastLogged toggled. The
 * toast methods are separate, and callers invoke them themselves.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel
import se.ixdazo.viktklubb.core.view.InfoToast
import se.ixdazo.viktklubb.model.SectionCategory
import java.util.Locale

class FastLogFoodRepository(context: Context) : LegacyDefaultRepository(context) {

    fun fastLogFood(item: FoodItemViewHolderModel, day: DateTime, category: SectionCategory): Single<FoodItemViewHolderModel> {
        // The copy takes the food item emitted by logFood rather than the one sent, so the model
        // holds whatever the service returned.
        return service.logFood(day, category, item.foodItem)
                .map { activityItem -> item.copy(foodItem = activityItem, isFastLogged = true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun fastDeleteFood(item: FoodItemViewHolderModel, day: DateTime, category: SectionCategory): Single<FoodItemViewHolderModel> {
        // The service's result is discarded. Only the flag flips to false, and the food item stays
        // as it was.
        return service.deleteFoodItem(day, category, item.foodItem)
                .map { item.copy(isFastLogged = false) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun showItemLoggedToast(category: SectionCategory) {
        // The category name is lowercased with the default locale before it is inserted into the
        // format string.
        val text = getString(R.string.label_logged_into_toast, getCategoryLocalizedName(category).lowercase(Locale.getDefault()))
        InfoToast.show(context.applicationContext,
                R.drawable.ic_check_white_24dp,
                text, isLong = false)
    }

    fun showItemDeletedToast() {
        val text = getString(R.string.label_item_deleted_info_toast)
        InfoToast.show(context.applicationContext,
                R.drawable.ic_delete_white_24dp,
                text, isLong = false)
    }
}

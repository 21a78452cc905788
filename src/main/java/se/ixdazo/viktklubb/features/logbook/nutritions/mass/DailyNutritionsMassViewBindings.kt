/*
 * Lets data binding layouts hand a Day to the view through a "model" attribute, which redraws it
 * via update.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.mass

import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.model.Day

class DailyNutritionsMassViewBindings {
    @BindingAdapter("model")
    fun DailyNutritionsMassView.setModel(logbookDay: Day) {
        update(logbookDay)
    }
}

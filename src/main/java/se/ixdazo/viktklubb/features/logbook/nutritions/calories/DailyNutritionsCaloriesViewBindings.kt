/*
 * Exposes update on DailyNutritionsCaloriesView as a setModel extension that forwards a Day.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.calories

import se.ixdazo.viktklubb.model.Day

class DailyNutritionsCaloriesViewBindings {
    fun DailyNutritionsCaloriesView.setModel(logbookDay: Day) {
        update(logbookDay)
    }
}

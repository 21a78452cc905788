package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date

/**
 * collector for the "day change" data flow
 */
private class SetupCollectorsDayChange(private val model: LogRecipeViewModel) {
    suspend operator fun invoke(date: Date) {
        // The warning depends on the selected day, not the date passed in, and never shows for a
        // soft update.
        model.showDifferentDayWarning = !model.selectedDay.isToday() && model.crudAction != CrudAction.SOFT_UPDATE
        model.updateHeader()
        model.updateSaveButtonTitle()
    }
}

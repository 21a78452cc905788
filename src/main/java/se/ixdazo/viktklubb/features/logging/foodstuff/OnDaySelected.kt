package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date

/**
 * Updates the different day warning, the header and the save button title.
 */
suspend fun LogFoodstuffViewModel.onDaySelected(date: Date) {
    // Reads selectedDay, not the passed date; soft updates never show the warning.
    showDifferentDayWarning = !selectedDay.isToday() && crudAction != CrudAction.SOFT_UPDATE
    updateHeader()
    updateSaveButtonTitle()
}

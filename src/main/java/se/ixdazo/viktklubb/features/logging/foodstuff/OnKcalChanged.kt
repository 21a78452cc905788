package se.ixdazo.viktklubb.features.logging.foodstuff

/**
 * Updates the kcal label and save button title.
 */
suspend fun LogFoodstuffViewModel.onKcalChanged(s: String) {
    // The argument s is unused; both updates take no input.
    updateKcalLabel()
    updateSaveButtonTitle()
}

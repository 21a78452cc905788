package se.ixdazo.viktklubb.features.logging.quickkcal

/**
 * quickKcalItem and selectedCategory must already be set. A null in either throws
 * NullPointerException.
 */
private suspend fun deleteLoggedQuickKcal(viewModel: LogQuickKcalViewModel) {
    viewModel.deleteLoggedItem(
        item = viewModel.quickKcalItem!!,
        day = viewModel.selectedDay,
        category = viewModel.selectedCategory!!,
    )
}

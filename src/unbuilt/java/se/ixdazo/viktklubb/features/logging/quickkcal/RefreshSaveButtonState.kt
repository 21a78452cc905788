package se.ixdazo.viktklubb.features.logging.quickkcal

private suspend fun refreshSaveButtonState(viewModel: LogQuickKcalViewModel, s: String) {
    viewModel.updateSaveButtonTitle()
    viewModel.updateAddToDailyKcalBudgetMessage()
    // Save stays disabled while the kcal validator holds null.
    viewModel.setSaveButtonEnabled(viewModel.kcalValidator.value != null)
}

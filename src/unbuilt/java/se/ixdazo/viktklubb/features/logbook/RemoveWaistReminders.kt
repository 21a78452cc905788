package se.ixdazo.viktklubb.features.logbook

internal fun LogbookViewModel.removeWaistReminders() {
    // Filters a copy and reassigns the whole list, so the previous list is never mutated.
    scrollableListModel
        .toMutableList()
        .apply {
            removeAll { it is LogbookUiElement.WaistMeasurementReminder }
        }.also { items ->
            scrollableListModel = items
        }
}

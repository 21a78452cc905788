package se.ixdazo.viktklubb.features.logbook

internal fun LogbookViewModel.removeWeightReminders() {
    // Filters a copy and reassigns the whole list, so the previous list is never mutated.
    scrollableListModel
        .toMutableList()
        .apply {
            removeAll { it is LogbookUiElement.WeightMeasurementReminder }
        }.also { items ->
            scrollableListModel = items
        }
}

/*
 * Receives weekly menu models and either displays them or, when no daily menus arrived, asks the
 * view model to load data again.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import kotlinx.coroutines.flow.FlowCollector

import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenusUiModel

internal class MenuDataCollector(private val viewModel: WeeklyMenuViewModel) :
    FlowCollector<WeeklyMenusUiModel> {
  override suspend fun emit(value: WeeklyMenusUiModel) {
    if (value.dailyMenus.isNotEmpty()) {
      viewModel.updateView(value)
    } else {
      // An empty list triggers a reload for whichever day selectedDayFlow currently holds.
      viewModel.loadData(viewModel.selectedDayFlow.value)
    }
  }
}

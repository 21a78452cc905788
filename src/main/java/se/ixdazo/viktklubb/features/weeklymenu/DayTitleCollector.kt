/*
 * Forwards each emitted day to the view model, which updates the calendar picker title from that
 * day's date.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import kotlinx.coroutines.flow.FlowCollector

import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate

internal class DayTitleCollector(private val viewModel: WeeklyMenuViewModel) :
    FlowCollector<MenuDayDate> {
  override suspend fun emit(value: MenuDayDate) {
    viewModel.updateCalendarPickerTitle(value.date)
  }
}

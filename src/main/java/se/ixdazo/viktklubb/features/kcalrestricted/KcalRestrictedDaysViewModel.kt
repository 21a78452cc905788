/*
 * Holds one row per weekday with checked and enabled flags, and derives the list of checked
 * weekdays from those rows. Each checkbox change rebuilds the rows, recalculates which days may be
 * picked and reattaches the change listener. The forever observer then turns the new rows into
 * kcalRestrictedDaysData. setInitialData must run before any rows exist, and onCleared detaches
 * the observer.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.Weekday

class KcalRestrictedDaysViewModel : DataBindingViewModel() {
    private var initiallySelectedWeekdays: List<Weekday>? = null
    val kcalRestrictedDaysData = MutableLiveData<List<Weekday>>()
    val weekdaysData = MutableLiveData<List<WeekdayViewHolderModel>>()
    /**
     * Runs on every weekdaysData change, including right away when it is registered in
     * setInitialData, because a value is already set by then.
     */
    private val weekdaysObserver = Observer<List<WeekdayViewHolderModel>> { data ->
        kcalRestrictedDaysData.value = data
            .filter { item -> item.checked }
            .map { it.weekday }
    }
    private val checkedChangeListener = { item: WeekdayViewHolderModel, checked: Boolean ->
        val itemId = item.id
        if (weekdaysData.value?.get(itemId)?.checked != checked) {
            weekdaysData.value = weekdaysData.value
                ?.map { if (it.id == itemId) it.copy(checked = checked) else it }
                ?.updateEnabled()
                ?.attachListeners()
        }
    }

    fun setInitialData(
        initiallySelectedWeekdays: List<Weekday>
    ) {
        this.initiallySelectedWeekdays = initiallySelectedWeekdays
        val initialData = Weekday
            .values()
            .map {
                WeekdayViewHolderModel(
                    id = it.id,
                    weekday = it,
                    title = res.getLocalizedWeekday(it),
                    checked = initiallySelectedWeekdays.contains(it),
                    enabled = true
                )
            }
            .updateEnabled()
            .attachListeners()

        weekdaysData.value = initialData
        weekdaysData.observeForever(weekdaysObserver)
    }

    private fun List<WeekdayViewHolderModel>.updateEnabled(): List<WeekdayViewHolderModel> {
        val checkedItems = this.filter { it.checked }
        // Two checked days lock the rest, so every unchecked day is disabled.
        return if (checkedItems.size >= 2) {
            // Only checked days stay enabled
            this.map {
                if (it.checked) it
                else it.copy(enabled = false)
            }
        } else {
            // Disable adjacent days
            val checkedIds = checkedItems.map { it.id }
            // With day 2 checked, ids 1 and 3 become disabled; with nothing checked, every day
            // stays enabled.
            val disabledIds = checkedIds.flatMap { getAdjacentIds(it).asList() }.toSet()
            this
                .map { it.copy(enabled = true) }
                .map { if (disabledIds.contains(it.id)) it.copy(enabled = false) else it }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever keeps the observer until it is removed explicitly, so it is dropped here.
        weekdaysData.removeObserver(weekdaysObserver)
    }

    /**
     * Neighbours wrap round the week: 0 pairs with 6, so checking 0 disables 1 and 6.
     */
    private fun getAdjacentIds(id: Int) = when (id) {
        0 -> arrayOf(1, 6)
        6 -> arrayOf(0, 5)
        else -> arrayOf(id - 1, id + 1)
    }

    private fun List<WeekdayViewHolderModel>.attachListeners(): List<WeekdayViewHolderModel> {
        val list = this
        list.forEach { it.onCheckedChanged = checkedChangeListener }

        return list
    }
}

// Stand-in for the view model of the tracker debug overlay's filter sheet (com.oblera.pulse unicorn,
// not served here): filters the recorded events by their type ("View", "Engagement"...).
package com.oblera.pulse.unicorn.android.viewmodel.bottomsheet.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oblera.pulse.android.unicorn.domain.model.PulseEvent
import com.oblera.pulse.unicorn.android.PulseUnicorn

class ViewModelFilterTrackerTypeBottomSheet : ViewModel() {

    private val selected = MutableLiveData<Set<String>>(emptySet())
    private val clearFilters = MutableLiveData<Unit>()

    private val filteredEvents = MediatorLiveData<List<PulseEvent>>().apply {
        fun update() {
            val types = selected.value.orEmpty()
            value = PulseUnicorn.events.value.orEmpty().filter { types.isEmpty() || it.type in types }
        }
        addSource(PulseUnicorn.events) { update() }
        addSource(selected) { update() }
    }

    fun getAvailableFilters(): List<String> = PulseUnicorn.events.value.orEmpty().map { it.type }.distinct().sorted()

    fun getSelectedFilters(): List<String> = selected.value.orEmpty().toList()

    /** Selects the type, or unselects it when it was selected. */
    fun selectFilter(type: String) {
        val current = selected.value.orEmpty()
        selected.value = if (type in current) current - type else current + type
    }

    fun clearFilters() {
        selected.value = emptySet()
        clearFilters.value = Unit
    }

    fun getEventsLive(): LiveData<List<PulseEvent>> = filteredEvents

    fun getClearFilters(): LiveData<Unit> = clearFilters
}

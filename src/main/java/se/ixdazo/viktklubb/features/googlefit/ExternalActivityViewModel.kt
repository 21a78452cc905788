/*
 * Turns one external activity item into display strings and visibility for data binding. Setting
 * itemLiveData triggers the source registered in init, which fills the name, description, kcal and
 * imported-from fields in one pass. Because that source hangs on the MediatorLiveData
 * nameLiveData, it only runs while nameLiveData has an active observer.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

class ExternalActivityViewModel(
    private val repository: DefaultRepository
) : DataBindingViewModel() {
    private val uf: UnitFormatter get() = repository.units.formatter
    private val resources: ContextResourcesProvider get() = repository.resources
    companion object {
        /**
         * Prints the day, short month name and 24-hour time, for example 5 Mar, 14:30.
         */
        private val descriptionDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("d MMM, HH:mm")
    }

    val itemLiveData = MutableLiveData<ExternalActivityItem>()

    val nameLiveData = MediatorLiveData<String>()
    val descriptionLiveData = MutableLiveData<String>()
    val kcalLiveData = MutableLiveData<String>()
    val sourceAppNameLiveData = MutableLiveData<String>()
    val sourceAppIconLiveData = MutableLiveData<Drawable>()
    val importedFromSectionVisibilityLiveData = MutableLiveData<Int>()

    init {
        nameLiveData.addSource(itemLiveData) {
            nameLiveData.value = it.name
            // With a duration of zero or less, only the start time is shown; otherwise the
            // formatted minutes follow after a bullet.
            descriptionLiveData.value = if (it.durationInMinutes > 0) {
                "${descriptionDateFormatter.print(it.startTime.dateTime)} • ${uf.min(it.durationInMinutes)}"
            } else {
                descriptionDateFormatter.print(it.startTime.dateTime)
            }
            importedFromSectionVisibilityLiveData.value = if (it.isGoogleFitActivity()) View.VISIBLE else View.GONE
            // For other sources, the app name and icon keep their earlier values, and the hidden
            // section keeps them out of view.
            if (it.isGoogleFitActivity()) {
                sourceAppNameLiveData.value = resources.getExternalActivitySourceAppName(it.source)
                sourceAppIconLiveData.value = resources.getExternalActivitySourceAppIcon(it.source)
            }

            kcalLiveData.value = uf.kcal(it.kcal)
        }
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(CloseActivity())
    }
}

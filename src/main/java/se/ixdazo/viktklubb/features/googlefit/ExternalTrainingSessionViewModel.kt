/*
 * Shows one imported training session and saves whether it counts toward the daily kcal budget.
 * setInitialData must run first: it stores the day and posts the session, and an observer on that
 * session fills the name, description, kcal, source app and visibility fields. When save is
 * clicked, the session is copied with the current toggle, written through the repository off the
 * main thread, and the updated entry is returned to the calling activity.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackTrainingAddedToDailyKcalBudget
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.UnitFormatter

class ExternalTrainingSessionViewModel(
    private val uf: UnitFormatter,
    private val repository: DiaryRepository
) : DataBindingViewModel() {

    /**
     * Holds the session set by setInitialData; all display fields below are derived from it.
     */
    val itemLiveData = MutableLiveData<ExternalTrainingSession>()
    /**
     * Its source callback fills every other display field, so those fields update only while this
     * LiveData has an active observer.
     */
    val nameLiveData = MediatorLiveData<String>()
    val descriptionLiveData = MutableLiveData<String>()
    /**
     * Holds the formatted kcal text; it stays empty until a session is posted.
     */
    val kcalLiveData = MutableStateFlow("")
    val sourceAppNameLiveData = MutableLiveData<String>()
    val sourceAppIconLiveData = MutableLiveData<Drawable>()
    val importedFromSectionVisibilityLiveData = MutableLiveData<Int>()
    /**
     * Holds the two-way budget toggle; on save it is copied into the session.
     */
    val addToKcalBudget = MutableStateFlow(false)
    val addToKcalBudgetWidgetVisibility = MutableStateFlow(View.GONE)

    // Only the Norwegian variant offers adding the session to the daily kcal budget
    private val showAddToKcalBudgetWidget: Boolean = when (CountryVariants.currentVariant.country) {
        Country.NORWAY -> true
        Country.SWEDEN -> false
    }

    /**
     * Set only by setInitialData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var day: Date

    init {
        nameLiveData.addSource(itemLiveData) {
            addToKcalBudgetWidgetVisibility.value = showAddToKcalBudgetWidget.toVisibility(true)

            nameLiveData.value = it.name

            // The duration is appended only when positive, so a zero-minute session shows just the
            // date and time.
            val description = if (it.durationMinutes > 0) {
                "${descriptionDateFormatter.print(it.startTime.dateTime)} • ${uf.min(it.durationMinutes)}"
            } else {
                descriptionDateFormatter.print(it.startTime.dateTime)
            }
            descriptionLiveData.value = description

            importedFromSectionVisibilityLiveData.value =
                if (it.isGoogleFitActivity()) View.VISIBLE else View.GONE
            // The source app name and icon are only filled for Google Fit sessions; otherwise the
            // section stays hidden.
            if (it.isGoogleFitActivity()) {
                sourceAppNameLiveData.value = res.getExternalActivitySourceAppName(it.source)
                sourceAppIconLiveData.value = res.getExternalActivitySourceAppIcon(it.source)
            }

            kcalLiveData.value = uf.kcal(it.kcal)

            // Each new session resets the toggle to that session's stored flag, discarding any
            // earlier toggle state.
            addToKcalBudget.value = itemLiveData.value?.addsToDailyKcalBudget ?: false
        }
    }

    fun setInitialData(day: Date, trainingSession: ExternalTrainingSession) {
        this.day = day
        itemLiveData.value = trainingSession
        // Set directly as well, so the toggle is correct even before the observer above runs.
        addToKcalBudget.value = trainingSession.addsToDailyKcalBudget
    }

    /**
     * Requires setInitialData first, since the session is read with a non-null assertion and day
     * is lateinit.
     */
    fun onSaveClicked() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()
            val updatedData = withContext(Dispatchers.IO) {
                // The copy keeps the posted session unchanged; only the saved item carries the
                // toggle value.
                val item = itemLiveData.value!!.copy(addsToDailyKcalBudget = addToKcalBudget.value)
                repository.updateTrainingSession(item, day)
            }
            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                res.getString(R.string.label_item_updated_info_toast),
                false
            )
            // Tracking is sent only when the session is saved as counting toward the budget.
            if (addToKcalBudget.value)
                tracking.trackTrainingAddedToDailyKcalBudget(
                    TrainingSession.Type.EXTERNAL,
                    CrudAction.UPDATE,
                    EventOrigin.page("External training session")
                )
            // The caller receives the repository's returned entry under this extra key.
            sendEvent(
                CloseActivity(
                    Activity.RESULT_OK,
                    Intent().putExtra("com.oblera.ship_activity_item", updatedData)
                )
            )
        }
    }

    /**
     * Switches the screen back to its content state after an error.
     */
    fun onErrorActionClicked() {
        showContent()
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(CloseActivity())
    }

    companion object {
        /**
         * Shared by all instances; Joda formatters are immutable, for example "5 Mar, 14:30".
         */
        private val descriptionDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("d MMM, HH:mm")
    }
}

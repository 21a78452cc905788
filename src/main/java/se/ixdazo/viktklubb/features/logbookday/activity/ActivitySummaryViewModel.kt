/*
 * Backs the screen that summarises one day's activities: it fetches the diary day and the movement
 * data at the same time and combines them into an ActivitySummaryModel. An observer turns each new
 * model into display texts and a list of item models. Clicks on an item become navigation events.
 * Deletions update the screen first and roll back if the request fails. Call setInitialData before
 * loadData, because the date otherwise stays at the moment of construction.
 */
package se.ixdazo.viktklubb.features.logbookday.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import se.ixdazo.viktklubb.core.ExternalActivityScreenRequested
import se.ixdazo.viktklubb.core.LogMoreClicked
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackDailySummaryScreenView
import se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * The observers are registered in init and must stay paired with the removals in onCleared.
 */
class ActivitySummaryViewModel(
    private val repository: ActivitySummaryRepository,
    private val googleFit: GoogleFitRepository,
    private val uf: UnitFormatter,
    private val utils: UtilsRepository,
    private val diary: DiaryRepository
) : DataBindingViewModel() {

    val dayLabelTextData = MutableLiveData<String>()
    val loggedItemsSubtitleData = MutableLiveData<String>()
    /**
     * Read once from the repository at construction, so it does not change when the model reloads.
     */
    val logMoreButtonTitleData = MutableLiveData(repository.getLogMoreButtonTitle())
    val stepsTextData = MutableLiveData<String>()
    val distanceTextData = MutableLiveData<String>()

    val movementData = MutableLiveData<MovementModel>()
    /**
     * Copies each movement value into the step and distance texts, so those texts change only
     * through movementData.
     */
    private val movementObserver = Observer<MovementModel> { movement ->
        stepsTextData.value = movement.steps.toString()
        distanceTextData.value = movement.distanceText
    }

    val itemsData = MutableLiveData<List<ViewHolderModel>>()

    /**
     * Stays at the current moment until setInitialData replaces it.
     */
    private var dayDate: Date = Date.now()
    private var modelData = MutableLiveData<ActivitySummaryModel>()
    private val modelObserver = Observer<ActivitySummaryModel> { onModelUpdated(it) }

    /**
     * The quick-kcal test must come before the plain ManualTrainingSession branch, because both
     * match a ManualTrainingSession. Any other session type sends no event.
     */
    private val onActivityItemClicked: (CompactActivityItemVHM) -> Unit = {
        val eventOrigin = getTrainingFoodOrigin(it.activityItem)
        if (it.activityItem is ExternalTrainingSession) {
            // A null source app name is passed on as an empty string.
            sendEvent(ExternalActivityScreenRequested(it.activityItem, dayDate, it.sourceAppName ?: ""))
        } else if (it.activityItem is ManualTrainingSession && it.isQuickKcal) {
            sendEvent(
                LogQuickKcalRequestedWithQuickKcalItem(
                    QuickKcalItem.withLoggedItem(it.activityItem),
                    SectionCategory.MOTION, CrudAction.UPDATE, dayDate, Redirect.none,
                    eventOrigin
                )
            )
        } else if (it.activityItem is ManualTrainingSession) {
            sendEvent(
                LogTrainingRequestedWithTrainingSession(
                    it.activityItem, CrudAction.UPDATE, dayDate, Redirect.ActivitySummary(day = dayDate),
                    eventOrigin
                )
            )
        }
    }

    /**
     * The index is looked up in the displayed list, which includes dividers, so it matches the
     * position that deleteItemAtPosition reads back. An item that is no longer listed is ignored.
     */
    private val onDeleteActivityItemClicked: (CompactActivityItemVHM) -> Unit = {
        val index = itemsData.value?.indexOf(it) ?: -1
        if (index != -1) deleteItemAtPosition(index)
    }

    /**
     * Retries the whole load after an error.
     */
    val onErrorActionClicked: () -> Unit = { loadData() }

    init {
        // observeForever is not bound to a lifecycle, so without the removals in onCleared the
        // observers would outlive this view model.
        this.modelData.observeForever(modelObserver)
        this.movementData.observeForever(movementObserver)
        // Progress stays visible until onModelUpdated calls showContent.
        showProgress()
    }

    private fun getTrainingFoodOrigin(trainingSession: TrainingSession): EventOrigin {
        return if (trainingSession is ManualTrainingSession && trainingSession.quickLogItem) EventOrigin.item("Calories @ Day summary") else if(trainingSession is ManualTrainingSession) {
            EventOrigin.item("Internal activity @ Day summary")
        } else EventOrigin.item("External activity @ Day summary")
    }

    /**
     * Sums as doubles and rounds once at the end. For example, 120.4 + 80.3 = 200.7 becomes 201,
     * whereas rounding each item first would give 200.
     */
    private fun getBurnedKcal(activityItems: List<CompactActivityItemVHM>): Int {
        return activityItems.map { it.activityItem }.sumByDouble { it.kcal.toDouble() }.roundToInt()
    }

    private fun getMinutesSpent(activityItems: List<CompactActivityItemVHM>): Int {
        return activityItems.map { it.activityItem }.sumByDouble { it.durationMinutes.toDouble() }.roundToInt()
    }

    override fun onCleared() {
        this.modelData.removeObserver(modelObserver)
        this.movementData.removeObserver(movementObserver)
        super.onCleared()
    }

    fun setInitialData(day: Date) {
        dayDate = day
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // Both requests run in parallel on IO and are awaited together. An exception from
            // either one goes to defaultExceptionHandler.
            val dayAsync = async(Dispatchers.IO) { repository.getDay(dayDate) }
            val movementAsync = async(Dispatchers.IO) { googleFit.getUserMovement(dayDate) }
            val model = ActivitySummaryModel(dayAsync.await(), movementAsync.await())
            // A day with nothing to show closes the screen instead of rendering it.
            if (model.isEmpty()) {
                sendEvent(NavigationUpClicked)
            } else {
                modelData.value = model
            }
        }
    }

    private fun onModelUpdated(model: ActivitySummaryModel) {
        // Totals are computed from the activity items alone, before dividers are added to the
        // list.
        val loggedItems = getLoggedItems(model.diaryDay)
        val results = utils.addSearchResultsDividers(loggedItems)

        // Runs on the main thread, so movementObserver updates the step and distance texts right
        // away.
        movementData.value = model.movement
        dayLabelTextData.value = repository.getDateText(dayDate)
        loggedItemsSubtitleData.value = repository.getTimeAndKcalText(getBurnedKcal(loggedItems), getMinutesSpent(loggedItems))
        itemsData.value = results
        showContent()
    }

    fun deleteItemAtPosition(position: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Throws if no model has been loaded yet.
            val oldDay = modelData.value?.diaryDay!!
            // This copy is the snapshot that is restored if the delete request fails.
            val day = oldDay.copy()
            // Throws if the position points at a divider rather than an activity item.
            val activityItemToDelete = itemsData.value?.get(position) as CompactActivityItemVHM
            val activities = day.activities.toMutableList()
            activities.removeAll { it.id == activityItemToDelete.activityItemId }
            val newDay = day.copy(activities = activities)
            // Optimistic update: the rebuilt model goes through onModelUpdated before the request
            // is sent.
            modelData.value = modelData.value?.copy(diaryDay = newDay)

            // Restores the day as it was before the deletion if the request fails
            try {
                withContext(Dispatchers.IO) {
                    // Only manual sessions are deleted through the diary. External ones are
                    // removed only from the model shown on screen.
                    if (activityItemToDelete.activityItem is ManualTrainingSession) {
                        diary.deleteActivityItem(activityItemToDelete.activityItem, dayDate, EventOrigin.button("Summary delete"))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Restores the snapshot, which brings the deleted item back on screen.
                modelData.value = modelData.value?.copy(diaryDay = day)
                return@launch
            }
            // The screen closes only after a successful delete that leaves no activities.
            if (newDay.activities.isEmpty()) {
                sendEvent(NavigationUpClicked)
            }
        }
    }

    private fun getLoggedItems(day: Day): List<CompactActivityItemVHM> {
        val items = day.activities.map {
            CompactActivityItemVHM(
                it,
                utils.getActivityItemDescriptionHtml(it),
                showDeleteAction = false,
                sourceAppName = if(it is ExternalTrainingSession) {
                    res.getExternalActivitySourceAppName(it.source)
                } else {
                    null
                }
            )
        }
        // The callbacks are attached after construction, so every item sends its clicks and
        // deletions back here.
        items.forEach {
            it.onItemClicked = onActivityItemClicked
            it.onDeleteClicked = onDeleteActivityItemClicked
        }
        return items
    }

    fun logMore() {
        // Opens logging for the motion category on the shown day.
        sendEvent(LogMoreClicked(dayDate, SectionCategory.MOTION))
    }

    fun trackScreen() {
        tracking.trackDailySummaryScreenView(SectionCategory.MOTION)
    }
}

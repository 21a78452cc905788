/*
 * Drives a screen that logs, edits, copies or deletes a manual training session tied to one day.
 * setInitialData must run first: it stores the action, session, redirect and origin, seeds the
 * input validators from an existing session, and starts loadData to fetch the Training. Observers
 * on the day and training LiveData, plus the duration validator's own observer, recompute the
 * headline, kcal label, day warning and save button title whenever an input changes. Each
 * repository call runs on the IO dispatcher inside a coroutine whose exception handler shows an
 * error and stores a retry action in onError. Results leave through sendEvent as redirect or
 * close-activity events.
 */
package se.ixdazo.viktklubb.features.logging.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.oblera.vektklubb.R
import timber.log.Timber
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackActivityLogged
import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.UnitFormatter

class LogTrainingSessionViewModel(
    val repository: ActivityRepository,
    tracking: Tracking
) : DataBindingViewModel() {
    /**
     * Set by the exception handlers to what the error screen's action should do: retry loadData
     * with the same id, or return to the content after a failed save or delete. Invoked through
     * onErrorActionClicked.
     */
    var onError: (() -> Unit)? = null

    /**
     * Menu resource ids for the toolbar. Only UPDATE adds the delete menu, so every other action
     * publishes an empty list.
     */
    val toolbarMenuData = MutableLiveData<List<Int>>()

    /**
     * Chooses the save path, menu, sub-header, button title and whether the day warning is hidden
     * for COPY. It stays null until setInitialData, so every comparison against it is false before
     * then.
     */
    private var action: CrudAction? = null

    val toolbarMenuActionsListener = mapOf(
        R.id.action_delete_training_session to { onDeleteClicked() }
    )

    val dayWarningVisibility = MutableLiveData(View.GONE)

    private val dayData = MutableLiveData<Date>()
    /**
     * Runs on every day change, including the first one set in setInitialData. For example,
     * yesterday with INSERT shows the warning, while yesterday with COPY hides it.
     */
    private val dayObserver = Observer<Date> { day ->
        updateHeader(day)
        updateSaveButtonTitle()
        dayWarningVisibility.value = if (day.isToday() || action == CrudAction.COPY) View.GONE else View.VISIBLE
    }

    /**
     * Each duration change refreshes the button title and the kcal label. The kcal label is
     * refreshed only once a training has loaded. The it.value!! throws if the validator emits no
     * value.
     */
    val trainingTimeInMinutesValidator: TextFieldIntValidator by lazy {
        TextFieldIntValidator(30, false, allowNull = false, externalOutputObserver = Observer {
            updateSaveButtonTitle()
            trainingData.value?.run {
                updateKcalLabel(this, it.value!!)
            }
        })
    }

    /**
     * Sets, reps and kg reach the saved session only when the loaded training is strength or
     * stretch. Otherwise only the duration is used.
     */
    val setsValidator: TextFieldIntValidator by lazy {
        TextFieldIntValidator(1, false, allowNull = false)
    }

    val repsValidator: TextFieldIntValidator by lazy {
        TextFieldIntValidator(8, false, allowNull = false)
    }

    val kgValidator: TextFieldIntValidator by lazy {
        TextFieldIntValidator(3, false, allowNull = false)
    }

    /**
     * Read again from the repository on every access, so it always uses the repository's current
     * units.
     */
    private val uf: UnitFormatter
        get() = repository.units.formatter

    private val trainingMutableData = MutableLiveData<Training>()

    /**
     * Fires when loadData publishes the Training. The kcal label uses the current duration, and
     * the title is refreshed because strengthOrStretch decides which title form applies.
     */
    private val trainingObserver = Observer<Training> { training ->
        updateKcalLabel(training, trainingTimeInMinutesValidator.getValue())
        updateSaveButtonTitle()
    }

    private val headlineMutableData = MutableLiveData<String>()
    private val subHeadlineMutableData = MutableLiveData<String>()
    private val kcalTextMutableData = MutableLiveData<String>()
    private val saveButtonTitleMutableData = MutableLiveData<String>()

    /**
     * The day the screen opened with. update compares against it to detect a move, and delete
     * removes the session from this day.
     */
    lateinit var initialDay: Date
    private lateinit var redirect: Redirect

    var trainingSession: ManualTrainingSession? = null

    private lateinit var origin: EventOrigin

    /**
     * observeForever is used because a ViewModel has no lifecycle owner. onCleared removes these
     * observers. Progress stays visible until loadData calls showContent.
     */
    init {
        dayData.observeForever(dayObserver)
        trainingData.observeForever(trainingObserver)
        showProgress()
    }

    /**
     * Logs a new session for the selected day on IO, then shows a toast, tracks the event and
     * redirects. A failure anywhere before sendEvent leaves onError returning to the content.
     */
    private fun insert() {
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            showError(exceptions.getLocalizedException(e))
            onError = { showContent() }
        }) {
            showProgress()
            val session = withContext(Dispatchers.IO) {
                // Throws if save is tapped before the training has loaded. The exception handler
                // turns that into the error screen.
                val training = trainingData.value!!
                val trainingSession = createTrainingSession(training)
                repository.logTrainingSession(trainingSession, selectedDay!!)
            }

            val loggedIntoMsg = res.getString(
                R.string.label_logged_into_toast,
                res.getCategoryLocalizedName(SectionCategory.MOTION).lowercase(Locale.getDefault())
            )
            res.showInfoToast(R.drawable.ic_check_white_24dp, loggedIntoMsg, false)
            tracking.trackActivityLogged(session, origin)
            var redirectTo = redirect
            // An ActivitySummary redirect is rewritten to the chosen day, so the summary opens on
            // the day just logged rather than on the one it was built with.
            if (redirectTo is Redirect.ActivitySummary)
                redirectTo = redirectTo.copy(day = dayData.value!!)
            sendEvent(RedirectRequested(redirectTo))
        }
    }

    /**
     * Fetches the training on IO and assigns it on Main, which triggers trainingObserver.
     */
    fun loadData(trainingId: Long) {
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            showError(exceptions.getLocalizedException(e))
            onError = { loadData(trainingId) }
        }) {
            showProgress()
            val training = withContext(Dispatchers.IO) {
                repository.getTraining(trainingId)
            }
            trainingMutableData.value = training
            showContent()
        }
    }

    /**
     * Deletes from initialDay rather than the selected day, because the stored session still
     * belongs to the day the screen opened with. The result intent uses DELETE as its action and
     * carries the session and the training back to the caller.
     */
    private fun onDeleteClicked() {
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            showError(exceptions.getLocalizedException(e))
            onError = { showContent() }
        }) {
            showProgress()

            withContext(Dispatchers.IO) {
                repository.deleteTrainingSession(trainingSession!!, initialDay)
            }

            res.showInfoToast(
                R.drawable.ic_delete_white_24dp,
                res.getString(R.string.label_item_deleted_info_toast),
                false
            )

            val intent = Intent(CrudAction.DELETE.toString())
                .putExtra("com.oblera.ship_activity_item", trainingSession)
                .putExtra("com.oblera.ship_training", trainingData.value!!)

            sendEvent(CloseActivity(Activity.RESULT_OK, intent))
        }
    }

    private fun update() {
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            showError(exceptions.getLocalizedException(e))
            onError = { showContent() }
        }) {
            showProgress()

            // A session moved to another day is recreated under the new day
            val session = if (!dayChanged()) {
                withContext(Dispatchers.IO) {
                    val trainingSession = getUpdatedTrainingSession()
                    repository.updateTrainingSession(trainingSession, selectedDay!!)
                }
            } else {
                withContext(Dispatchers.IO) {
                    val trainingSession = getUpdatedTrainingSession()
                    repository.recreateTrainingSession(trainingSession, selectedDay!!, initialDay)
                }
            }

            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                res.getString(R.string.label_item_updated_info_toast),
                false
            )
            // Replaced by the session the repository returned, so the result intent carries the
            // stored version.
            trainingSession = session
            val intent = Intent()
                .putExtra("com.oblera.ship_training", trainingData.value!!)
                .putExtra("com.oblera.ship_activity_item", session)
            sendEvent(CloseActivity(Activity.RESULT_OK, intent))
        }
    }

    /**
     * Null until setInitialData sets the day.
     */
    val selectedDay: Date?
        get() = dayData.value

    val trainingData: LiveData<Training>
        get() = trainingMutableData

    fun getHeadlineData(): LiveData<String> = headlineMutableData

    fun getSubHeadlineData(): LiveData<String> = subHeadlineMutableData

    fun getKcalTextData(): LiveData<String> = kcalTextMutableData

    fun getSaveButtonTitleData(): LiveData<String> = saveButtonTitleMutableData

    val onErrorActionClicked: () -> Unit = {
        onError?.invoke()
    }

    /**
     * Frees the validators and removes the forever observers. Without the removals, the LiveData
     * would keep referencing this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        trainingTimeInMinutesValidator.free()
        setsValidator.free()
        repsValidator.free()
        kgValidator.free()
        dayData.removeObserver(dayObserver)
        trainingData.removeObserver(trainingObserver)
    }

    /**
     * Order matters. action is assigned before dayData, so dayObserver already sees it when
     * computing the warning. The validators are seeded only when a session is passed; for a new
     * session they keep their construction values. loadData runs last.
     */
    fun setInitialData(
        trainingSession: ManualTrainingSession?,
        trainingId: Long,
        selectedDay: Date,
        redirect: Redirect,
        action: CrudAction,
        origin: EventOrigin
    ) {
        this.action = action
        this.trainingSession = trainingSession
        this.redirect = redirect
        this.origin = origin
        this.initialDay = selectedDay
        dayData.value = selectedDay
        trainingSession?.run {
            trainingTimeInMinutesValidator.setValue(durationMinutes)
            setsValidator.setValue(sets)
            repsValidator.setValue(reps)
            kgValidator.setValue(kg)
        }
        updateToolbarMenu()
        updateSubHeader()
        loadData(trainingId)
    }

    private fun updateToolbarMenu() {
        val menuItems = mutableListOf<Int>()
        if (action == CrudAction.UPDATE) {
            menuItems.add(R.menu.menu_action_delete_training_session)
        }
        toolbarMenuData.value = menuItems
    }

    override val onNavigationUpClicked: () -> Unit = {
        goBack()
    }

    /**
     * Opens the picker on today if no day is set yet.
     */
    fun onChangeDayClicked() {
        sendEvent(RequestCalendarDatePicker(selectedDay ?: Date.now()))
    }

    fun changeDay(day: Date) {
        dayData.value = day
    }

    /**
     * The kcal figure comes from the training's getKcalBurned for the given minutes and is then
     * formatted by the unit formatter.
     */
    private fun updateKcalLabel(training: Training, durationMinutes: Int) {
        kcalTextMutableData.value = uf.kcal(training.getKcalBurned(durationMinutes))
    }

    @SuppressLint("DefaultLocale")
    private fun updateHeader(day: Date) {
        val relDateStr = repository.getRelativelyFormattedDate(day)
        headlineMutableData.value =
            res.getString(R.string.label_logging_for_date, relDateStr.lowercase(Locale.getDefault()))
    }

    private fun updateSubHeader() {
        subHeadlineMutableData.value = if (action == CrudAction.UPDATE)
            res.getString(R.string.label_edit_training_seesion_headline)
        else
            res.getString(R.string.label_log_training_seesion_headline)
    }

    /**
     * Only INSERT gets a descriptive title; UPDATE, COPY and a null action get the plain save
     * text. With no day set, the method returns without changing the title. Before the training
     * loads, trainingAtThisTime is null, so the minutes form is used.
     */
    @SuppressLint("DefaultLocale")
    private fun updateSaveButtonTitle() {
        if (action == CrudAction.INSERT) {
            val selectedDay = this.selectedDay ?: return
            val trainingAtThisTime: Training? = trainingData.value
            val minutes = trainingTimeInMinutesValidator.getValue()
            if (trainingAtThisTime?.strengthOrStretch == true) {
                // The strength or stretch form shows only the relative date, because no duration
                // is saved for it.
                val relDateStr = repository.getRelativelyFormattedDate(selectedDay).lowercase(Locale.getDefault())
                val title =
                    res.getString(
                        R.string.button_title_log_strength_activity,
                        relDateStr
                    )
                saveButtonTitleMutableData.value = title
            } else {
                val relDateStr = repository.getRelativelyFormattedDate(selectedDay).lowercase(Locale.getDefault())
                val activityName = res.getCategoryLocalizedName(SectionCategory.MOTION).lowercase(Locale.getDefault())
                // The duration form names the minutes, the motion category and the relative date.
                val title =
                    res.getString(
                        R.string.button_title_log_into_category,
                        uf.min(minutes), activityName, relDateStr
                    )
                saveButtonTitleMutableData.value = title
            }
        } else {
            saveButtonTitleMutableData.value = res.getString(R.string.action_save)
        }
    }

    /**
     * Every action other than UPDATE, COPY included, goes through insert and creates a new
     * session.
     */
    fun onSaveClicked() {
        if (action == CrudAction.UPDATE) {
            update()
        } else {
            insert()
        }
    }

    /**
     * Compares by day with isSameDay, so a later time on the same day does not count as a move.
     * Throws if initialDay was never set.
     */
    private fun dayChanged(): Boolean {
        return !initialDay.isSameDay(dayData.value)
    }

    /**
     * Starts from a fresh instance for the training's id. It then fills either sets, reps and kg,
     * or the duration from the form, never both.
     */
    fun createTrainingSession(training: Training): ManualTrainingSession {
        val trainingSession = ManualTrainingSession.newInstance(training.id)
        return if (training.strengthOrStretch)
            trainingSession.copy(sets = setsValidator.getValue(), reps = repsValidator.getValue(), kg = kgValidator.getValue())
        else
            trainingSession.copy(durationMinutes = trainingTimeInMinutesValidator.getValue())
    }

    /**
     * Copies the existing session with the current form values, using the same split as
     * createTrainingSession. Requires both the loaded training and a non-null trainingSession.
     */
    fun getUpdatedTrainingSession(): ManualTrainingSession {
        val training = trainingData.value!!
        val updatedTrainingSession = trainingSession!!
        return if (training.strengthOrStretch)
            updatedTrainingSession.copy(sets = setsValidator.getValue(), reps = repsValidator.getValue(), kg = kgValidator.getValue())
        else
            updatedTrainingSession.copy(durationMinutes = trainingTimeInMinutesValidator.getValue())
    }

    /**
     * Closes with CloseActivity's default arguments, without passing a result or intent.
     */
    private fun goBack() {
        sendEvent(CloseActivity())
    }
}

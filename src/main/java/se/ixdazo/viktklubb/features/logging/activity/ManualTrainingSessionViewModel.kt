/*
 * Backs the screen for logging, copying, editing or deleting a manual training session, exposing
 * LiveData and StateFlow fields for data binding. setInitialData must run first: it stores the
 * action, day, redirect and origin, fills the validators from an existing session and loads the
 * training by id. Two forever observers, on the day and on the loaded training, keep the headline,
 * kcal label, save button title and day warning current. Saving inserts for any action but UPDATE,
 * and UPDATE either updates in place or recreates the session. Deleting sends a DELETE result, and
 * repository calls run on IO while LiveData is written on Main.
 */
package se.ixdazo.viktklubb.features.logging.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.Optional
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackActivityLogged
import se.ixdazo.viktklubb.core.analytics.events.trackLogActivityScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackTrainingAddedToDailyKcalBudget
import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.UnitFormatter

class ManualTrainingSessionViewModel(
    private val repository: DiaryRepository,
    private val utils: UtilsRepository,
    private val uf: UnitFormatter,
    private val gratificationResolver: GratificationResolver
) : DataBindingViewModel() {

    /**
     * The kcal budget widget is hidden for the SWEDEN variant and shown for NORWAY; the flag is
     * read once, when the view model is built.
     */
    private val showAddToKcalBudgetWidget = CountryVariants.currentVariant.country.let {
        when (it) {
            Country.SWEDEN -> false
            Country.NORWAY -> true
        }
    }

    /**
     * Built on first access with 30 minutes; its observer refreshes the save title and, once a
     * training is loaded, recomputes the kcal label from the new duration.
     */
    val trainingTimeInMinutesValidator by lazy {
        TextFieldIntValidator(initialValue = 30, externalOutputObserver = Observer<Optional<Int>> { duration ->
            updateSaveButtonTitle()

            trainingData.value?.let { training ->
                updateKcalLabel(training, duration.value!!)
            }
        })
    }

    /**
     * Sets, reps and kg default to 1, 8 and 3 and are only written into a session when the
     * training is strength or stretch.
     */
    val setsValidator by lazy {
        TextFieldIntValidator(initialValue = 1)
    }

    val repsValidator by lazy {
        TextFieldIntValidator(initialValue = 8)
    }

    val kgValidator by lazy {
        TextFieldIntValidator(initialValue = 3)
    }

    private val trainingMutableData = MutableLiveData<Training>()
    val trainingData: LiveData<Training> = trainingMutableData

    /**
     * Holds the day the screen was opened with, so dayChanged can compare against it and delete or
     * recreate can address the stored day.
     */
    private lateinit var initialDay: Date
    private val dayData: MutableLiveData<Date> = MutableLiveData()
    private val selectedDay: Date?
        get() = dayData.value

    /**
     * Starts false and is overwritten from an existing session in setInitialData; it is written
     * into the saved session and picks the insert toast text.
     */
    val addToKcalBudget = MutableStateFlow(false)
    val addToKcalBudgetWidgetVisibility = MutableLiveData<Int>(View.GONE)

    private val headlineMutableData = MutableLiveData<String>()
    val headlineData: LiveData<String> = headlineMutableData
    private val kcalTextMutableFLow = MutableStateFlow("")
    val kcalTextFlow: StateFlow<String> = kcalTextMutableFLow
    private val saveButtonTitleMutableData = MutableLiveData<String>()
    val saveButtonTitleData: LiveData<String> = saveButtonTitleMutableData
    val dayWarningVisibility = MutableLiveData(View.GONE)
    val deleteButtonVisibilityData = MutableLiveData(View.GONE)

    private lateinit var origin: EventOrigin
    private var action: CrudAction? = null

    private var onError: (() -> Unit)? = null
    /**
     * Runs the retry or recovery stored by the last failure and does nothing if none was stored;
     * the trailing Unit makes the lambda return Unit rather than Unit?.
     */
    val onErrorActionClicked = {
        onError?.invoke()
        Unit
    }

    private lateinit var redirect: Redirect
    private var trainingSession: ManualTrainingSession? = null

    /**
     * Navigating up closes the screen with no result.
     */
    override val onNavigationUpClicked: () -> Unit = this::goBack

    private val dayObserver = Observer<Date> { day ->
        updateHeader(day)
        updateSaveButtonTitle()
        // The warning is hidden when the chosen day is today or when the action is COPY, and shown
        // otherwise.
        dayWarningVisibility.value = if (day.isToday() || action == CrudAction.COPY) View.GONE else View.VISIBLE
    }

    private lateinit var trainingObserver: Observer<Training>

    /**
     * Must run before saving, deleting or tracking, since initialDay, redirect and origin are
     * lateinit and only set here.
     */
    fun setInitialData(
        trainingSession: ManualTrainingSession? = null,
        trainingId: Long,
        selectedDay: Date = Date.now(),
        redirect: Redirect,
        action: CrudAction,
        origin: EventOrigin
    ) {
        // action has to be stored before dayData is written below, because setting a LiveData
        // value runs the forever dayObserver at once, and that observer reads action.
        this.action = action
        this.trainingSession = trainingSession
        this.redirect = redirect
        this.origin = origin
        this.initialDay = selectedDay
        dayData.value = selectedDay

        // With no session, as for a plain insert, the validators keep their defaults, so the title
        // shows 30 minutes.
        trainingSession?.let { trainingSession ->
            trainingTimeInMinutesValidator.setValue(trainingSession.durationMinutes)
            setsValidator.setValue(trainingSession.sets)
            repsValidator.setValue(trainingSession.reps)
            kgValidator.setValue(trainingSession.kg)
            addToKcalBudget.value = trainingSession.addsToDailyKcalBudget
        }

        // The delete button is shown only in UPDATE mode, matching the precondition of
        // onDeleteClicked.
        deleteButtonVisibilityData.value = (action == CrudAction.UPDATE).toVisibility(true)

        loadData(trainingId)
    }

    /**
     * Observers are attached with observeForever because the view model has no lifecycle owner;
     * onCleared removes them. Progress stays visible until loadData sets the training.
     */
    init {
        dayData.observeForever(dayObserver)
        trainingObserver = Observer<Training> {
            updateKcalLabel(it, trainingTimeInMinutesValidator.getValue())
            updateSaveButtonTitle()
        }
        trainingData.observeForever(trainingObserver)

        showProgress()

        addToKcalBudgetWidgetVisibility.value = showAddToKcalBudgetWidget.toVisibility(true)
    }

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
     * The error handler logs and shows the error, then stores a retry that reloads the same
     * trainingId when the error action is clicked.
     */
    private fun loadData(trainingId: Long) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            showError(exceptions.getLocalizedException(throwable))
            onError = { loadData(trainingId) }
        }

        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            showProgress()

            // The training is fetched on IO, and the LiveData is set back on Main; setting it runs
            // trainingObserver, which fills the kcal label and the save title.
            val training = withContext(Dispatchers.IO) {
                repository.getTraining(trainingId)
            }

            this@ManualTrainingSessionViewModel.trainingMutableData.value = training

            showContent()
        }
    }

    fun onChangeDayClicked() {
        sendEvent(RequestCalendarDatePicker(dayData.value ?: Date.now()))
    }

    fun changeDay(day: Date) {
        dayData.value = day
    }

    /**
     * The current duration is passed in explicitly, so both the duration observer and the training
     * observer can call this with their own value.
     */
    private fun updateKcalLabel(training: Training, trainingTimeInMinutes: Int) {
        kcalTextMutableFLow.value = uf.kcal(training.getKcalBurned(trainingTimeInMinutes))
    }

    private fun updateHeader(day: Date) {
        val formattedDate = utils.getRelativelyFormattedDate(day).toLowerCaseCurrentLocale()
        headlineMutableData.value = res.getString(R.string.label_logging_for_date, formattedDate)
    }

    /**
     * UPDATE, COPY and any other non-INSERT action use a plain save title; for INSERT the title
     * needs a day and returns unchanged while none is set.
     */
    private fun updateSaveButtonTitle() {
        if (action != CrudAction.INSERT) {
            saveButtonTitleMutableData.value = res.getString(R.string.action_save)
            return
        }

        val day = selectedDay ?: return
        val training = trainingData.value
        val duration = trainingTimeInMinutesValidator.getValue()

        // Strength or stretch titles name only the day, while others also show the duration and
        // the lowercased motion category; before the training loads, the second form is used.
        if (training != null && training.strengthOrStretch) {
            val saveButtonTitle = res.getString(
                R.string.button_title_log_strength_activity,
                utils.getRelativelyFormattedDate(day).toLowerCaseCurrentLocale()
            )

            saveButtonTitleMutableData.value = saveButtonTitle
        } else {
            val saveButtonTitle = res.getString(
                R.string.button_title_log_into_category,
                uf.min(duration),
                res.getCategoryLocalizedName(SectionCategory.MOTION).toLowerCaseCurrentLocale(),
                utils.getRelativelyFormattedDate(day).toLowerCaseCurrentLocale()
            )

            saveButtonTitleMutableData.value = saveButtonTitle
        }
    }

    /**
     * Any action other than UPDATE, COPY included, creates a new session.
     */
    fun onSaveClicked() {
        if (action == CrudAction.UPDATE) {
            update()
        } else {
            insert()
        }
    }

    /**
     * Expects `trainingSession` and `initialDay` to be set, which holds only in UPDATE mode.
     */
    fun onDeleteClicked() {
        // A failed delete only returns to the content view on the error action and does not retry.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            showError(exceptions.getLocalizedException(throwable))
            onError = { showContent() }
        }

        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            showProgress()

            withContext(Dispatchers.IO) {
                repository.deleteTrainingSession(trainingSession!!, initialDay, EventOrigin.button("Item view delete"))
            }

            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                res.getString(R.string.label_item_deleted_info_toast),
                isLong = false
            )

            // The result Intent uses the DELETE action name and carries the deleted session and
            // the loaded training as extras.
            sendEvent(
                CloseActivity(
                    Activity.RESULT_OK,
                    Intent(CrudAction.DELETE.toString())
                        .putExtra("com.oblera.ship_activity_item", trainingSession)
                        .putExtra("com.oblera.ship_training", trainingData.value!!)
                )
            )
        }
    }

    /**
     * Needs the training loaded and a day selected, since both are read with !! inside the IO
     * block.
     */
    private fun insert() {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            showError(exceptions.getLocalizedException(throwable))
            onError = { showContent() }
        }

        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            showProgress()

            val result = withContext(Dispatchers.IO) {
                val trainingSession = createTrainingSession(trainingData.value!!)
                repository.logTrainingSession(trainingSession, selectedDay!!)
            }

            // Tracking uses the session returned by the repository, not the one built locally.
            tracking.trackActivityLogged(result.trainingSession, origin)

            val summaryRedirect = Redirect.ActivitySummary(day = dayData.value!!)

            // The resolver receives both callbacks: when it gratifies, the caller's redirect is
            // requested first; otherwise a toast is shown and the activity summary for the chosen
            // day opens.
            gratificationResolver.resolveResponse(
                result,
                doBeforeGratification = { sendEvent(RedirectRequested(redirect)) },
                doIfNoGratification = {
                    res.showInfoToast(
                        R.drawable.ic_check_white_24dp,
                        if (addToKcalBudget.value) {
                            // This event fires while the toast text is chosen, so it is sent only
                            // when the session was added to the kcal budget and no gratification
                            // ran.
                            tracking.trackTrainingAddedToDailyKcalBudget(
                                TrainingSession.Type.MANUAL,
                                CrudAction.INSERT,
                                EventOrigin.page("Manual training session")
                            )

                            res.getString(R.string.label_activity_logged_and_added_to_daily_budget)
                        } else {
                            res.getString(R.string.label_logged_into_toast, res.getCategoryLocalizedName(SectionCategory.MOTION).toLowerCaseCurrentLocale())
                        },
                        isLong = false
                    )

                    sendEvent(RedirectRequested(summaryRedirect))
                }
            )
        }
    }

    /**
     * Requires trainingSession from setInitialData; the day comparison decides between the two
     * repository calls below.
     */
    private fun update() {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            showError(exceptions.getLocalizedException(throwable))
            onError = { showContent() }
        }

        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            showProgress()

            // A session moved to another day is recreated instead of updated in place
            val result = if (!dayChanged()) {
                withContext(Dispatchers.IO) {
                    val trainingSession = getUpdatedTrainingSession()
                    repository.updateTrainingSession(trainingSession, selectedDay!!)
                }
            } else {
                withContext(Dispatchers.IO) {
                    val trainingSession = getUpdatedTrainingSession()
                    repository.recreateTrainingSession(trainingSession, selectedDay!!, initialDay = initialDay)
                }
            }

            // Unlike insert, no callback runs before gratification, and the tracking event and
            // toast are both limited to the no-gratification case.
            gratificationResolver.resolveResponse(
                result,
                doIfNoGratification = {
                    if (addToKcalBudget.value) {
                        tracking.trackTrainingAddedToDailyKcalBudget(
                            TrainingSession.Type.MANUAL,
                            CrudAction.UPDATE,
                            EventOrigin.page("Manual training session")
                        )
                    }
                    res.showInfoToast(
                        R.drawable.ic_check_white_24dp,
                        res.getString(R.string.label_item_updated_info_toast),
                        isLong = false
                    )
                }
            )

            // The screen closes with RESULT_OK whatever the resolver did, returning the loaded
            // training and the session the repository returned.
            sendEvent(
                CloseActivity(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("com.oblera.ship_training", trainingData.value!!)
                        .putExtra("com.oblera.ship_activity_item", result.trainingSession)
                )
            )
        }
    }

    /**
     * For example, a session opened on one day and moved to the next gives true, which sends
     * update into the recreate branch.
     */
    private fun dayChanged() = !initialDay.isSameDay(dayData.value)

    /**
     * Strength or stretch trainings store sets, reps and kg, while others store only duration; the
     * unset fields stay as newInstance gives them. The budget flag is copied in both cases.
     */
    private fun createTrainingSession(training: Training): ManualTrainingSession {
        return ManualTrainingSession.newInstance(trainingId = training.id)
            .let {
                if (training.strengthOrStretch) {
                    it.copy(
                        sets = setsValidator.getValue(),
                        reps = repsValidator.getValue(),
                        kg = kgValidator.getValue()
                    )
                } else {
                    it.copy(
                        durationMinutes = trainingTimeInMinutesValidator.getValue()
                    )
                }
            }
            .copy(addsToDailyKcalBudget = addToKcalBudget.value)
    }

    /**
     * Starts from the existing session so its other fields carry over, then applies the same
     * strength versus duration split as createTrainingSession; it needs both the training and the
     * session present.
     */
    private fun getUpdatedTrainingSession(): ManualTrainingSession {
        return trainingData.value!!.let { training ->
            (if (training.strengthOrStretch) {
                trainingSession!!.copy(
                    sets = setsValidator.getValue(),
                    reps = repsValidator.getValue(),
                    kg = kgValidator.getValue()
                )
            } else {
                trainingSession!!.copy(
                    durationMinutes = trainingTimeInMinutesValidator.getValue()
                )
            }).copy(
                addsToDailyKcalBudget = addToKcalBudget.value
            )
        }
    }

    fun onAddToKcalBudgetInfoClicked() {
        // The amount is 70% of the session's kcal, rounded: 250 kcal gives 175, and with no
        // session, as on insert, it is 0.
        val earnedKcalAmount = ((trainingSession?.kcal ?: 0f) * 0.7f).roundToInt()

        sendEvent(
            DisplayWarningMessage(
                title = "Worked hard? You don't need to starve",
                message = "You can now adjust your daily kcal budget. This will add 70% of the calories burned to your daily pot. That's $earnedKcalAmount more calories evenly distributed between your next meals!\n\nWe think that's a fair compensation for your hard work.",
                positiveActionTitle = "Ok, I get it"
            )
        )
    }

    private fun goBack() {
        sendEvent(
            CloseActivity()
        )
    }

    fun trackScreenView() {
        // The second argument is true only in UPDATE mode.
        tracking.trackLogActivityScreenView(origin, action == CrudAction.UPDATE)
    }
}

package se.ixdazo.viktklubb.features.logging.quickkcal

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackQuickKcalScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackTrainingAddedToDailyKcalBudget
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldIntValidator
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.UnitFormatter

class LogQuickKcalViewModel(
    private val uf: UnitFormatter,
    private val diary: DiaryRepository,
    private val utils: UtilsRepository,
    private val gratificationResolver: GratificationResolver,
): ComposeViewModel() {
    /**
     * Navigating up closes without a result, so the caller sees the action as cancelled.
     */
    override val onNavigationUpClicked: () -> Unit = { sendEvent(CloseActivity(Activity.RESULT_CANCELED)) }
    var quickKcalItem: QuickKcalItem? = null
    var appBarTitle by mutableStateOf("")
        private set

    var headlineText by mutableStateOf("")
        private set

    var itemName by mutableStateOf("")
        private set

    var dayWarningVisible by mutableStateOf(false)
        internal set

    var deleteButtonVisible by mutableStateOf(false)
        private set

    var categoryDropdownVisible by mutableStateOf(true)
        private set

    var saveButtonTitle by mutableStateOf("")
        private set

    var addsToDailyKcalBudget by mutableStateOf(false)
        private set

    var requestKcalFocus by mutableStateOf(false)
        private set

    var showAddKcalToDailyBudgetWidget by mutableStateOf(false)
        private set

    var addedToDailyKcalBudgetMessage by mutableStateOf("")
        private set

    var mealDropdownItems by mutableStateOf<List<DropdownItem<SectionCategory>>>(emptyList())
        private set

    private lateinit var redirect: Redirect
    lateinit var kcalValidator: TextFieldIntValidator
    private lateinit var action: CrudAction
    private lateinit var origin: EventOrigin

    var saveButtonEnabled by mutableStateOf(false)
        internal set

    private lateinit var initialDay: Date
    private lateinit var initialCategory: SectionCategory
    private var loggedItem: QuickKcalItem? = null

    /**
     * This starts with the category for the current time of day and is replaced by initialCategory
     * in setInitialData.
     */
    val selectedMealData = MutableStateFlow(getDropdownItem())
    /**
     * The dropdown holds DropdownItem<*> and onMealSelected accepts any such item, so a value that
     * is not a SectionCategory makes this cast throw on the next read.
     */
    internal val selectedCategory: SectionCategory get() = selectedMealData.value.value as SectionCategory
    private val dayMutableStateFlow: MutableStateFlow<Date> = MutableStateFlow(Date.now())
    val dayStateFlow: StateFlow<Date> = dayMutableStateFlow

    internal val selectedDay get() = dayStateFlow.value

    private fun getDropdownItem(category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay()): DropdownItem<*> =
        DropdownItem(
            value = category,
            dropdownItemText = res.getCategoryLocalizedName(category)
        )

    private fun shouldShowAddToKcalBudgetWidget(category: SectionCategory) =
        category == SectionCategory.MOTION && when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> false
            Country.NORWAY -> true
        }

    fun setInitialData(
        loggedItem: QuickKcalItem? = null,
        initialCategory: SectionCategory,
        initialDay: Date,
        redirect: Redirect,
        action: CrudAction,
        origin: EventOrigin,
    ) {
        this.loggedItem = loggedItem
        this.redirect = redirect
        this.initialCategory = initialCategory
        this.initialDay = initialDay
        this.action = action
        this.origin = origin
        quickKcalItem = loggedItem
        dayMutableStateFlow.value = initialDay
        showAddKcalToDailyBudgetWidget = shouldShowAddToKcalBudgetWidget(initialCategory)
        // The stored kcal is rounded to the nearest integer, so 249.6 becomes 250. A new item
        // starts with no value, which keeps save disabled.
        kcalValidator = TextFieldIntValidator(loggedItem?.kcal?.roundToInt(), 4, true, false)
        if (loggedItem != null) {
            appBarTitle = res.getString(R.string.label_edit_logged_calories)
            itemName = loggedItem.name
            addsToDailyKcalBudget = loggedItem.addsToDailyKcalBudget
        } else {
            requestKcalFocus = true
            appBarTitle = res.getString(R.string.label_log_calories)
        }
        // Meal cannot be changed for a copied meal or for burned kcal.
        categoryDropdownVisible = action != CrudAction.SOFT_UPDATE && initialCategory != SectionCategory.MOTION
        deleteButtonVisible = action == CrudAction.UPDATE
        mealDropdownItems = CategoriesLocal.mealCategories().map {
            DropdownItem(
                value = it,
                dropdownItemText = res.getCategoryLocalizedName(it)
            )
        }
        selectedMealData.value = getDropdownItem(category = initialCategory)
        // Each call launches another set of collectors that run alongside any earlier ones. The
        // kcal collector stays bound to the validator created above.
        setupCollectors()
        showContent()
    }

    private fun setupCollectors() {
        // StateFlow emits its current value as soon as collection starts, so the header and button
        // title are filled in right away.
        viewModelScope.launch(Dispatchers.Main) {
            dayStateFlow.collect {
                updateHeader()
                updateSaveButtonTitle()
                // Warn about a day other than today, except during SOFT_UPDATE, which never shows
                // the warning.
                dayWarningVisible = !it.isToday() && action != CrudAction.SOFT_UPDATE
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            selectedMealData.collect {
                updateSaveButtonTitle()
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            kcalValidator.queryState.collectLatest {
                updateSaveButtonTitle()
                // Save is enabled only while the field holds a valid integer.
                saveButtonEnabled = kcalValidator.value != null
                updateAddToDailyKcalBudgetMessage()
            }
        }
    }

    /**
     * The lateinit kcalValidator must be set by setInitialData before the view model is cleared,
     * or this throws UninitializedPropertyAccessException.
     */
    override fun onCleared() {
        super.onCleared()
        kcalValidator.free()
    }

    internal fun updateHeader() {
        if (action == CrudAction.SOFT_UPDATE) {
            headlineText = res.getString(R.string.label_update_quick_kcal_for_copy_header)
        } else {
            headlineText = res.getString(
                R.string.label_logging_for_date,
                utils.getRelativelyFormattedDate(dayStateFlow.value).toLowerCaseCurrentLocale()
            )
        }
    }

    internal fun updateSaveButtonTitle() {
        saveButtonTitle = diary.getSaveFoodButtonTitle(action, selectedCategory, dayStateFlow.value)
    }

    internal fun updateAddToDailyKcalBudgetMessage() {
        // When the field has no value this returns early and keeps the previous message.
        addedToDailyKcalBudgetMessage = res.getString(
            R.string.template_add_to_daily_kcal_budget_info,
            uf.kcal(kcalValidator.value ?: return)
        )
    }

    /**
     * Any action other than UPDATE or SOFT_UPDATE logs a new item.
     */
    fun onSaveClicked() {
        if (action == CrudAction.UPDATE) {
            update()
        } else if (action == CrudAction.SOFT_UPDATE) {
            softUpdate()
        } else {
            insert()
        }
    }

    private fun getName() =
        itemName.ifBlank { res.getString(R.string.generic_quick_log_item_name).capitalizeCurrentLocale() }

    private fun insert() {
        val newQuickLogIntakeItem = QuickKcalItem.newInstance().copy(
            name = getName(),
            kcal = kcalValidator.valueOrZero.toFloat(),
            addsToDailyKcalBudget = addsToDailyKcalBudget
        )
        if (selectedCategory == SectionCategory.MOTION) {
            insertQuickKcalBurn(
                item = newQuickLogIntakeItem,
                day = selectedDay
            )
        } else {
            insertQuickKcalIntake(
                item = newQuickLogIntakeItem,
                category = selectedCategory,
                day = selectedDay
            )
        }
    }

    private fun update() {
        val updatedQuickLogIntakeItem = QuickKcalItem.newInstance()
            .copy(
                id = quickKcalItem?.id ?: -1,
                name = getName(),
                kcal = kcalValidator.valueOrZero.toFloat(),
                addsToDailyKcalBudget = addsToDailyKcalBudget
            )
        if (selectedCategory == SectionCategory.MOTION) {
            updateQuickKcalBurn(updatedQuickLogIntakeItem, selectedDay)
        } else {
            updateQuickKcalIntake(updatedQuickLogIntakeItem, selectedCategory, selectedDay)
        }
    }

    private fun insertQuickKcalIntake(
        item: QuickKcalItem,
        category: SectionCategory,
        day: Date
    ) {
        // On an API error the exception handler switches the progress view back to content. On
        // success, resolveResponse either redirects or shows content again.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()
            val result = withContext(Dispatchers.IO) {
                diary.logQuickKcalIntake(item, day, category, origin)
            }
            gratificationResolver.resolveResponse(
                result,
                { sendEvent(RedirectRequested(redirect)) },
                {
                    // The tracking event is sent only when the entry counts toward the daily kcal
                    // budget.
                    if (addsToDailyKcalBudget) {
                        tracking.trackTrainingAddedToDailyKcalBudget(
                            TrainingSession.Type.QUICK_KCAL,
                            CrudAction.INSERT,
                            EventOrigin.page("Quick kcal")
                        )
                    }
                    // Unlike the burn path, the toast names the category passed in rather than
                    // always MOTION, lowercased with the current locale to fit mid-sentence.
                    val categoryName = res.getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
                    res.showInfoToast(
                        R.drawable.ic_check_white_24dp,
                        res.getString(R.string.label_logged_into_toast, categoryName),
                        false
                    )
                    // The redirect is requested only after the toast has been shown.
                    sendEvent(RedirectRequested(redirect))
                }
            )
        }
    }

    private fun updateQuickKcalIntake(
        item: QuickKcalItem,
        category: SectionCategory,
        day: Date
    ) {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()
            // Same day and meal: plain update, otherwise the item is moved
            val result = if (day.isSameDay(initialDay) && category == initialCategory) {
                withContext(Dispatchers.IO) {
                    diary.updateQuickKcalIntake(item, day, category)
                }
            } else {
                withContext(Dispatchers.IO) {
                    diary.recreateQuickKcalIntake(item, category, day, origin)
                }
            }
            gratificationResolver.resolveResponse(
                result,
                { sendEvent(RedirectRequested(redirect)) },
                { showContent() }
            )
        }
    }

    private fun insertQuickKcalBurn(item: QuickKcalItem, day: Date) {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()
            val result = withContext(Dispatchers.IO) {
                diary.logQuickKcalBurn(item, day, origin)
            }
            gratificationResolver.resolveResponse(
                result,
                { sendEvent(RedirectRequested(redirect)) },
                {
                    // The tracking event is sent only when the burn counts toward the daily kcal
                    // budget.
                    if (addsToDailyKcalBudget) {
                        tracking.trackTrainingAddedToDailyKcalBudget(
                            TrainingSession.Type.QUICK_KCAL,
                            CrudAction.INSERT,
                            EventOrigin.page("Quick kcal")
                        )
                    }
                    // A burn is always filed under MOTION.
                    val categoryName = res.getCategoryLocalizedName(SectionCategory.MOTION).toLowerCaseCurrentLocale()
                    res.showInfoToast(
                        R.drawable.ic_check_white_24dp,
                        res.getString(R.string.label_logged_into_toast, categoryName),
                        false
                    )
                    // The redirect is requested after the toast is shown.
                    sendEvent(RedirectRequested(redirect))
                }
            )
        }
    }

    private fun updateQuickKcalBurn(item: QuickKcalItem, day: Date) {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()
            // A changed day moves the item, otherwise it is updated in place
            val result = if (!day.isSameDay(initialDay)) {
                withContext(Dispatchers.IO) {
                    diary.recreateQuickKcalBurn(item, day, origin)
                }
            } else {
                withContext(Dispatchers.IO) {
                    diary.updateQuickKcalBurn(item, day)
                }
            }
            gratificationResolver.resolveResponse(
                result,
                { sendEvent(RedirectRequested(redirect)) },
                { showContent() }
            )
        }
    }

    private fun softUpdate() {
        // Nothing is written to the diary here. The edited item goes back to the caller as the
        // activity result. Only kcal is changed, so an edited name or budget flag is not passed
        // on.
        val data = Intent().putExtra("com.oblera.ship_food_item", getUpdatedFoodItem())
        sendEvent(CloseActivity(Activity.RESULT_OK, data))
    }

    private fun getUpdatedFoodItem(): FoodItem {
        // SOFT_UPDATE needs a logged item passed to setInitialData, otherwise this throws a
        // NullPointerException.
        return quickKcalItem!!
            .copy(kcal = kcalValidator.valueOrZero.toFloat())
            .toFoodItem()
    }

    internal suspend fun deleteLoggedItem(item: QuickKcalItem, day: Date, category: SectionCategory) {
        // Deletion is always tracked as coming from the item view delete button, whatever origin
        // the screen was opened with.
        val eventOrigin = EventOrigin.button("Item view delete")
        if (category == SectionCategory.MOTION) {
            diary.deleteQuickKcalBurn(item, day, eventOrigin)
        } else {
            diary.deleteQuickKcalIntake(item, day, category, eventOrigin)
        }
    }

    fun onMealSelected(mealItem: DropdownItem<*>) {
        selectedMealData.value = mealItem
    }

    fun onDeleteClicked() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            showProgress()
            withContext(Dispatchers.IO) {
                // Deletes from the day and category the item was opened with, not the current
                // selection. With no logged item nothing is deleted, but the redirect below is
                // still sent.
                loggedItem?.let { deleteLoggedItem(it, initialDay, initialCategory) }
            }
            sendEvent(RedirectRequested(redirect))
        }
    }

    fun onChangeDayClicked() {
        sendEvent(RequestCalendarDatePicker(dayMutableStateFlow.value))
    }

    fun changeDay(day: Date) {
        dayMutableStateFlow.value = day
    }

    fun changeItemName(name: String) {
        itemName = name
    }

    fun changeAddedToDailyKcalBudget(added: Boolean) {
        addsToDailyKcalBudget = added
    }

    fun trackScreenView() {
        // Action names that have no label here, such as SOFT_UPDATE for burned kcal, are tracked
        // with an empty string.
        val caloriesAction = if (selectedCategory == SectionCategory.MOTION) {
            when (action) {
                CrudAction.INSERT -> "Log burned kcal"
                CrudAction.UPDATE -> "Edit logged burned kcal"
                else -> ""
            }
        } else {
            when (action) {
                CrudAction.INSERT -> "Log intake kcal"
                CrudAction.UPDATE -> "Edit logged intake kcal"
                CrudAction.SOFT_UPDATE -> "Modify copied meal"
                else -> ""
            }
        }
        tracking.trackQuickKcalScreenView(selectedCategory, caloriesAction, origin)
    }

    fun onHDC() {
        showContent()
    }
}

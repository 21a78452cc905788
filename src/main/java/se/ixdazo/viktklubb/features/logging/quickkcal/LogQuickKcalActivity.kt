/*
 * Shows a form for logging a quick calorie entry with an optional name, a meal, a kcal amount and
 * a day, either as a new entry or for an existing item. The companion `start` helpers put the
 * launch parameters into intent extras. `onCreate` reads them back, or uses fixed defaults when
 * opened from an app shortcut, and hands them to the view model through `setInitialData`. Only
 * after that does it start the event collector and set the content. The view model publishes a
 * `ViewState` that picks progress, form or error. It also sends one-off events (a redirect, or a
 * request for the date picker) that the activity handles. `LogQuickKcalContent` holds no state of
 * its own: every value and callback comes in as a parameter.
 */
package se.ixdazo.viktklubb.features.logging.quickkcal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.LazyThreadSafetyMode
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.getViewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.LabeledTextField
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle18
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.LabeledNumberTextField
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldIntValidator
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldNumberValidator
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.closeKeyboardOnTapOutside
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.logging.activity.AddKcalToDailyBudgetCard
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import timber.log.Timber

class LogQuickKcalActivity : BaseComponentActivity() {

    /**
     * Created lazily from Koin the first time it is read, which is the `setInitialData` call in
     * `onCreate`. The SYNCHRONIZED mode means concurrent first reads still get a single instance.
     */
    val viewModel: LogQuickKcalViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<LogQuickKcalViewModel>()
    }

    companion object {
        /**
         * The intent carries only the shortcut flag, with no item, day or category extras.
         * `onCreate` checks this flag first and then uses defaults instead of reading the other
         * extras.
         */
        fun getAppShortcutOpeningIntent(context: Context): Intent =
            Intent(
                context,
                LogQuickKcalActivity::class.java
            ).putExtra("com.oblera.ship_is_app_shortcut", true)

        /**
         * Defaults are: no item, the category for the current time of day, today, and no redirect.
         * `action` and `origin` must always be given. The activity is started for a result under
         * `RequestCodes.QUICK_KCAL`, so the caller's `onActivityResult` can tell it apart.
         * `FLAG_ACTIVITY_CLEAR_TOP` finishes any activities above an instance of this screen that
         * is already in the task.
         */
        private fun start(
            activity: Activity,
            loggedItem: QuickKcalItem? = null,
            initialCategory: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
            initialDay: Date = Date.now(),
            redirect: Redirect = Redirect.none,
            action: CrudAction,
            origin: EventOrigin
        ) {
            // The category is cast to `Parcelable` to pick the `Parcelable` overload of
            // `putExtra`. The `CrudAction` goes through the `Serializable` overload, so `onCreate`
            // must read it with `getSerializableExtra`, not `getParcelableExtra`.
            val intent =
                Intent(activity, LogQuickKcalActivity::class.java)
                    .putExtra("com.oblera.ship_quick_log_item", loggedItem)
                    .putExtra("com.oblera.ship_crud_action", action)
                    .putExtra("com.oblera.ship_selected_day", initialDay)
                    .putExtra("com.oblera.ship_section_category", initialCategory as Parcelable)
                    .putExtra("com.oblera.ship_redirect_screen", redirect)
                    .putExtra("com.oblera.ship_event_origin", origin)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            activity.startActivityForResult(
                intent,
                RequestCodes.QUICK_KCAL
            )
        }

        /**
         * Overload for a payload that carries an existing `QuickKcalItem`, which is passed through
         * as `loggedItem`.
         */
        fun startWithPayload(activity: Activity, payload: LogQuickKcalRequestedWithQuickKcalItem) =
            start(
                activity = activity,
                loggedItem = payload.quickKcalItem,
                initialDay = payload.day,
                initialCategory = payload.category,
                redirect = payload.redirect,
                action = payload.crudAction,
                origin = payload.eventOrigin
            )

        /**
         * Overload for a payload without an item, so `loggedItem` keeps its null default.
         */
        fun startWithPayload(activity: Activity, payload: LogQuickKcalRequested) =
            start(
                activity = activity,
                initialDay = payload.day,
                initialCategory = payload.category,
                redirect = payload.redirect,
                action = payload.crudAction,
                origin = payload.eventOrigin
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shortcut launch: no item, the current meal category, today, a redirect to home, and an
        // insert action. The origin is labelled as an app shortcut button.
        if (intent.getBooleanExtra("com.oblera.ship_is_app_shortcut", false)) {
            viewModel.setInitialData(
                null,
                CategoriesLocal.withCurrentTimeOfDay(),
                Date.now(),
                Redirect.home,
                CrudAction.INSERT,
                EventOrigin("App shortcut", EventObjectType.BUTTON)
            )
        } else {
            // Only the logged item may be absent. For category, day, redirect and origin, the `!!`
            // throws if an extra is missing, so every launch path other than the shortcut must go
            // through `start`.
            val loggedItem =
                intent.getParcelableExtra<Parcelable>("com.oblera.ship_quick_log_item") as QuickKcalItem?
            val initialCategory =
                intent.getParcelableExtra<Parcelable>("com.oblera.ship_section_category")!! as SectionCategory
            val initialDay = intent.getParcelableExtra<Parcelable>("com.oblera.ship_selected_day")!! as Date
            val redirect = intent.getParcelableExtra<Parcelable>("com.oblera.ship_redirect_screen")!! as Redirect
            // This is a cast to a non-null type, so a missing action extra fails here instead of
            // reaching the view model as null.
            val action = intent.getSerializableExtra("com.oblera.ship_crud_action") as CrudAction
            val eventOrigin = intent.getParcelableExtra<Parcelable>("com.oblera.ship_event_origin")!! as EventOrigin
            viewModel.setInitialData(
                loggedItem,
                initialCategory,
                initialDay,
                redirect,
                action,
                eventOrigin
            )
        }
        // Starts after `setInitialData`, so any events the view model emits while handling the
        // initial data are collected from the start of the screen.
        setupEventsObserver()
        setContent { LogQuickKcalView() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the screen view is tracked again each
        // time the user comes back to this activity.
        viewModel.trackScreenView()
    }

    override fun onHealthDataConsentGranted() {
        // Passes the health data consent callback from the base activity straight on to the view
        // model.
        viewModel.onHDC()
    }

    /**
     * `getContentIfNotHandled` hands out each event's content only once, so an event that was
     * already consumed is ignored. Event types other than the two listed here are also ignored.
     */
    private fun setupEventsObserver() = runEventsCollector(viewModel) { event ->
        when (val content = event.getContentIfNotHandled()) {
            is RedirectRequested -> content.redirect.startRedirect(this)
            is RequestCalendarDatePicker -> onChangeDayClicked(initialDay = content.initialDay)
        }
    }

    /**
     * The picked date goes back to the view model as 06:00 on that day. For example, an initial
     * day in March (Joda month 3) opens the dialog at index 2. Picking index 2 then gives
     * `DateTime` month 3 again.
     */
    private fun onChangeDayClicked(initialDay: Date) {
        // DatePickerDialog months are zero-based, Joda months start at 1
        DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                val time = DateTime(year, monthOfYear + 1, dayOfMonth, 6, 0)
                viewModel.changeDay(time.toParcelableDate())
            },
            initialDay.dateTime.year,
            initialDay.dateTime.monthOfYear - 1,
            initialDay.dateTime.dayOfMonth
        ).show()
    }

    /**
     * Collects `viewStateFlow` and cross-fades between the state layouts. `ViewState` subtypes
     * other than Progress, Content and Error draw nothing.
     */
    @Composable
    fun LogQuickKcalView() {
        TransparentViewRoot {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Crossfade(
                    viewModel.viewStateFlow.collectAsState().value,
                    label = ""
                ) { viewState ->
                    when (viewState) {
                        is ViewState.Progress -> {
                            ProgressIndicator()
                        }
                        is ViewState.Content -> {
                            // Inside `with(viewModel)` the bare names on the right-hand side are
                            // view model members. `selectedMealData` is collected separately, so a
                            // change of meal recomposes the form. The calorie field is wired only
                            // through `kcalValidator`: no separate value or change callback is
                            // passed for it.
                            with(viewModel) {
                                LogQuickKcalContent(
                                    onNavigationUpClicked = onNavigationUpClicked,
                                    appBarTitle = appBarTitle,
                                    headline = headlineText,
                                    itemName = itemName,
                                    onItemNameChanged = {
                                        viewModel.changeItemName(it)
                                    },
                                    caloriesValidator = kcalValidator,
                                    onChangeDayClicked = { viewModel.onChangeDayClicked() },
                                    onSaveClicked = { viewModel.onSaveClicked() },
                                    saveButtonTitle = saveButtonTitle,
                                    dayWarningVisible = dayWarningVisible,
                                    deleteButtonVisible = deleteButtonVisible,
                                    saveButtonEnabled = saveButtonEnabled,
                                    categoryDropdownVisible = categoryDropdownVisible,
                                    requestKcalFocus = requestKcalFocus,
                                    dropdownItems = mealDropdownItems,
                                    selectedMeal = selectedMealData.collectAsState().value,
                                    onMealSelected = { viewModel.onMealSelected(it) },
                                    onDeleteButtonClicked = { viewModel.onDeleteClicked() },
                                    showAddKcalToDailyBudgetWidget = showAddKcalToDailyBudgetWidget,
                                    addedToDailyKcalBudgetMessage = addedToDailyKcalBudgetMessage,
                                    addedToDailyKcalBudget = addsToDailyKcalBudget,
                                    onAddedToDailyKcalBudgetChanged = {
                                        viewModel.changeAddedToDailyKcalBudget(it)
                                    }
                                )
                            }
                        }
                        is ViewState.Error -> {
                            // Shows the exception with a fixed screen name. The retry or other
                            // action comes from the error state itself.
                            ErrorInfo(
                                exception = viewState.exception,
                                screenName = "Log Quick Kcal",
                                onActionClicked = viewState.onErrorActionClicked
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Draws the form from its parameters alone: a fixed top bar above a scrolling panel. The panel
 * holds the headline and the change-day button, an optional day warning, the name field, an
 * optional meal dropdown, the kcal field, an optional daily-budget card, the save button and an
 * optional delete button.
 */
@Composable
internal fun LogQuickKcalContent(
    onNavigationUpClicked: () -> Unit,
    appBarTitle: String,
    headline: String,
    itemName: String = "",
    onItemNameChanged: (String) -> Unit = {},
    caloriesValidator: TextFieldNumberValidator,
    onChangeDayClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    saveButtonTitle: String,
    dayWarningVisible: Boolean,
    deleteButtonVisible: Boolean,
    saveButtonEnabled: Boolean,
    categoryDropdownVisible: Boolean,
    requestKcalFocus: Boolean = false,
    dropdownItems: List<DropdownItem<*>>,
    selectedMeal: DropdownItem<*>,
    onMealSelected: (DropdownItem<*>) -> Unit,
    onDeleteButtonClicked: () -> Unit,
    showAddKcalToDailyBudgetWidget: Boolean = false,
    addedToDailyKcalBudgetMessage: String = "",
    addedToDailyKcalBudget: Boolean = false,
    onAddedToDailyKcalBudgetChanged: (Boolean) -> Unit = {},
) {
    // The same focus manager is used both for dismissing the keyboard on outside taps and by the
    // kcal field, which uses it to request focus when `requestKcalFocus` is true.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .closeKeyboardOnTapOutside(focusManager)
    ) {
        // Logs each time this column's content is composed again.
        Timber.d("Column main")
        TopNavBar(
            title = appBarTitle,
            onNavigationClicked = onNavigationUpClicked
        )
        // Only this inner column scrolls, so `TopNavBar` above it stays in place.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Colors.backgroundLightTranslucent()
                    )
                    .padding(
                        start = Spacing.large,
                        top = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.XL,
                    )
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // `weight(1f)` lets the headline take all the width left over after the
                    // change-day button gets its own size.
                    UnderlinedTitle18(
                        title = headline,
                        modifier = Modifier.weight(1f)
                    )
                    SecondaryOutlineButton(
                        title = stringResource(R.string.button_title_log_recipe_change_day),
                        onClick = onChangeDayClicked
                    )
                }
                // Day warning
                if (dayWarningVisible) {
                    LargeSpacingBox()
                    val dayWarning = stringResource(R.string.label_log_food_not_today_warning)
                    // The box cannot be dismissed, so the warning stays visible for as long as
                    // `dayWarningVisible` is true.
                    val infoBoxData =
                        InfoBoxData(
                            id = "log-kcal-day-warning",
                            iconResId = R.drawable.ic_calendar_24dp,
                            message = dayWarning,
                            type = InfoBoxType.ALERT,
                            dismissible = false
                        )
                    InfoBox(data = infoBoxData)
                }

                // Item Name
                LargeSpacingBox()
                // Capitalised with the current locale, so the label starts with an upper-case
                // letter even if the string resource does not.
                val itemNameLabelContent = stringResource(R.string.generic_name).capitalizeCurrentLocale()
                LabeledTextField(
                    text = itemName,
                    placeholderText = stringResource(id = R.string.hint_optional),
                    label = itemNameLabelContent,
                    onTextChanged = onItemNameChanged
                )

                // Category dropdown
                if (categoryDropdownVisible) {
                    // The dropdown adds its own top padding, so when it is hidden no gap is left
                    // between the name and kcal fields.
                    LabeledDropdown(
                        label = stringResource(R.string.label_meal),
                        items = dropdownItems,
                        selectedItem = selectedMeal,
                        onItemSelected = onMealSelected,
                        modifier = Modifier.padding(top = Spacing.large)
                    )
                }

                // Calories
                LabeledNumberTextField(
                    validator = caloriesValidator,
                    label = stringResource(R.string.label_kilocalories),
                    focusManager = focusManager,
                    requestFocus = requestKcalFocus,
                    modifier = Modifier
                        .width(80.dp)
                        .padding(top = Spacing.large)
                )

                // The card has spacing boxes both above and below it. When the card is hidden,
                // only the save button's top padding separates it from the kcal field.
                if (showAddKcalToDailyBudgetWidget) {
                    LargeSpacingBox()
                    AddKcalToDailyBudgetCard(
                        modifier = Modifier.fillMaxWidth(),
                        message = addedToDailyKcalBudgetMessage,
                        checked = addedToDailyKcalBudget,
                        onCheckedChange = onAddedToDailyKcalBudgetChanged
                    )
                    LargeSpacingBox()
                }

                //Buttons
                PrimaryButton(
                    title = saveButtonTitle,
                    enabled = saveButtonEnabled,
                    onClick = onSaveClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.large)
                )

                // Shown only when the caller asks for it. Its click goes to
                // `onDeleteButtonClicked`, which the activity wires to the view model's
                // `onDeleteClicked`.
                if (deleteButtonVisible) {
                    PrimaryOutlineButton(
                        title = stringResource(R.string.button_title_remove_from_logbook),
                        onClick = onDeleteButtonClicked,
                        modifier = Modifier
                            .padding(
                                top = Spacing.large,
                            )
                    )
                }
            }
        }
    }
}


/**
 * Preview with every optional section turned on: day warning, meal dropdown, budget card and
 * delete button. It uses a mock integer validator for the kcal field.
 */
@Preview(showBackground = true)
@Composable
internal fun LogQuickKcalPreview() {
    LogQuickKcalContent(
        onNavigationUpClicked = { },
        appBarTitle = "Log calories",
        headline = "Log today",
        itemName = "",
        caloriesValidator = TextFieldIntValidator.mock(),
        onChangeDayClicked = { },
        onSaveClicked = { },
        saveButtonTitle = "Log into dinner today",
        dayWarningVisible = true,
        deleteButtonVisible = true,
        saveButtonEnabled = true,
        categoryDropdownVisible = true,
        dropdownItems = listOf(
            DropdownItem("Option 1", "Option 1"),
            DropdownItem("Option 2", "Option 2"),
        ),
        selectedMeal = DropdownItem("Option 1", "Option 1"),
        onMealSelected = { },
        onDeleteButtonClicked = { },
        showAddKcalToDailyBudgetWidget = true,
        addedToDailyKcalBudgetMessage = "376 kcal will be added today, evenly distributed between your remaining meals. This means that you can eat more."
    )
}

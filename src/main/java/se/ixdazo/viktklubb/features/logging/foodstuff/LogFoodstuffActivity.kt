/*
 * Shows one foodstuff and lets the user log an amount of it to a meal on a chosen day, or change
 * or remove an existing log entry. Callers open it through the companion start helpers, which pack
 * the request into intent extras. onCreate unpacks those extras and hands them to
 * LogFoodstuffViewModel.setInitialData. The Compose screen reads its text, flags and view state
 * from the view model and sends its clicks back to it. The activity turns one-shot view model
 * events (date picker, foodstuff creator, report screen, redirect) into Android navigation, and
 * feeds edited or deleted foodstuffs from the creator back into the view model.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.StartReportFoodstuff
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.LogFoodCalories
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Title18WithButton
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseScaffold
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseState
import se.ixdazo.viktklubb.core.compose.components.showCase.introShowCaseTarget
import se.ixdazo.viktklubb.core.compose.components.showCase.rememberIntroShowCaseState
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShowCaseStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.textPrimaryInversed
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorRequested
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffActivity
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class LogFoodstuffActivity : BaseComponentActivity() {

    /**
     * Screen state lives in this Koin-provided view model, which outlives configuration changes;
     * the activity only turns its events into dialogs and activity launches.
     */
    val viewModel: LogFoodstuffViewModel by viewModel()

    /**
     * Registered as a property so it exists before the activity is started, as the Activity Result
     * API requires. A non-OK result or a result without data is ignored, and so is any action
     * other than UPDATE or DELETE.
     */
    private val createFoodstuffLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // An OK result is expected to carry the foodstuff; if this extra is absent, !!
                // throws.
                val foodstuff = data.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
                when (data.action) {
                    // Passes false as the second argument, unlike onActivityResult, which calls
                    // the one-argument form.
                    CrudAction.UPDATE.toString() -> viewModel.updateFoodstuff(foodstuff, false)
                    CrudAction.DELETE.toString() -> viewModel.deleteFoodstuff(foodstuff)
                }
            }
        }

    /**
     * The content is set and the event collector started before the extras are read, so
     * setInitialData runs only after both are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LogFoodstuffView()
        }

        setupEventsObserver()

        // A missing id reads as -1; onHealthDataConsentGranted reads it again with the same
        // default.
        val foodstuffId = intent.getLongExtra("com.oblera.ship_food_stuff_id", -1)
        val foodItem = intent.getParcelableExtra<FoodItem>("com.oblera.ship_food_item")
        // start stores the menu item id as a nullable Long; when it was null, this lookup falls
        // back to -1.
        val menuItemId = intent.getLongExtra("com.oblera.ship_menu_item_id", -1)
        val unit = intent.getParcelableExtra<AmountUnit>("com.oblera.ship_UNIT")
        // Action and origin are required: this cast throws if no crud action was put, and the !!
        // below throws without an origin. start always puts both.
        val action =
            intent.getSerializableExtra("com.oblera.ship_crud_action") as CrudAction
        // Category and day fall back to the same defaults that start declares, so an intent built
        // without them still yields values.
        val category =
            intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")
                ?: CategoriesLocal.withCurrentTimeOfDay()
        val date =
            intent.getParcelableExtra<Date>("com.oblera.ship_selected_day") ?: Date.now()
        val redirect = intent.getParcelableExtra<Redirect>("com.oblera.ship_redirect_screen")
        val origin =
            intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        // Null when the caller passed no scanned code; start puts this extra even when it is null.
        val scannedGtin = intent.getStringExtra("com.oblera.ship_GTIN_CODE")

        viewModel.setInitialData(
            foodstuffId,
            menuItemId,
            foodItem,
            unit,
            action,
            category,
            date,
            origin,
            scannedGtin,
            redirect
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume rather than once in onCreate, so coming back from another
        // activity counts as a new view.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        // Each event's payload is read through getContentIfNotHandled. A null result or a payload
        // of any other type reaches the else branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (val payload = event.getContentIfNotHandled()) {
                is RequestCalendarDatePicker -> startCalendarDatePicker(payload.initialDay)
                is FoodstuffCreatorRequested -> openFoodstuffCreator(payload)
                is StartReportFoodstuff -> ReportFoodstuffActivity.start(
                    this@LogFoodstuffActivity,
                    payload.foodstuff,
                    payload.preselectedIssueType,
                    payload.origin
                )
                is RedirectRequested -> payload.redirect.startRedirect(this@LogFoodstuffActivity)
                else -> {
                    // Nothing do to here
                }
            }
        }
    }

    private fun openFoodstuffCreator(payload: FoodstuffCreatorRequested) {
        // Launched through createFoodstuffLauncher rather than startActivityForResult, so the
        // creator's answer arrives in the launcher callback.
        val intent = FoodstuffCreatorActivity.getLauncherIntent(this, payload)
        createFoodstuffLauncher.launch(intent)
    }

    private fun startCalendarDatePicker(initialDay: Date) {
        // DatePickerDialog counts months from 0 while Joda-Time counts from 1, hence the -1 going
        // in and the +1 coming back. September is monthOfYear 9, shown as picker month 8, and a
        // picked month 8 becomes DateTime month 9. The picked day is built at 06:00 in the default
        // time zone and passed to changeDay.
        val picker = DatePickerDialog(
            this,
            { _, year, month, day ->
                val date = DateTime(year, month + 1, day, 6, 0)
                viewModel.changeDay(date.toParcelableDate())
            },
            initialDay.dateTime.year,
            initialDay.dateTime.monthOfYear - 1,
            initialDay.dateTime.dayOfMonth
        )
        picker.show()
    }

    override fun onHealthDataConsentGranted() {
        // Reloads with the foodstuff id from the launching intent, or -1 if it is absent.
        viewModel.loadData(intent.getLongExtra("com.oblera.ship_food_stuff_id", -1))
    }

    override fun onBackPressed() {
        // super is not called, so back does not finish the activity by itself. Closing goes
        // through onCloseClicked, the same handler as the top bar's navigation button.
        viewModel.onCloseClicked()
    }

    @Composable
    private fun LogFoodstuffView() {
        // The top bar sits outside the Crossfade and stays visible in every view state; only the
        // body below switches between content, progress and error.
        NoSystemBarsTransparentViewRoot {
            // Remembered here and shared by the scaffold and the report action, which registers
            // itself as a target of this state.
            val showCaseState = rememberIntroShowCaseState()
            IntroShowCaseScaffold(
                showHint = viewModel.showReportFoodstuffHint,
                onDismiss = viewModel::onReportFoodstuffHintDisplayed,
                showCaseState = showCaseState
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopNavBar(
                        title = viewModel.appBarTitle,
                        onNavigationClicked = viewModel::onCloseClicked,
                        actions = {
                            if (viewModel.showReportButton) {
                                // The report action is also showcase target 0, so the hint points
                                // at it; clicking inside the showcase also runs
                                // onReportFoodstuffClicked.
                                TopBarIconAction(
                                    title = stringResource(R.string.action_report_foodstuff),
                                    iconResId = R.drawable.ic_outline_report_24,
                                    onClicked = viewModel::onReportFoodstuffClicked,
                                    modifier = ReportFoodstuffActionModifier(
                                        showCaseState,
                                        viewModel::onReportFoodstuffClicked
                                    )
                                )
                            }
                            if (!viewModel.isFoodstuffDeleted) {
                                // The favourite toggle is hidden once the foodstuff is deleted.
                                // Otherwise isFoodstuffFavourite picks the filled heart with
                                // remove, or the outlined heart with add.
                                SmallSpacingBox()
                                if (viewModel.isFoodstuffFavourite) {
                                    TopBarIconAction(
                                        stringResource(R.string.action_remove_from_favorites),
                                        R.drawable.ic_favorite_black_24dp,
                                        viewModel::removeFoodstuffFromFavourites
                                    )
                                } else {
                                    TopBarIconAction(
                                        stringResource(R.string.action_add_to_favorites),
                                        R.drawable.ic_favorite_border_black_24dp,
                                        viewModel::addFoodstuffToFavourites
                                    )
                                }
                            }
                        }
                    )

                    // Only viewStateFlow, selectedMealState and selectedUnitState are collected as
                    // State here; the other view model values are read directly when this
                    // recomposes. Any ViewState kind other than Content, Progress or Error draws
                    // nothing.
                    Crossfade(
                        targetState = viewModel.viewStateFlow.collectAsState().value,
                        label = ""
                    ) { viewState ->
                        when (viewState) {
                            is ViewState.Content -> {
                                // Content receives plain values and callbacks rather than the view
                                // model, which lets the previews below call it with sample data.
                                Content(
                                    foodstuffName = viewModel.foodstuffName,
                                    foodstuffBrandAndPackage = viewModel.brandAndPackage,
                                    logSectionHeadline = viewModel.logSectionHeadline,
                                    kcalText = viewModel.kcalText,
                                    macronutrientsTableData = viewModel.macronutrientsTableData,
                                    logButtonTitle = viewModel.saveButtonTitle,
                                    isUserFoodstuff = viewModel.isUserFoodstuff,
                                    showDifferentDayWarning = viewModel.showDifferentDayWarning,
                                    showDeleteFoodItemButton = viewModel.showDeleteFoodItemButton,
                                    showDisconnectBarcodeButton = viewModel.showDisconnectBarcodeButton,
                                    isFoodstuffGeneric = viewModel.isFoodstuffGeneric,
                                    hasFoodstuffSystemBarcode = viewModel.hasFoodstuffSystemBarcode,
                                    hasFoodstuffUserBarcode = viewModel.hasFoodstuffUserBarcode,
                                    onDisconnectBarcodeClicked = viewModel::disconnectBarcode,
                                    onEditFoodstuffClicked = { viewModel.editFoodstuff() },
                                    mealsDropdownItems = viewModel.mealsDropdownItems,
                                    selectedMeal = viewModel.selectedMealState.collectAsState().value,
                                    unitsDropdownItems = viewModel.unitsDropdownItems,
                                    selectedUnit = viewModel.selectedUnitState.collectAsState().value,
                                    onChangeDayClicked = { viewModel.startCalendarPicker() },
                                    onMealSelected = viewModel::changeMeal,
                                    onUnitSelected = viewModel::changeUnit,
                                    onSaveClicked = viewModel::onSaveClicked,
                                    onDeleteFoodItemClicked = viewModel::onDeleteFoodItemClicked,
                                    amountValidator = viewModel.amountValidator
                                )
                            }
                            is ViewState.Progress -> ProgressIndicator()
                            is ViewState.Error -> ErrorInfo(
                                viewState,
                                this@LogFoodstuffActivity::class.java.simpleName
                            )
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * requestCode is not checked, so every OK result with data that reaches here is handled the
     * same way. A DELETE action closes this screen; any other action passes the returned
     * foodstuff, if present, to updateFoodstuff. Unlike the launcher callback, DELETE here
     * finishes the activity instead of calling deleteFoodstuff.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.action == CrudAction.DELETE.toString()) {
                finish()
            } else {
                data.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")?.let {
                    viewModel.updateFoodstuff(it)
                }
            }
        }
    }

    companion object {

        /**
         * Builds the request from an existing food item: the foodstuff id and preselected unit
         * come from the item, and no menu item id or scanned code is passed.
         */
        fun startWithPayload(
            activity: Activity,
            payload: LogFoodstuffRequestedWithFoodItem
        ) = start(
            activity,
            foodstuffId = payload.foodItem.foodId,
            foodItem = payload.foodItem,
            preselectedUnit = payload.foodItem.unit,
            selectedCategory = payload.category,
            selectedDay = payload.day,
            action = payload.crudAction,
            redirect = payload.redirect,
            origin = payload.eventOrigin
        )

        /**
         * Builds the request from a foodstuff id, with menu item id and scanned code from the
         * payload. No food item or unit is passed, so onCreate reads both as null.
         */
        fun startWithPayload(
            activity: Activity,
            payload: LogFoodstuffRequestedWithFoodstuffId
        ) = start(
            activity,
            foodstuffId = payload.foodstuffId,
            menuItemId = payload.menuItemId,
            selectedCategory = payload.category,
            selectedDay = payload.day,
            action = payload.crudAction,
            redirect = payload.redirect,
            origin = payload.eventOrigin,
            scannedGtin = payload.scannedCode
        )

        /**
         * Both public overloads end here. The screen is started for a result, so the calling
         * activity gets the answer under RequestCodes.FOODSTUFF.
         */
        private fun start(
            activity: Activity,
            foodstuffId: Long,
            menuItemId: Long? = null,
            foodItem: FoodItem? = null,
            preselectedUnit: AmountUnit? = null,
            selectedCategory: SectionCategory = CategoriesLocal.withCurrentTimeOfDay(),
            selectedDay: Date = Date.now(),
            redirect: Redirect? = null,
            action: CrudAction,
            scannedGtin: String? = null,
            origin: EventOrigin
        ) {
            // Food item, unit and redirect are added only when present, while menu item id and
            // scanned code are put even when null.
            val intent = Intent(activity, LogFoodstuffActivity::class.java).apply {
                putExtra("com.oblera.ship_food_stuff_id", foodstuffId)
                foodItem?.let { putExtra("com.oblera.ship_food_item", it) }
                putExtra("com.oblera.ship_menu_item_id", menuItemId)
                preselectedUnit?.let { putExtra("com.oblera.ship_UNIT", it) }
                putExtra("com.oblera.ship_crud_action", action)
                putExtra("com.oblera.ship_selected_day", selectedDay)
                // The cast picks the Parcelable overload of putExtra, matching the
                // getParcelableExtra that reads it back in onCreate.
                putExtra("com.oblera.ship_section_category", selectedCategory as Parcelable)
                putExtra("com.oblera.ship_GTIN_CODE", scannedGtin)
                redirect?.let { putExtra("com.oblera.ship_redirect_screen", it) }
                putExtra("com.oblera.ship_event_origin", origin)
                // With CLEAR_TOP, if this activity already runs in the task, the activities above
                // it are cleared instead of a second copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            }
            activity.startActivityForResult(intent, RequestCodes.FOODSTUFF)
        }
    }
}

/**
 * Stateless body that draws the name, the logging panel, the macronutrient table and the
 * extra-info section from its arguments alone. Where extra info goes depends on the foodstuff
 * kind: for a generic foodstuff it comes right after the logging panel, otherwise after the
 * macronutrient table.
 */
@Composable
private fun Content(
    foodstuffName: String,
    foodstuffBrandAndPackage: String = "",
    logSectionHeadline: String,
    kcalText: String,
    macronutrientsTableData: FoodstuffMacronutrientsTableData,
    logButtonTitle: String,
    isUserFoodstuff: Boolean = false,
    showDifferentDayWarning: Boolean,
    showDeleteFoodItemButton: Boolean = false,
    showDisconnectBarcodeButton: Boolean = false,
    isFoodstuffGeneric: Boolean = false,
    hasFoodstuffSystemBarcode: Boolean = false,
    hasFoodstuffUserBarcode: Boolean = false,
    onDisconnectBarcodeClicked: () -> Unit = {},
    onEditFoodstuffClicked: () -> Unit = {},
    mealsDropdownItems: List<DropdownItem<*>> = emptyList(),
    selectedMeal: DropdownItem<SectionCategory>,
    unitsDropdownItems: List<DropdownItem<*>> = emptyList(),
    selectedUnit: DropdownItem<*>,
    onChangeDayClicked: () -> Unit = {},
    onMealSelected: (DropdownItem<*>) -> Unit = { },
    onUnitSelected: (DropdownItem<*>) -> Unit = { },
    onSaveClicked: () -> Unit = {},
    onDeleteFoodItemClicked: () -> Unit = {},
    amountValidator: TextFieldDecimalValidator,
) {
    // Read once and passed both to the tap handler and into LogSection, so both act on the same
    // focus manager.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Tapping outside the input fields clears focus
            .pointerInput(Unit) {
                // The pointerInput key is Unit, so this detector is started once and kept across
                // recompositions rather than restarted.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
            .padding(bottom = Spacing.large)
            .verticalScroll(rememberScrollState())
    ) {
        FoodstuffNameSection(
            name = foodstuffName,
            brandAndPackage = foodstuffBrandAndPackage,
            isGeneric = isFoodstuffGeneric,
            isUserFoodstuff = isUserFoodstuff
        )
        LogSection(
            logSectionHeadline = logSectionHeadline,
            kcalText = kcalText,
            saveButtonTitle = logButtonTitle,
            mealsDropdownItems = mealsDropdownItems,
            selectedMeal = selectedMeal,
            onChangeDayClicked = onChangeDayClicked,
            showDifferentDayWarning = showDifferentDayWarning,
            showDeleteFoodItemButton = showDeleteFoodItemButton,
            onMealSelected = onMealSelected,
            unitsDropdownItems = unitsDropdownItems,
            selectedUnit = selectedUnit,
            onUnitSelected = onUnitSelected,
            onSaveClicked = onSaveClicked,
            onDeleteFoodItemClicked = onDeleteFoodItemClicked,
            focusManager = focusManager,
            amountValidator = amountValidator
        )
        // Exactly one of the two FoodstuffExtraInfoSection calls runs. Each passes
        // isFoodstuffGeneric as the literal that matches its branch.
        if (isFoodstuffGeneric) {
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isFoodstuffGeneric = true,
                hasFoodstuffSystemBarcode = hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode = hasFoodstuffUserBarcode,
                isUserFoodstuff = isUserFoodstuff,
                showDisconnectBarcodeButton = showDisconnectBarcodeButton,
                onEditFoodstuffClicked = onEditFoodstuffClicked,
                onDisconnectBarcodeClicked = onDisconnectBarcodeClicked,
            )
        }
        LargeSpacingBox()
        FoodstuffMacronutrientsSection(
            data = macronutrientsTableData,
        )
        if (isFoodstuffGeneric.not()) {
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isFoodstuffGeneric = false,
                hasFoodstuffSystemBarcode = hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode = hasFoodstuffUserBarcode,
                isUserFoodstuff = isUserFoodstuff,
                showDisconnectBarcodeButton = showDisconnectBarcodeButton,
                onEditFoodstuffClicked = onEditFoodstuffClicked,
                onDisconnectBarcodeClicked = onDisconnectBarcodeClicked,
            )
        }
    }
}

/**
 * Logging panel, in order: headline with a change-day button, an optional different-day warning,
 * meal dropdown, unit and amount, calories, save button and an optional remove button. The focus
 * manager defaults to the current one when not passed.
 */
@Composable
private fun LogSection(
    logSectionHeadline: String,
    kcalText: String,
    saveButtonTitle: String,
    showDifferentDayWarning: Boolean = false,
    showDeleteFoodItemButton: Boolean = false,
    mealsDropdownItems: List<DropdownItem<*>>,
    selectedMeal: DropdownItem<*>,
    unitsDropdownItems: List<DropdownItem<*>>,
    selectedUnit: DropdownItem<*>,
    onMealSelected: (DropdownItem<*>) -> Unit,
    onUnitSelected: (DropdownItem<*>) -> Unit,
    onChangeDayClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteFoodItemClicked: () -> Unit,
    focusManager: FocusManager = LocalFocusManager.current,
    amountValidator: TextFieldDecimalValidator
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.backgroundLightTranslucent())
    ) {
        // animateContentSize animates this column's height when the warning or the remove button
        // appears or disappears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.XL
                )
                .animateContentSize()
        ) {
            Title18WithButton(
                headlineText = logSectionHeadline,
                buttonTitle = stringResource(R.string.button_title_log_recipe_change_day),
                onButtonClicked = onChangeDayClicked
            )
            if (showDifferentDayWarning) {
                LargeSpacingBox()
                // Not dismissible, so the warning stays for as long as showDifferentDayWarning is
                // true.
                InfoBox(
                    data = InfoBoxData(
                        id = "log-foodstuff-day-warning",
                        iconResId = R.drawable.ic_calendar_24dp,
                        message = stringResource(R.string.label_log_food_not_today_warning),
                        type = InfoBoxType.ALERT,
                        dismissible = false
                    )
                )
            }
            LargeSpacingBox()
            LabeledDropdown(
                label = stringResource(R.string.label_meal),
                items = mealsDropdownItems,
                selectedItem = selectedMeal,
                onItemSelected = onMealSelected
            )
            LargeSpacingBox()
            // The amount validator and focus manager are handed on, so amount input and focus
            // clearing are handled inside FoodstuffUnitAndAmount.
            FoodstuffUnitAndAmount(
                amountValidator = amountValidator,
                focusManager = focusManager,
                unitsDropdownItems = unitsDropdownItems,
                selectedUnit = selectedUnit,
                onUnitSelected = onUnitSelected
            )
            LargeSpacingBox()
            LogFoodCalories(kcalText = kcalText)
            LargeSpacingBox()
            PrimaryButton(
                title = saveButtonTitle,
                onClick = onSaveClicked
            )
            // The remove-from-logbook button appears only when showDeleteFoodItemButton is true;
            // its click goes to onDeleteFoodItemClicked.
            if (showDeleteFoodItemButton) {
                LargeSpacingBox()
                PrimaryOutlineButton(
                    title = stringResource(R.string.button_title_remove_from_logbook),
                    onClick = onDeleteFoodItemClicked
                )
            }
        }
    }
}

/**
 * Makes the report action showcase step 0 with a default ShowCaseStyle. The info text is drawn in
 * the inverse primary text color.
 */
@Composable
private fun ReportFoodstuffActionModifier(
    state: IntroShowCaseState,
    onClick: () -> Unit
): Modifier = Modifier.introShowCaseTarget(
    state = state,
    index = 0,
    style = ShowCaseStyle(),
    onClick = onClick,
    content = {
        Text(
            stringResource(R.string.message_showcase_add_food_products_report_info),
            color = Colors.textPrimaryInversed()
        )
    }
)

/**
 * A long name, the different-day warning and the generic layout, with extra info above the
 * macronutrients.
 */
@Preview(name = "Generic foodstuff not today")
@Composable
private fun GenericFoodstuffNotTodayPreview() {
    Content(
        foodstuffName = "Milk sac asc asca sc asdasda fa fws afsadfa a as a1,5%",
        logSectionHeadline = "Log on 15 Sep",
        kcalText = "45 kcal",
        macronutrientsTableData = FoodstuffMacronutrientsTableData(
            kcalText = "45 kcal",
            carbsMassText = "3,5 g",
            carbsPercent = 0.22f,
            proteinMassText = "2 g",
            proteinPercent = 0.14f,
            fatMassText = "5 g",
            fatPercent = 0.32f
        ),
        logButtonTitle = "Log for snack today",
        showDifferentDayWarning = true,
        isFoodstuffGeneric = true,
        hasFoodstuffUserBarcode = false,
        selectedMeal = DropdownItem(SectionCategory.BREAKFAST, "Breakfast"),
        selectedUnit = DropdownItem("Option 1", "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock()
    )
}

/**
 * Branded foodstuff with a system barcode, with extra info below the macronutrients. The table's
 * kcal text differs from kcalText, so the two are drawn from separate arguments.
 */
@Preview(name = "Branded foodstuff - today")
@Composable
private fun BrandedFoodstuffPreview() {
    Content(
        foodstuffName = "Milk 1,5%",
        foodstuffBrandAndPackage = "Arla",
        logSectionHeadline = "Log today",
        kcalText = "45 kcal",
        macronutrientsTableData = FoodstuffMacronutrientsTableData(
            kcalText = "55 kcal",
            carbsMassText = "3,5 g",
            carbsPercent = 0.22f,
            proteinMassText = "2 g",
            proteinPercent = 0.14f,
            fatMassText = "5 g",
            fatPercent = 0.32f
        ),
        logButtonTitle = "Log for snack today",
        isFoodstuffGeneric = false,
        showDifferentDayWarning = false,
        hasFoodstuffSystemBarcode = true,
        selectedMeal = DropdownItem(SectionCategory.BREAKFAST, "Breakfast"),
        selectedUnit = DropdownItem("Option 1", "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock()
    )
}

/**
 * User-created foodstuff with a user barcode and the remove-from-logbook button shown.
 */
@Preview(name = "User foodstuff")
@Composable
private fun UserFoodstuffPreview() {
    Content(
        foodstuffName = "Milk 1,5%",
        foodstuffBrandAndPackage = "Arla",
        logSectionHeadline = "Log today",
        kcalText = "45 kcal",
        macronutrientsTableData = FoodstuffMacronutrientsTableData(
            kcalText = "55 kcal",
            carbsMassText = "3,5 g",
            carbsPercent = 0.22f,
            proteinMassText = "2 g",
            proteinPercent = 0.14f,
            fatMassText = "5 g",
            fatPercent = 0.32f
        ),
        logButtonTitle = "Log for snack today",
        isUserFoodstuff = true,
        showDeleteFoodItemButton = true,
        isFoodstuffGeneric = false,
        showDifferentDayWarning = false,
        hasFoodstuffUserBarcode = true,
        selectedMeal = DropdownItem(SectionCategory.BREAKFAST, "Breakfast"),
        selectedUnit = DropdownItem("Option 1", "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock()
    )
}

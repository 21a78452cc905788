/*
 * Shows a weekly food menu as a scrolling list of daily menus, with a top section (app bar,
 * calendar bar, week picker and an optional info box) that collapses while the list is scrolled.
 * The activity reads an origin and a start day from its intent, passes them to the injected view
 * model, and draws the screen from the view model's flows for selected day, view state and UI
 * events. User actions on cards go back to the view model as calls, or open other screens. Results
 * from the settings and switch-meal screens trigger reloadData. List position and selected day
 * stay in sync both ways: the first visible index is reported to the view model, and the view
 * model can emit ScrollToDayRequested to move the list.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import java.util.Calendar
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithMenuItem
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.WellobeMenuSettingsActivity
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.toLocalizedName
import se.ixdazo.viktklubb.core.compose.components.CalendarBar
import se.ixdazo.viktklubb.core.compose.components.CollapsibleScrollConnection
import se.ixdazo.viktklubb.core.compose.components.Headline7
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopBarTextAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.components.WeekPickerButtonSection
import se.ixdazo.viktklubb.features.weeklymenu.components.WeeklyMenuCardsList
import se.ixdazo.viktklubb.features.weeklymenu.components.WeeklyMenuCompactList
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenusUiModel
import se.ixdazo.viktklubb.utils.Mocks
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Activity for the weekly menu; KoinComponent lets it resolve the view model with inject().
 */
class WeeklyMenuActivity : BaseComponentActivity(), KoinComponent {

    /**
     * One view model instance serves the composables, the result launchers and the dialog
     * callbacks below.
     */
    private val viewModel: WeeklyMenuViewModel by inject()

    /**
     * Reloads whatever result code comes back, so even a cancelled settings screen causes a
     * reload.
     */
    private val menuSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.reloadData(false)
    }

    /**
     * Only a RESULT_OK result reloads; a cancelled switch leaves the shown data untouched.
     */
    private val switchMealLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.reloadData(false, false)
        }
    }

    /**
     * Sent through uiEventFlow to move the day list to the index dayPosition, either animated or
     * as a jump. It is a plain class, so equality is identity: two requests with the same values
     * are still different keys for LaunchedEffect, and each one scrolls again.
     */
    class ScrollToDayRequested(val dayPosition: Int, val smoothScroll: Boolean = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Origin may be null; the selected day falls back to today when the extra is absent.
         */
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")
        val selectedDay = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day") ?: Date.now()

        setContent {
            WeeklyMenuView()
        }

        /**
         * The view model gets the start day and origin here; the composable set above only reads
         * the flows it exposes.
         */
        viewModel.startObservingFlows(selectedDay, origin)
        setupEventObservers()
    }

    private fun setupEventObservers() {
        this.runSpecialApiErrorsCollector(viewModel)
        // The block is empty, so events from the view model are collected but have no effect here.
        this.runEventsCollector(viewModel) {
            // no events for now
        }
    }

    /**
     * Reached when this activity is reopened through getOpeningIntent while an instance already
     * exists. Here a logged food item and a selected day are handled; the origin extra is not
     * read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val foodItem = intent.getParcelableExtra<FoodItem>("com.oblera.ship_food_item")
        // The day is applied before the food item, and it goes through the same path as a pick in
        // the date dialog.
        intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")?.let { day ->
            viewModel.onDaySelected(day, MenuDayDate.Source.CALENDAR_PICKER)
        }

        // Both conditions must hold: a food item extra without the INSERT action string is
        // ignored.
        if (foodItem != null && intent.action == CrudAction.INSERT.toString()) {
            viewModel.onItemLoggedFromDetailsView(foodItem)
        }
    }

    @Composable
    fun WeeklyMenuView() {

        // These lambdas are handed to the top section; they only forward to the activity or the
        // view model.
        val onNavigationUpClicked = { finish() }
        val onEditMenuSettingsClicked = { openMenuSettings() }
        val onCalendarButtonClicked = { onCalendarButtonClicked() }
        val onDaySelected = { day: Date, source: MenuDayDate.Source -> viewModel.onDaySelected(day, source) }
        val calendarPickerTitle = viewModel.calendarPickerTitle
        // Collected as State so the calendar bar and the 5:2 actions read the current selected day
        // whenever they run.
        val selectedDay = viewModel.selectedDayFlow.collectAsState()
        val daysListState = rememberLazyListState()
        val listStyle = viewModel.listStyle
        val listStyleSwitchClicked = { viewModel.onListStyleSwitchClicked() }

        TransparentViewRoot {
            Column {
                // remember keeps both flags across recompositions; they drive collapsing and are
                // not saved across activity recreation.
                var topUiExpanded by remember { mutableStateOf(true) }
                var topUiAnimating by remember { mutableStateOf(false) }

                // Runs on first composition and on every change of topUiExpanded, marking the top
                // UI as animating for 300 ms. During that window, scroll reports are ignored (see
                // onScrolledToChangeExpandedState), so a collapse or expand that changes the
                // layout cannot flip the state straight back.
                LaunchedEffect(topUiExpanded) {
                    topUiAnimating = true
                    delay(300)
                    topUiAnimating = false
                }

                // A null value leaves the info box out of the top section.
                val infobox = viewModel.infobox.valueOrNull
                val weeksInTheFutureVisible = viewModel.weeksInTheFutureVisible

                CollapsibleTopUiSection(
                    selectedDay,
                    calendarPickerTitle,
                    listStyle,
                    onNavigationUpClicked,
                    onEditMenuSettingsClicked,
                    onCalendarButtonClicked,
                    listStyleSwitchClicked,
                    onDaySelected,
                    infobox,
                    weeksInTheFutureVisible,
                    onInfoboxDismissClicked = { viewModel.onInfoboxDismissClicked(it) },
                    topUiExpanded
                )

                // Progress and Error replace the list entirely; any other ViewState draws nothing
                // below the top section.
                when (val state = viewModel.viewStateFlow.collectAsState().value) {
                    is ViewState.Progress -> ProgressContent()
                    is ViewState.Content -> {
                        // Only Norway gets a whole-meal log toggle; for Sweden the listener
                        // carries null. Because this when is an expression, a new Country value
                        // will not compile until it gets a branch.
                        val onChangeEntireMealLogged: ((DailyMenuMealUiModel, Boolean) -> Unit)? =
                            when (CountryVariants.currentVariant.country) {
                                Country.NORWAY -> { meal, shouldLog ->
                                    viewModel.onChangeEntireMealLoggedStateClicked(meal, shouldLog)
                                }
                                Country.SWEDEN -> null
                            }
                        Content(
                            model = viewModel.weeklyMenuUiModel,
                            state = daysListState,
                            listener = object : WeeklyMenuContentActionsListener {
                                override val onFastLogClicked = { uiModel: MenuItemUiModel, sectionCategory: SectionCategory ->
                                    viewModel.onFastLogClicked(uiModel, sectionCategory)
                                }

                                override val onFastUnLogClicked = { uiModel: MenuItemUiModel, sectionCategory: SectionCategory ->
                                    viewModel.onFastUnLogClicked(uiModel, sectionCategory)
                                }

                                // atTop true expands and false collapses, but only when the state
                                // would actually change and no animation is running.
                                override val onScrolledToChangeExpandedState: (Boolean) -> Unit = { atTop ->
                                    if (!topUiAnimating) {
                                        if (atTop && !topUiExpanded) {
                                            topUiExpanded = true
                                        } else if (!atTop && topUiExpanded) {
                                            topUiExpanded = false
                                        }
                                    }
                                }

                                override val onChangeEntireMealLoggedState = onChangeEntireMealLogged

                                // Each 5:2 action first records a tracking call, then opens its
                                // screen.
                                override val on52TipsClicked = {
                                    viewModel.track52TipsClicked()
                                    openFastDaySuggestionArticle()
                                }

                                override val on52RecommendedRecipesClicked = {
                                    viewModel.track52RecommendedRecipesClicked()
                                    openFastDayHandpickedRecipesSearch(selectedDay.value.date)
                                }

                                override val on52SnackRecipesClicked = {
                                    viewModel.track52SnackRecipesClicked()
                                    openFastDaySnacksRecipesSearch(selectedDay.value.date)
                                }

                                // isRecipe picks the screen: recipe details for recipes, the
                                // foodstuff log screen for everything else.
                                override val onItemClicked = { foodItem: MenuItemUiModel, mealCategory: SectionCategory, day: Date ->
                                    if (foodItem.isRecipe) {
                                        openRecipeDetails(foodItem, mealCategory, day)
                                    } else {
                                        openFoodstuff(foodItem, mealCategory, day)
                                    }
                                }

                                override val onSwitchMealClicked = { mealType: SectionCategory, date: Date, foodItems: List<MenuItemUiModel>, sourceMenuItemGroupId: Long ->
                                    openSwitchMealScreen(mealType, date, foodItems, sourceMenuItemGroupId)
                                }
                            },
                            style = viewModel.listStyle
                        )
                    }
                    is ViewState.Error -> ErrorContent(state)
                    else -> {}
                }
            }
        }

        // Set while the list is scrolled by code, so those moves are not sent back as user
        // scrolls.
        var isAutoScrolling by remember { mutableStateOf(false) }

        // Reports the currently visible day to the view model, except while the list
        // is being scrolled programmatically.
        LaunchedEffect(daysListState.firstVisibleItemIndex) {
            // snapshotFlow emits the current index and each later change. Example: an animated
            // jump from index 0 to 5 passes 1 to 4, and none of these reach onScrolledToDay while
            // the flag is set.
            snapshotFlow { daysListState.firstVisibleItemIndex }.collect { index ->
                if (!isAutoScrolling) {
                    viewModel.onScrolledToDay(index)
                }
            }
        }

        val uiEvent = viewModel.uiEventFlow.collectAsState()
        (uiEvent.value as? ScrollToDayRequested)?.apply {
            // Keyed on the event instance, so each new request starts one scroll and a
            // recomposition with the same event does not repeat it.
            LaunchedEffect(this) {
                when (smoothScroll) {
                    // A jump does not set isAutoScrolling, so the index it lands on is reported
                    // through onScrolledToDay like a user scroll.
                    false -> daysListState.scrollToItem(dayPosition)
                    true -> {
                        isAutoScrolling = true
                        daysListState.animateScrollToItem(dayPosition)

                        // animateScrollToItem returns when the animation ends; the flag stays set
                        // 300 ms longer, so index updates that arrive just after the animation are
                        // still ignored.
                        delay(300)
                        isAutoScrolling = false
                    }
                }
            }
        }
    }

    /**
     * The result of the settings screen is handled by menuSettingsLauncher, which always reloads.
     */
    private fun openMenuSettings() {
        viewModel.trackMenuSettingsButtonClicked()
        val intent = Intent(this, WellobeMenuSettingsActivity::class.java)
            .putExtra("com.oblera.ship_event_origin", EventOrigin.button("Edit @ Weekly menu"))
        menuSettingsLauncher.launch(intent)
    }

    /**
     * Opens recipe details for a menu item; a null portion count becomes 1 portion.
     */
    fun openRecipeDetails(foodItem: MenuItemUiModel, mealCategory: SectionCategory, day: Date) {
        viewModel.trackFoodItemClicked(foodItem.name, "recipe")
        val event = RecipeDetailsRequestedWithMenuItem(
            portions = foodItem.portions ?: 1f,
            recipeId =  foodItem.foodId,
            menuItemId = foodItem.menuItemId,
            category = mealCategory,
            day = day,
            eventOrigin = EventOrigin("Weekly menu", EventObjectType.ITEM)
        )
        RecipeActivity.startWithPayload(this, event)
    }

    /**
     * Opens the foodstuff log screen with INSERT and the weekly menu redirect; INSERT is the same
     * action string that onNewIntent checks before it handles a food item.
     */
    fun openFoodstuff(foodItem: MenuItemUiModel, mealCategory: SectionCategory, day: Date) {
        viewModel.trackFoodItemClicked(foodItem.name, "foodstuff")
        LogFoodstuffActivity.startWithPayload(
            this,
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodItem.foodId,
                menuItemId = foodItem.menuItemId,
                category = mealCategory,
                crudAction = CrudAction.INSERT,
                day = day,
                redirect = Redirect.WeeklyMenu(),
                eventOrigin = EventOrigin("Weekly menu", EventObjectType.ITEM)
            )
        )
    }

    fun openFastDaySuggestionArticle() {
        // The article URL comes from the current country variant.
        ArticleActivity.start(this, CountryVariants.currentVariant.tipsFor52ArticleUrl)
    }

    /**
     * Opens recipe search for the given day with the fasting-day handpicked filter set.
     */
    fun openFastDayHandpickedRecipesSearch(day: Date) {
        val intent = RecipesSearchActivity.getLaunchIntent(
            this,
            day = day,
            origin = EventOrigin("Browse 5:2 recipes", EventObjectType.BUTTON),
            applyFilters = Filters.fastingDayHandpickedRecipesFilters()
        )
        startActivity(intent)
    }

    /**
     * Same as the handpicked search, with the fasting-day snack filter set and its own origin
     * label.
     */
    fun openFastDaySnacksRecipesSearch(day: Date) {
        val intent = RecipesSearchActivity.getLaunchIntent(
            this,
            day = day,
            origin = EventOrigin("Browse 5:2 snacks", EventObjectType.BUTTON),
            applyFilters = Filters.fastingDaySnackRecipesFilters()
        )
        startActivity(intent)
    }

    fun openSwitchMealScreen(mealType: SectionCategory, date: Date, foodItems: List<MenuItemUiModel>, sourceMenuItemGroupId: Long) {
        // This shadows the parameter: only the item names are passed to the switch screen, not the
        // full models.
        val foodItems = foodItems.map { it.name }.toTypedArray()
        viewModel.trackSwitchMealButtonClicked(mealType)
        switchMealLauncher.launch(SwitchMealActivity.getLaunchIntent(this, mealType, date, foodItems, sourceMenuItemGroupId))
    }

    /**
     * Opens a date dialog on the selected day. DatePicker months start at 0 and Joda months at 1,
     * so the month is shifted by one in each direction: March is 2 in the dialog and 3 in
     * DateTime. A picked date gets the time 06:00 and is sent as a CALENDAR_PICKER selection.
     */
    private fun onCalendarButtonClicked() {
        val selectedDate = viewModel.selectedDayFlow.value.date
        viewModel.trackCalendarButtonClicked()
        val dialog = DatePickerDialog(
            this,
            R.style.AlertDialog,
            { _, year, month, dayOfMonth ->
                val date = DateTime(year, month + 1, dayOfMonth, 6, 0).toParcelableDate()
                viewModel.onDaySelected(date, MenuDayDate.Source.CALENDAR_PICKER)
            },
            selectedDate.year,
            selectedDate.monthOfYear - 1,
            selectedDate.dayOfMonth
        )
        // The range runs from the first day of the current week minus MAX_WEEKS_IN_THE_PAST weeks
        // to the last day of the current week plus weeksInTheFutureVisible weeks. With 2 visible
        // weeks, the last pickable day is the end of the week after next.
        val maxDate = Date.now().getLastDayOfWeek().plusWeeks(viewModel.weeksInTheFutureVisible)
        val minDate = Date.now().getFirstDayOfWeek().minusWeeks(WeeklyMenuViewModel.MAX_WEEKS_IN_THE_PAST)
        dialog.datePicker.maxDate = maxDate.milliseconds
        dialog.datePicker.minDate = minDate.milliseconds
        // Weeks start on Monday, matching the first and last days of the week used for the range.
        dialog.datePicker.firstDayOfWeek = Calendar.MONDAY
        dialog.show()
    }

    /**
     * Reloads after a health data consent grant, with the same argument used after the settings
     * screen.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.reloadData(false)
    }

    companion object {

        /**
         * Builds the intent used by both start helpers. CLEAR_TOP with SINGLE_TOP reuses an
         * instance already in the task: activities above it are finished and it gets onNewIntent
         * instead of a new onCreate. Null arguments are stored as null extras, which read back as
         * null.
         */
        fun getOpeningIntent(activity: Activity, origin: EventOrigin? = null, intentAction: String? = null, foodItem: FoodItem? = null, selectedDay: Date? = null): Intent =
                Intent(activity, WeeklyMenuActivity::class.java)
                        .setAction(intentAction)
                        .putExtra("com.oblera.ship_event_origin", origin)
                        .putExtra("com.oblera.ship_food_item", foodItem)
                        .putExtra("com.oblera.ship_selected_day", selectedDay)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }

        /**
         * Passes no day, so a new instance starts on today and a reused instance keeps its current
         * day.
         */
        fun start(activity: Activity, origin: EventOrigin?, intentAction: String? = null, foodItem: FoodItem? = null) {
            activity.startActivity(getOpeningIntent(activity, origin, intentAction, foodItem))
        }

        /**
         * Passes no action or food item, so onNewIntent only changes the day.
         */
        fun startWithDay(activity: Activity, selectedDay: Date, origin: EventOrigin?) {
            activity.startActivity(getOpeningIntent(activity, origin = origin, selectedDay = selectedDay))
        }
    }
}

/**
 * Draws the day list in the given style. Both styles share the same list state, scroll connection
 * and listener, so switching style keeps the scroll position and the collapse behaviour.
 */
@Composable
internal fun Content(
    model: WeeklyMenusUiModel = WeeklyMenusUiModel.empty(),
    state: LazyListState = rememberLazyListState(),
    listener: WeeklyMenuContentActionsListener,
    style: MenuListStyle,
    isPreview: Boolean = false
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collapsing reports false and expanding reports true to onScrolledToChangeExpandedState,
        // which callers read as "scrolled to the top".
        val connection = CollapsibleScrollConnection(
            onScrolledToCollapseTopUi = { listener.onScrolledToChangeExpandedState.invoke(false) },
            onScrolledToExpandTopUi = { listener.onScrolledToChangeExpandedState.invoke(true) }
        )
        when (style) {
            MenuListStyle.LARGE_CARDS -> WeeklyMenuCardsList(
                model.dailyMenus,
                state,
                connection,
                listener,
                isPreview
            )
            MenuListStyle.COMPACT_LIST -> WeeklyMenuCompactList(
                model.dailyMenus,
                state,
                connection,
                listener,
                isPreview
            )
        }
    }
}

/**
 * Top part of the screen. When collapsed, only the calendar bar stays visible; the app bar, week
 * picker and info box are removed, and animateContentSize animates the height change. The calendar
 * can swipe 4 steps back and weeksInTheFutureVisible steps forward.
 */
@Composable
internal fun CollapsibleTopUiSection(
    selectedDayState: State<MenuDayDate>,
    calendarPickerTitle: String,
    style: MenuListStyle,
    onNavigationUpClicked: () -> Unit,
    onEditMenuSettingsClicked: () -> Unit,
    onCalendarButtonClicked: () -> Unit,
    onListStyleSwitchClicked: () -> Unit,
    onDaySelected: (Date, MenuDayDate.Source) -> Unit,
    infoBoxData: InfoBoxData?,
    weeksInTheFutureVisible: Int,
    onInfoboxDismissClicked: (String) -> Unit,
    expanded: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stays in the layout even when empty, so animateContentSize can animate the
        // height down to zero and back.
        Box(modifier = Modifier.animateContentSize()) {
            if (expanded) {
                AppBar(
                    onNavigationUpClicked = onNavigationUpClicked,
                    onEditMenuSettingsClicked = onEditMenuSettingsClicked,
                )
            }
        }
        CalendarBar(
            selectedDayState = selectedDayState,
            swipesLeftAvailable = 4,
            swipesRightAvailable = weeksInTheFutureVisible,
            modifier = Modifier.padding(bottom = Spacing.small),
            onDaySelected = onDaySelected,
        )
        Column(modifier = Modifier.animateContentSize()) {
            if (expanded) {
                WeekPickerButtonSection(
                    title = calendarPickerTitle,
                    currentListStyle = style,
                    onCalendarButtonClicked = onCalendarButtonClicked,
                    onListStyleSwitchClicked = onListStyleSwitchClicked
                )
                if (infoBoxData != null) {
                    // Dismissing passes the info box id back, so the view model knows which box
                    // was closed.
                    InfoBox(data = infoBoxData, modifier = Modifier.padding(Spacing.large)) {
                        onInfoboxDismissClicked(infoBoxData.id)
                    }
                }
            }
        }
    }
}

@Composable
internal fun ProgressContent() {
    // Fills the whole area below the top section while data loads.
    ProgressIndicator(Modifier.fillMaxSize())
}

@Composable
internal fun ErrorContent(errorState: ViewState.Error) {
    // The error action comes from the state itself, so retry behaviour is set by whoever builds
    // the Error state.
    ErrorInfo(
        exception = errorState.exception,
        onActionClicked = errorState.onErrorActionClicked,
        screenName = "Weekly menu"
    )
}

/**
 * The Top AppBar
 */
@Composable
private fun AppBar(onNavigationUpClicked: () -> Unit, onEditMenuSettingsClicked: () -> Unit) {
    TopNavBar(
        title = stringResource(R.string.screen_title_weekly_menu),
        onNavigationClicked = onNavigationUpClicked,
        actions = when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> {
                {
                    TopBarTextAction(
                        title = stringResource(R.string.action_edit_menu_settings),
                        onClicked = onEditMenuSettingsClicked,
                    )
                }
            }
            Country.NORWAY -> {
                null
            }
        },
    )
}

@Composable
fun DayRestricted52Button(
    title: String,
    iconResId: Int,
    onClicked: () -> Unit
) {
    // 64 minus 6 percent of 64 gives 60.16, used as the row height in dp.
    val height = 64.0.let { it - (0.06 * it) }
    Row(
        modifier = Modifier
            .clickable { onClicked() }
            .padding(start = Spacing.large, end = Spacing.large)
            .height(height.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = title,
            tint = Colors.actionIconDefault()
        )
        LargeSpacingBox()
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Header for one day, showing the localized weekday name. For days outside the current week, the
 * day of month and short month name are appended. The kcal subtitle is shown only when the day has
 * meals or is a fasting day, and is empty otherwise.
 */
@Composable
fun WeekDayHeader(menu: DailyMenuUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            with(menu) {
                var text =
                    weekDay.toLocalizedName().capitalizeCurrentLocale()
                if (!date.isWithinWeek(Date.now()))
                    // The false argument to format is passed as is; the pattern gives the day
                    // number and the abbreviated month name.
                    text = "$text, ${date.format("d MMM", false)}"
                UnderlinedTitle20(
                    text = text,
                    subtitle = if (meals.isNotEmpty() || isFastingDay)
                        kcalText
                    else
                        "",
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
fun FastingDayHeader(kcalText: String) {
    Row(
        modifier = Modifier.padding(top = Spacing.large, bottom = Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Headline7(text = stringResource(R.string.label_fasting_day))
        SmallSpacingBox()
        Headline7(
            text = kcalText,
            color = Colors.textSecondary(),
            modifier = Modifier.padding(start = Spacing.tiny),
        )
    }
}

/**
 * Preview in compact style, built from mocked weekly menus through the same API converter and
 * repository conversion that real data uses.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WeeklyMenuCompactPreview() {
    val context = LocalContext.current
    val apiModels: WeeklyMenus = ApiModelConverter.get(context)
        .translateApiModel(Mocks.get(context).mockWeeklyMenus())
    Content(
        model = WeeklyMenuRepository.convertToWeeklyMenusUiModel(
            apiModels,
            UnitFormatter(context)
        ),
        listener = WeeklyMenuContentActionsListener.PreviewListener,
        style = MenuListStyle.COMPACT_LIST,
        isPreview = true
    )
}

/**
 * Same mocked data as the compact preview, drawn in the large card style.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WeeklyMenuDefaultPreview() {
    val context = LocalContext.current
    val apiModels: WeeklyMenus = ApiModelConverter.get(context)
        .translateApiModel(Mocks.get(context).mockWeeklyMenus())
    Content(
        model = WeeklyMenuRepository.convertToWeeklyMenusUiModel(
            apiModels,
            UnitFormatter(context)
        ),
        listener = WeeklyMenuContentActionsListener.PreviewListener,
        style = MenuListStyle.LARGE_CARDS,
        isPreview = true
    )
}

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

class WeeklyMenuActivity : BaseComponentActivity(), KoinComponent {

    private val viewModel: WeeklyMenuViewModel by inject()

    /**
     * Reloads whatever result the settings screen returns, including a cancel.
     */
    private val menuSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.reloadData(false)
    }

    /**
     * Reloads only when the switch screen returns RESULT_OK.
     */
    private val switchMealLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.reloadData(false, false)
        }
    }

    class ScrollToDayRequested(val dayPosition: Int, val smoothScroll: Boolean = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * May be null when the caller passed no origin.
         */
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")
        /**
         * Without a day extra, the menu opens on today.
         */
        val selectedDay = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day") ?: Date.now()

        setContent {
            WeeklyMenuView()
        }

        viewModel.startObservingFlows(selectedDay, origin)
        setupEventObservers()
    }

    private fun setupEventObservers() {
        this.runSpecialApiErrorsCollector(viewModel)
        this.runEventsCollector(viewModel) {
            // no events for now
        }
    }

    /**
     * Reached when this activity is reopened through getOpeningIntent while an instance already
     * exists. Here only a logged food item is handled; the origin and selected day extras are not
     * read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val foodItem = intent.getParcelableExtra<FoodItem>("com.oblera.ship_food_item")

        // Both must hold: a food item extra and the INSERT action. Any other action, or a missing
        // item, is ignored.
        if (foodItem != null && intent.action == CrudAction.INSERT.toString()) {
            viewModel.onItemLoggedFromDetailsView(foodItem)
        }
    }

    @Composable
    fun WeeklyMenuView() {

        val onNavigationUpClicked = { finish() }
        val onEditMenuSettingsClicked = { openMenuSettings() }
        val onCalendarButtonClicked = { onCalendarButtonClicked() }
        val onDaySelected = { day: Date, source: MenuDayDate.Source -> viewModel.onDaySelected(day, source) }
        val calendarPickerTitle = viewModel.calendarPickerTitle
        val selectedDay = viewModel.selectedDayFlow.collectAsState()
        val daysListState = rememberLazyListState()
        val listStyle = viewModel.listStyle
        val listStyleSwitchClicked = { viewModel.onListStyleSwitchClicked() }

        TransparentViewRoot {
            Column {
                var topUiExpanded by remember { mutableStateOf(true) }
                var topUiAnimating by remember { mutableStateOf(false) }

                // Also runs on first composition. For 300 ms after every change of topUiExpanded,
                // the scroll callback is ignored, so the list movement caused by the header
                // resizing cannot flip the state straight back.
                LaunchedEffect(topUiExpanded) {
                    topUiAnimating = true
                    delay(300)
                    topUiAnimating = false
                }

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

                when (val state = viewModel.viewStateFlow.collectAsState().value) {
                    is ViewState.Progress -> ProgressContent()
                    is ViewState.Content -> {
                        // Only the Norway variant gets a handler; for Sweden the listener receives
                        // null. The when has no else, so a new Country value will not compile
                        // until it gets a branch here.
                        val onChangeEntireMealLogged: ((DailyMenuMealUiModel, Boolean) -> Unit)? =
                            when (CountryVariants.currentVariant.country) {
                                Country.NORWAY -> { meal, shouldUnLog ->
                                    viewModel.onChangeEntireMealLoggedStateClicked(meal, shouldUnLog)
                                }
                                Country.SWEDEN -> null
                            }
                        Content(
                            weeklyMenuUiModel = viewModel.weeklyMenuUiModel,
                            daysListState = daysListState,
                            listener = object : WeeklyMenuContentActionsListener {
                                override val onFastLogClicked = { uiModel: MenuItemUiModel, sectionCategory: SectionCategory ->
                                    viewModel.onFastLogClicked(uiModel, sectionCategory)
                                }

                                override val onFastUnLogClicked = { uiModel: MenuItemUiModel, sectionCategory: SectionCategory ->
                                    viewModel.onFastUnLogClicked(uiModel, sectionCategory)
                                }

                                // Changes the state only on a real transition: expands at the top,
                                // collapses away from it. Repeated calls with the same position do
                                // nothing.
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
                            viewModel.listStyle
                        )
                    }
                    is ViewState.Error -> ErrorContent(state)
                    else -> {}
                }
            }
        }

        var isAutoScrolling by remember { mutableStateOf(false) }

        // Reports the currently visible day to the view model, except while the list
        // is being scrolled programmatically.
        LaunchedEffect(daysListState.firstVisibleItemIndex) {
            snapshotFlow { daysListState.firstVisibleItemIndex }.collect { index ->
                if (!isAutoScrolling) {
                    viewModel.onScrolledToDay(index)
                }
            }
        }

        val uiEvent = viewModel.uiEventFlow.collectAsState()
        (uiEvent.value as? ScrollToDayRequested)?.apply {
            // Keyed on the event object itself, so recomposition does not scroll again; only a new
            // ScrollToDayRequested instance does.
            LaunchedEffect(this) {
                when (smoothScroll) {
                    false -> daysListState.scrollToItem(dayPosition)
                    true -> {
                        // Set before the animated scroll so the days passed on the way are not
                        // reported to onScrolledToDay. An instant scroll leaves it unset, so the
                        // target day is reported.
                        isAutoScrolling = true
                        daysListState.animateScrollToItem(dayPosition)

                        // animateScrollToItem returns when the animation ends; the flag stays set
                        // for a further 300 ms, so index changes in that window are ignored as
                        // well.
                        delay(300)
                        isAutoScrolling = false
                    }
                }
            }
        }
    }

    private fun openMenuSettings() {
        viewModel.trackMenuSettingsButtonClicked()
        val intent = Intent(this, WellobeMenuSettingsActivity::class.java)
            .putExtra("com.oblera.ship_event_origin", EventOrigin.button("Edit @ Weekly menu"))
        menuSettingsLauncher.launch(intent)
    }

    fun openRecipeDetails(foodItem: MenuItemUiModel, mealCategory: SectionCategory, day: Date) {
        viewModel.trackFoodItemClicked(foodItem.name, "recipe")
        val event = RecipeDetailsRequestedWithMenuItem(
            portions = foodItem.portions ?: 1f,
            foodId =  foodItem.foodId,
            menuItemId = foodItem.menuItemId,
            mealCategory = mealCategory,
            date = day,
            origin = EventOrigin("Weekly menu", EventObjectType.ITEM)
        )
        RecipeActivity.startWithPayload(this, event)
    }

    fun openFoodstuff(foodItem: MenuItemUiModel, mealCategory: SectionCategory, day: Date) {
        viewModel.trackFoodItemClicked(foodItem.name, "foodstuff")
        LogFoodstuffActivity.startWithPayload(
            this,
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodItem.foodId,
                menuItemId = foodItem.menuItemId,
                mealCategory = mealCategory,
                action = CrudAction.INSERT,
                date = day,
                source = Redirect.WeeklyMenu(),
                origin = EventOrigin("Weekly menu", EventObjectType.ITEM)
            )
        )
    }

    fun openFastDaySuggestionArticle() {
        ArticleActivity.start(this, CountryVariants.currentVariant.tipsFor52ArticleUrl)
    }

    fun openFastDayHandpickedRecipesSearch(day: Date) {
        val intent = RecipesSearchActivity.getLaunchIntent(
            this,
            selectedDay = day,
            origin = EventOrigin("Browse 5:2 recipes", EventObjectType.BUTTON),
            filters = Filters.fastingDayHandpickedRecipesFilters()
        )
        startActivity(intent)
    }

    fun openFastDaySnacksRecipesSearch(day: Date) {
        val intent = RecipesSearchActivity.getLaunchIntent(
            this,
            selectedDay = day,
            origin = EventOrigin("Browse 5:2 snacks", EventObjectType.BUTTON),
            filters = Filters.fastingDaySnackRecipesFilters()
        )
        startActivity(intent)
    }

    fun openSwitchMealScreen(mealType: SectionCategory, date: Date, foodItems: List<MenuItemUiModel>, sourceMenuItemGroupId: Long) {
        // Only the names are passed on, replacing the parameter of the same name within this
        // method.
        val foodItems = foodItems.map { it.name }.toTypedArray()
        viewModel.trackSwitchMealButtonClicked(mealType)
        switchMealLauncher.launch(SwitchMealActivity.getLaunchIntent(this, mealType, date, foodItems, sourceMenuItemGroupId))
    }

    private fun onCalendarButtonClicked() {
        val selectedDate = viewModel.selectedDayFlow.value.date
        viewModel.trackCalendarButtonClicked()
        // The picker's initial month is taken back down to the 0-based form, so a selected day in
        // October (monthOfYear 10) opens the picker on month 9.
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
        // The selectable range runs from the start of the week four weeks before the current one
        // to the last day of the current week plus weeksInTheFutureVisible weeks; with 2, that is
        // up to two weeks after this week ends.
        val maxDate = Date.now().lastDayOfWeek.plusWeeks(viewModel.weeksInTheFutureVisible)
        val minDate = Date.now().firstDayOfWeek.minusWeeks(4)
        dialog.datePicker.maxDate = maxDate.milliseconds
        dialog.datePicker.minDate = minDate.milliseconds
        dialog.datePicker.firstDayOfWeek = Calendar.MONDAY
        dialog.show()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.reloadData(false)
    }

    companion object {

        /**
         * Every extra is optional. A null value is still stored under its key, and onCreate reads
         * it back as null, so a null selectedDay opens on today.
         */
        fun getOpeningIntent(activity: Activity, origin: EventOrigin? = null, intentAction: String? = null, foodItem: FoodItem? = null, selectedDay: Date? = null): Intent =
                Intent(activity, WeeklyMenuActivity::class.java)
                        .setAction(intentAction)
                        .putExtra("com.oblera.ship_event_origin", origin)
                        .putExtra("com.oblera.ship_food_item", foodItem)
                        .putExtra("com.oblera.ship_selected_day", selectedDay)
                        .apply {
                            // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is
                            // brought to the top and gets onNewIntent instead of being recreated,
                            // so onCreate does not run again for it.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }

        /**
         * Passes no day, so a newly created activity opens on today.
         */
        fun start(activity: Activity, origin: EventOrigin?, intentAction: String? = null, foodItem: FoodItem? = null) {
            activity.startActivity(getOpeningIntent(activity, origin, intentAction, foodItem))
        }

        fun startWithDay(activity: Activity, selectedDay: Date, origin: EventOrigin?) {
            activity.startActivity(getOpeningIntent(activity, origin = origin, selectedDay = selectedDay))
        }
    }
}

/*
 * Shows a user's weekly nutrition insights as a Compose screen with one bar graph per
 * macronutrient. NutritionInsigtsActivity.start puts an event origin and a start date into the
 * intent. onCreate reads them back and hands them to the view model, and its flows then drive what
 * is rendered. A Crossfade switches between the content, an error view and a progress indicator
 * according to the view state. Content lays out a lazy list: an app bar header, a pinned header
 * with unit tabs, week switch and meal filters, then one section per non-null macronutrient model.
 * One MutableState<Float>, written by the header as it scrolls, sets both the list background
 * alpha and the pinned header's divider alpha.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.Date
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTabsButtons
import se.ixdazo.viktklubb.core.compose.components.getWeekCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TagButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.impactPrimary
import se.ixdazo.viktklubb.core.compose.theme.impactYellow
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.makeWeeklyCarbsValuelBarGraphUIModelMock
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientPercentsBarGraph
import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientValueBarGraph
import se.ixdazo.viktklubb.features.user.insights.you.composables.NutritionBadge
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class NutritionInsigtsActivity : BaseComponentActivity() {

    /**
     * Resolved through Koin's lazy viewModel delegate, so it is created on first access and kept
     * in this activity's ViewModelStore across configuration changes.
     */
    private val viewModel: NutritionInsigtsViewModel by viewModel()

    companion object {
        // The two extra keys must match the ones onCreate reads; onCreate uses !! on both, so an
        // intent built any other way without them throws there. startDate defaults to the current
        // date.
        fun start(context: Context, origin: EventOrigin, startDate: Date = Date.now()) {
            val intent = Intent(context, NutritionInsigtsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .putExtra("com.oblera.ship_start_date", startDate)
            context.startActivity(intent)
        }
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts collecting the view model's special API errors and events for this activity.
        setupEventObservers()

        setContent {
            NoSystemBarsTransparentViewRoot {
                // Fades between renderings whenever the view state changes: Content shows the
                // screen, Error shows ErrorInfo tagged with this class's simple name, and any
                // other state shows a progress indicator.
                Crossfade(
                    targetState = viewModel.viewStateFlow.collectAsState().value,
                    label = ""
                ) { state ->
                    when (state) {
                        is ViewState.Content -> {
                            // Section models are read with valueOrNull, so a section whose state
                            // has no value is simply left out of the list. onBarClicked receives
                            // (macronutrient, index) but passes them to selectDayOnGraph as
                            // (index, macronutrient).
                            Content(
                                calendarPageSwitchUIModel = viewModel.displayedCalendarPageSwitchState.collectLatestValue(),
                                carbsSectionModel = viewModel.carbsSectionState.valueOrNull,
                                proteinSectionModel = viewModel.proteinSectionState.valueOrNull,
                                fatSectionModel = viewModel.fatSectionState.valueOrNull,
                                unitTabTitles = viewModel.unitTabTitles,
                                selectedUnitTab = viewModel.selectedUnitTabState.collectLatestValue(),
                                selectedMeals = viewModel.selectedMealsState.collectLatestValue(),
                                onNavigationUpClicked = viewModel.onNavigationUpClicked,
                                onUnitTabSelected = { unit -> viewModel.onUnitTabSelected(unit) },
                                onCalendarPageLeftArrowClicked = viewModel::onCalendarPageLeftArrowClicked,
                                onCalendarPageRightArrowClicked = viewModel::onCalendarPageRightArrowClicked,
                                onMealSelected = viewModel::onMealSelected,
                                onMealDeselected = viewModel::onMealDeselected,
                                onBarClicked = { macronutrient, index -> viewModel.selectDayOnGraph(index, macronutrient) },
                                onGraphBubbleClicked = { macronutrient, nutritionUnit -> viewModel.onGraphBubbleClicked(macronutrient, nutritionUnit) }
                            )
                        }
                        is ViewState.Error -> ErrorInfo(state, this@NutritionInsigtsActivity::class.java.simpleName)
                        else -> ProgressIndicator()
                    }
                }
            }
        }
        // Runs after setContent, so the progress or initial view state is shown until the view
        // model reacts to this data.
        viewModel.setInitialData(
            origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!,
            initialStartDate = intent.getParcelableExtra<Date>("com.oblera.ship_start_date")!!
        )
    }

    /**
     * Forwards the health data consent callback to the view model's onHDC.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)

        runEventsCollector(viewModel) {
        }
    }
}

/**
 * Stateless: every value and callback comes from the caller. The opt-in is needed for
 * stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Content(
    calendarPageSwitchUIModel: CalendarPageSwitchUIModel,

    carbsSectionModel: WeeklyMacronutrientBarGraphUIModel?,
    proteinSectionModel: WeeklyMacronutrientBarGraphUIModel?,
    fatSectionModel: WeeklyMacronutrientBarGraphUIModel?,

    unitTabTitles: List<String>,
    selectedMeals: List<SectionCategory>,
    selectedUnitTab: NutritionUnit,
    onNavigationUpClicked: () -> Unit = {},
    onUnitTabSelected: (Int) -> Unit = {},
    onCalendarPageLeftArrowClicked: () -> Unit = {},
    onCalendarPageRightArrowClicked: () -> Unit = {},
    onMealSelected: (SectionCategory) -> Unit = {},
    onMealDeselected: (SectionCategory) -> Unit = {},
    onBarClicked: (Macronutrient, Int) -> Unit = { _, _ -> },
    onGraphBubbleClicked: (Macronutrient, NutritionUnit) -> Unit = { _, _ -> },
) {
    val state = rememberLazyListState()
    // Starts at 0 so the list background is transparent and the divider hidden until the header
    // reports that it has scrolled up; it is shared with NutritionHeader and UnitTabsStickyHeader.
    val unitTabStickyHeaderDividerAlpha: MutableState<Float> = remember {
        mutableStateOf(0f)
    }
    // Modifier order matters here. navigationBarsPadding comes before background, so the colour
    // stops above the navigation bar. statusBarsPadding comes after it, so the colour also fills
    // the status bar area. At alpha 0 whatever lies behind the transparent root shows through; at
    // alpha 1 the solid light colour does.
    LazyColumn(
        modifier = Modifier
            .navigationBarsPadding()
            .background(Colors.backgroundLightSolid().copy(alpha = unitTabStickyHeaderDividerAlpha.value))
            .statusBarsPadding(),
        state = state
    ) {
        // The app bar is an ordinary item, so it scrolls away while the sticky header below stays
        // pinned at the top.
        item {
            NutritionHeader(onNavigationUpClicked, unitTabStickyHeaderDividerAlpha)
        }

        stickyHeader {
            UnitTabsStickyHeader(
                unitTabStickyHeaderDividerAlpha,
                selectedUnitTab,
                unitTabTitles,
                onUnitTabSelected,
                calendarPageSwitchUIModel,
                onCalendarPageLeftArrowClicked,
                onCalendarPageRightArrowClicked,
                selectedMeals,
                onMealSelected,
                onMealDeselected
            )
        }

        // A null model adds no item. The preview passes only a carbs model, for example, so it
        // shows a single section.
        carbsSectionModel?.let {
            item {
                MacronutrientSection(
                    model = it,
                    onBarClicked = onBarClicked,
                    onGraphBubbleClicked = onGraphBubbleClicked
                )
            }
        }
        proteinSectionModel?.let {
            item {
                MacronutrientSection(
                    model = it,
                    onBarClicked = onBarClicked,
                    onGraphBubbleClicked = onGraphBubbleClicked
                )
            }
        }
        fatSectionModel?.let {
            item {
                MacronutrientSection(
                    model = it,
                    onBarClicked = onBarClicked,
                    onGraphBubbleClicked = onGraphBubbleClicked
                )
            }
        }
    }
}


/**
 * App bar with the weekly nutrition title from resources; a navigation click calls the given
 * callback.
 */
@Composable
fun AppBar(
    onNavigationActionClicked: () -> Unit
) {
    TopNavBar(
        title = stringResource(id = R.string.screen_title_weekly_nutrition),
        onNavigationClicked = onNavigationActionClicked
    )
}


/**
 * The screen's header item: the app bar. Once it has scrolled up under the sticky header, the
 * shared alpha turns the list background and the sticky header's divider opaque.
 */
@Composable
fun NutritionHeader(
    onNavigationUpClicked: () -> Unit,
    unitTabStickyHeaderDividerAlpha: MutableState<Float>,
) {
    Box(
        modifier = Modifier.onGloballyPositioned {
            // The y position goes negative once the header has moved above the list's top edge.
            // For example, y = -12 gives 1f (opaque background and visible divider), and y = 0
            // gives 0f. This runs on every position change while the header is laid out.
            unitTabStickyHeaderDividerAlpha.value = if (it.positionInParent().y < 0f) 1f else 0f
        }
    ) {
        AppBar(onNavigationActionClicked = onNavigationUpClicked)
    }
}

/**
 * The pinned header: the unit tabs, the week switch and the meal filters, with a divider below
 * that shows once the list has scrolled under it.
 */
@Composable
fun UnitTabsStickyHeader(
    unitTabStickyHeaderDividerAlpha: MutableState<Float>,
    selectedUnitTab: NutritionUnit,
    unitTabTitles: List<String>,
    onUnitTabSelected: (Int) -> Unit,
    calendarPageSwitchUIModel: CalendarPageSwitchUIModel,
    onCalendarPageLeftArrowClicked: () -> Unit,
    onCalendarPageRightArrowClicked: () -> Unit,
    selectedMeals: List<SectionCategory>,
    onMealSelected: (SectionCategory) -> Unit,
    onMealDeselected: (SectionCategory) -> Unit,
) {
    // The solid background keeps sections scrolling underneath from showing through the pinned
    // header.
    Column(modifier = Modifier.background(Colors.backgroundLightSolid())) {
        // NutritionUnit.tabIndex maps the selected unit to a tab position, and a tap reports the
        // tab's Int index back, not a unit.
        UnderlinedTabsButtons(
            selectedTab = selectedUnitTab.tabIndex,
            tabTitles = unitTabTitles,
            onTabSelected = onUnitTabSelected,
        )
        CalendarPageSwitch(
            model = calendarPageSwitchUIModel,
            onLeftArrowClicked = onCalendarPageLeftArrowClicked,
            onRightArrowClicked = onCalendarPageRightArrowClicked,
        )
        MealFilters(selectedMeals, onMealSelected, onMealDeselected)
        SmallSpacingBox()
        // Uses the same shared alpha as the list background, so the divider appears exactly when
        // the header has scrolled up.
        SubtleDivider(modifier = Modifier.alpha(unitTabStickyHeaderDividerAlpha.value))
    }
}

/**
 * Horizontally scrolling row of toggle tags, one per meal category from
 * CategoriesLocal.mealCategories(), marked selected when the category is in selectedMeals.
 */
@Composable
fun MealFilters(
    selectedMeals: List<SectionCategory>,
    onMealSelected: (SectionCategory) -> Unit,
    onMealDeselected: (SectionCategory) -> Unit
) {
    val context = LocalContext.current
    // Wraps the current context to look up each category's localized title.
    val contextProvider = ContextResourcesProvider(context = context)
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(
                start = Spacing.large,
                top = Spacing.small,
                end = Spacing.large
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        val mealCategories = CategoriesLocal.mealCategories()
        mealCategories.forEachIndexed { index, category ->
            val isSelected = selectedMeals.contains(category)
            TagButton(
                title = contextProvider.getCategoryLocalizedName(category),
                selected = isSelected,
                onClick = {
                    if (isSelected) {
                        onMealDeselected(category)
                    } else {
                        onMealSelected(category)
                    }
                }
            )
            // Puts spacers only between buttons. With four categories, indexes 0 to 2 get one each
            // and index 3 gets none, so there are three spacers.
            if (index < mealCategories.size - 1) {
                SmallSpacingBox()
            }
        }
    }
}


/**
 * One macronutrient block: its badge, its name, and a weekly bar graph in the model's unit, with a
 * divider below.
 */
@Composable
fun MacronutrientSection(
    model: WeeklyMacronutrientBarGraphUIModel,
    onBarClicked: (Macronutrient, Int) -> Unit = {_, _ ->},
    onGraphBubbleClicked: (Macronutrient, NutritionUnit) -> Unit = { _, _ -> },
    ) {
    Column(
        modifier = Modifier
            .background(Colors.backgroundLightSolid()),
    ) {
        PaddedContainer {
            Column(
                modifier = Modifier.padding(
                    top = Spacing.XL,
                    bottom = Spacing.XL
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NutritionBadge(macronutrient = model.macronutrient)
                SmallSpacingBox()
                Text(
                    text = model.macronutrientName,
                    style = ThemeTextStyle.Title20()
                )

                LargeSpacingBox()

                // PERCENT picks the percentage graph; every other unit, such as GRAM, falls to the
                // value graph. Both graphs get the same click callbacks.
                when(model.nutritionUnit) {
                    NutritionUnit.PERCENT ->
                        WeeklyMacronutrientPercentsBarGraph(
                            model = model,
                            onBarClicked = onBarClicked,
                            onBubbleClicked = onGraphBubbleClicked
                    )
                    else ->
                        WeeklyMacronutrientValueBarGraph(
                            model = model,
                            onBarClicked = onBarClicked,
                            onBubbleClicked = onGraphBubbleClicked
                        )
                }
            }
        }
        SubtleDivider()
    }
}


/**
 * The default modifier carries both the background and the horizontal padding. Passing any
 * modifier replaces both of them, not just one.
 */
@Composable
fun PaddedContainer(
    modifier: Modifier =
        Modifier
            .background(Colors.backgroundLightSolid())
            .padding(
                start = Spacing.large,
                end = Spacing.large
            ),
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}


/**
 * Preview with only a carbs mock and the current week's page switch, so it renders the header, the
 * pinned filters and one section.
 */
@Preview
@Composable
private fun NutritionInsigtsActivityPreview() {
    ShipTheme {
        Content(
            carbsSectionModel = makeWeeklyCarbsValuelBarGraphUIModelMock(),
            calendarPageSwitchUIModel = getWeekCalendarPageSwitchUIModel(Date.now().getWeekStart()),
            proteinSectionModel = null,
            fatSectionModel = null,
            unitTabTitles = listOf("Livsmedel", "Energi"),
            selectedMeals = listOf(SectionCategory.BREAKFAST),
            selectedUnitTab = NutritionUnit.GRAM,
        )
    }
}

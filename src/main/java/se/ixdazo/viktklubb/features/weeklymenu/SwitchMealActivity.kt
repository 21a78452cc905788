/*
 * Shows alternatives for one meal of one day and lets the user switch to one of them. The activity
 * reads the meal category, day, food item strings and group id from its launch intent and passes
 * them to SwitchMealViewModel. Its Compose content follows the view model's view state: a progress
 * indicator, the alternatives list, or an error view. SwitchMealScreen lists the alternative
 * groups and sends selections, recipe taps and a scrolled-to-bottom tracking call back through
 * callbacks. Recipe taps return from the view model as events, and those events open
 * RecipeActivity.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithMenuItem
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.features.weeklymenu.components.DoubleSwitchMealCard
import se.ixdazo.viktklubb.features.weeklymenu.components.FullSizeSwitchMealCard
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.FoodItemGroupUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.utils.Mocks
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Intent extra keys written by getLaunchIntent and read back in onCreate, so a key must stay the
 * same in both places.
 */
private const val EXTRA_MEAL = "com.oblera.ship_meal"
private const val EXTRA_DAY = "com.oblera.ship_date"
private const val EXTRA_FOOD_ITEMS = "com.oblera.ship_food_items"
private const val EXTRA_SELECTED_GROUP_ID = "com.oblera.ship_selected_group_id"

class SwitchMealActivity : BaseComponentActivity() {

    companion object {
        /**
         * The cast selects the Parcelable overload of putExtra, which matches the
         * getParcelableExtra read in onCreate; the string array and long go in through their own
         * typed overloads.
         */
        fun getLaunchIntent(
            activity: Activity,
            mealName: SectionCategory,
            day: Date,
            foodItems: Array<String>,
            groupId: Long
        ): Intent = Intent(activity, SwitchMealActivity::class.java)
            .putExtra(EXTRA_MEAL, mealName as Parcelable)
            .putExtra(EXTRA_DAY, day)
            .putExtra(EXTRA_FOOD_ITEMS, foodItems)
            .putExtra(EXTRA_SELECTED_GROUP_ID, groupId)
    }

    /**
     * Resolved lazily through Koin, so the first access in onCreate creates or fetches the
     * instance.
     */
    internal val viewModel: SwitchMealViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertions throw if an extra is absent, so callers need to build the intent
        // with getLaunchIntent.
        val mealTitle: SectionCategory = intent.getParcelableExtra(EXTRA_MEAL)!!
        val date: Date = intent.getParcelableExtra(EXTRA_DAY)!!
        val foodItems: Array<String> = intent.getStringArrayExtra(EXTRA_FOOD_ITEMS)!!
        // Falls back to 0 when the extra is absent, because a primitive long has no null.
        val groupId: Long = intent.getLongExtra(EXTRA_SELECTED_GROUP_ID, 0)

        // The view model gets the intent data before the content is set and before the event
        // collector starts.
        viewModel.setInitialData(date, mealTitle, foodItems, groupId)

        setContent { SwitchMealView() }

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the recipe screen, so each of
        // those returns is tracked as a screen view.
        viewModel.trackScreenView()
    }

    @Composable
    fun SwitchMealView() {
        TransparentViewRoot {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // collectAsState recomposes on each emission, and Crossfade animates between
                // states keyed on the current value; view states other than the three handled ones
                // render nothing.
                Crossfade(viewModel.viewStateFlow.collectAsState().value, label = "") {
                    when (it) {
                        is ViewState.Progress -> ProgressIndicator()
                        is ViewState.Content -> SwitchMealScreen(
                            closeScreen(),
                            viewModel.mealTypeTitle,
                            viewModel.switchMealsList,
                            viewModel.scrolledToBottom,
                            onSelectButtonClicked = { foodGroup, alternateMenuItemIndex ->
                                viewModel.switchMeal(
                                    foodGroup,
                                    alternateMenuItemIndex
                                )
                            },
                            onRecipeClicked = { recipe, portions ->
                                viewModel.onRecipeClicked(
                                    recipe,
                                    portions
                                )
                            },
                            trackScrolledToBottom = { viewModel.trackLastMenuMealAlternativeViewed() }
                        )
                        is ViewState.Error -> ErrorInfo(
                            it.exception, onActionClicked = it.onErrorActionClicked,
                            screenName = "Switch meal"
                        )
                        else -> { }
                    }
                }
            }
        }
    }

    private fun setupEventsObserver() {
        // Only a RecipeDetailsRequestedWithMenuItem action opens a screen; any other content,
        // including null, passes through the when with no effect.
        runEventsCollector(viewModel) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is RecipeDetailsRequestedWithMenuItem -> openRecipeDetails(action)
            }
        }
    }

    /**
     * Returns a lambda instead of finishing at once; it is called while building the Content
     * branch, and finish() runs only when the top bar's navigation action invokes the lambda.
     */
    internal fun closeScreen(): () -> Unit {
        return { finish() }
    }

    private fun openRecipeDetails(payload: RecipeDetailsRequestedWithMenuItem) =
        RecipeActivity.startWithPayload(this, payload)

    /**
     * Reloads the data through the view model once health data consent is granted.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }
}

/**
 * Stateless screen with a top bar and a lazy list of alternative groups. The previouslyScrolled
 * flag, taken from the view model, stops the bottom-reached tracking call from firing.
 */
@Composable
fun SwitchMealScreen(
    onNavigationUpClicked: () -> Unit,
    mealNameTitle: String,
    dailyMenu: DailyMenuMealUiModel,
    previouslyScrolled: Boolean,
    onSelectButtonClicked: (FoodItemGroupUiModel, Int) -> Unit,
    onRecipeClicked: (MenuItemUiModel, Float) -> Unit,
    trackScrolledToBottom: () -> Unit,
    isPreview: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopNavBar(title = mealNameTitle, onNavigationClicked = onNavigationUpClicked)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = Spacing.large,
                    top = Spacing.small,
                    end = Spacing.large,
                    bottom = Spacing.large
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The remembered list state is shared by the LazyColumn and the derived scroll check
            // below, so both read the same layout info.
            val lazyListState = rememberLazyListState()
            LazyColumn(
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(Spacing.large)
            ) {
                // Each row gets its index, which SwitchMealItem passes back as the position
                // argument of onSelectButtonClicked.
                itemsIndexed(dailyMenu.foodItemGroups) { index, foodItemGroup ->
                    SwitchMealItem(
                        index,
                        foodItemGroup,
                        onSelectButtonClicked,
                        onRecipeClicked,
                        isPreview
                    )
                }
            }

            // True while the last list item is visible
            val isScrolledToBottom by remember {
                // Recomputed whenever the list layout changes, but it only notifies readers when
                // the boolean flips. Example: with 5 groups, totalItemsCount is 5, so visibility
                // of index 4 gives true. An empty list has no visible items, so lastOrNull is null
                // and the result is false.
                derivedStateOf {
                    val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                    lastVisibleItem != null && lastVisibleItem.index == lazyListState.layoutInfo.totalItemsCount - 1
                }
            }

            // Keyed on the boolean, so the block restarts on each flip. While previouslyScrolled
            // stays false, every change from not-at-bottom to at-bottom calls
            // trackScrolledToBottom again.
            LaunchedEffect(isScrolledToBottom) {
                if(isScrolledToBottom && !previouslyScrolled) {
                    trackScrolledToBottom()
                }
            }

        }
    }

}

/**
 * Chooses the card layout from the group's size and binds the group and its list position into the
 * select callback.
 */
@Composable
fun SwitchMealItem(
    position: Int,
    foodItemGroup: FoodItemGroupUiModel,
    onSelectButtonClicked: (FoodItemGroupUiModel, Int) -> Unit,
    onRecipeClicked: (MenuItemUiModel, Float) -> Unit,
    isPreview: Boolean,
) {

    // A group with exactly one food item gets the full-size card.
    if (foodItemGroup.foodItems.size == 1) {
        val foodItem = foodItemGroup.foodItems[0]
        FullSizeSwitchMealCard(
            recipe = foodItem,
            onSelectMealClicked = { onSelectButtonClicked(foodItemGroup,position) },
            onRecipeClicked = onRecipeClicked,
            isPreview = isPreview,
        )
    } else {
        // Any other size takes this branch and reads indices 0 and 1, so the group needs at least
        // two items; items past the second are not shown.
        val foodItem1 = foodItemGroup.foodItems[0]
        val foodItem2 = foodItemGroup.foodItems[1]
        DoubleSwitchMealCard(
            foodItem1,
            foodItem2,
            onSelectMealClicked = { onSelectButtonClicked(foodItemGroup,position) },
            onRecipeClicked = onRecipeClicked,
            isPreview = isPreview,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SwitchMealPreview() {
    // LocalContext gives the preview the context that Mocks, ApiModelConverter and UnitFormatter
    // need.
    val context = LocalContext.current
    
    val weeklyMenuMock = Mocks.get(context).mockWeeklyMenus()
    val weeklyMenu =
        ApiModelConverter.get(context).translateApiModel(weeklyMenuMock)
    
    // Builds the list model from mocked API data for lunch on a fixed day and group id, following
    // the same conversion path the repository uses.
    val switch = WeeklyMenuRepository.convertToSwitchMealUIModel(weeklyMenu, UnitFormatter(context), Date.parseApiDate("20220509"), SectionCategory.LUNCH, 6);

    
    // All callbacks do nothing, and isPreview is passed down to the card components.
    SwitchMealScreen(
        onNavigationUpClicked = {},
        mealNameTitle = "lunch",
        dailyMenu = switch,
        previouslyScrolled = false,
        onSelectButtonClicked = { clickedFoodItemGroup, position->run {} },
        onRecipeClicked = { foodItem, servingSize ->  run{}},
        trackScrolledToBottom = {},
        isPreview = true,
    )
}

/*
 * Backs a screen that lists alternative meals for one day and meal section and lets the user swap
 * one in. setInitialData must run first: it stores the day, section, current food names and
 * selected group id, then calls loadData. loadData fetches the week's menus on the IO dispatcher
 * and turns them into the observable switchMealsList. switchMeal saves the chosen group, tracks
 * the switch, closes the screen with RESULT_OK and shows a toast after a short pause. Both
 * coroutines pass a lambda that reruns loadData to defaultApiExceptionHandler.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithMenuItem
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAlternativeMealsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackLastMenuMealAlternativeContentView
import se.ixdazo.viktklubb.core.analytics.events.trackMenuMealSwitched
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.FoodItemGroupUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class SwitchMealViewModel constructor(private val repository: WeeklyMenuRepository) :
        ComposeViewModel() {

    /**
     * Like mealSectionCategory and foodNames, this is lateinit, so reading it before
     * setInitialData throws UninitializedPropertyAccessException.
     */
    lateinit var day: Date
    private lateinit var mealSectionCategory: SectionCategory
    lateinit var foodNames: Array<String>
    /**
     * Stays 0L until setInitialData sets it, and is handed to the repository when the list is
     * built.
     */
    var selectedGroupId: Long = 0L

    /**
     * Compose state starting empty, so each reassignment in loadData recomposes the list.
     */
    var switchMealsList: DailyMenuMealUiModel by mutableStateOf(DailyMenuMealUiModel.empty())
        private set

    var mealTypeTitle: String by mutableStateOf("")
        private set

    /**
     * Only trackLastMenuMealAlternativeViewed writes this, setting it to true; nothing here sets
     * it back to false.
     */
    var scrolledToBottom: Boolean by mutableStateOf(false)
        private set

    fun setInitialData(
        day: Date,
        mealType: SectionCategory,
        foodNames: Array<String>,
        selectedGroupId: Long
    ) {
        mealTypeTitle = repository.getScreenTitleForSectionCategory(mealType)
        this.mealSectionCategory = mealType
        this.day = day
        this.foodNames = foodNames
        this.selectedGroupId = selectedGroupId
        // Runs last because loadData reads day, mealSectionCategory and selectedGroupId.
        loadData()
    }

    fun loadData() {
        showProgress()
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // The fetch runs on IO, but the conversion and state writes below run back on Main.
            val weeklyMenus = withContext(Dispatchers.IO) { repository.getWeeklyMenus(day) }

            switchMealsList = repository.convertToSwitchMealUIModel(weeklyMenus, day, mealSectionCategory, selectedGroupId)

            showContent()
        }
    }

    fun switchMeal(foodItemGroup: FoodItemGroupUiModel, position: Int) {
        // On failure the handler gets a reload of the list, not a repeat of this save.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            withContext(Dispatchers.IO) {
                // The save finishes before tracking and closing, so a throw here skips every later
                // step and the screen stays open.
                repository.saveAlternativeMeal(day,
                                               mealSectionCategory.toString(),
                                               foodItemGroup.id.toString())
            }
            // Sends the previous names from foodNames and the new names from the chosen group,
            // plus the position as passed in.
            tracking.trackMenuMealSwitched(mealSectionCategory,
                                           position,
                                           foodNames.toList(),
                                           foodItemGroup.foodItems.map { it.name })
            sendEvent(CloseActivity(Activity.RESULT_OK))
            // The toast comes 500 ms after the close event; if viewModelScope is cancelled during
            // the wait, it is never shown.
            delay(500)
            res.showInfoToast(R.drawable.ic_check_white_24dp,
                              res.getString(R.string.label_meal_switched_toast,
                                            res.getCategoryLocalizedName(mealSectionCategory)
                                                    .capitalizeCurrentLocale()),
                              false)
        }
    }

    fun onRecipeClicked(
        recipe: MenuItemUiModel,
        portions: Float?
    ) {
        sendEvent(
                RecipeDetailsRequestedWithMenuItem(
                        portions = portions ?: 1f,
                        recipeId = recipe.foodId,
                        menuItemId = recipe.menuItemId,
                        category = mealSectionCategory,
                        day = day,
                        eventOrigin = EventOrigin("Weekly menu alternate meal",
                                             EventObjectType.ITEM)
                )
        )
    }

    fun trackScreenView() {
        tracking.trackAlternativeMealsScreenView(mealSectionCategory)
    }

    fun trackLastMenuMealAlternativeViewed() {
        scrolledToBottom = true
        tracking.trackLastMenuMealAlternativeContentView()
    }
}

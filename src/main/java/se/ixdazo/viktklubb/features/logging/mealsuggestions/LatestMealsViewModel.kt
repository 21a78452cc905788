/*
 * Drives the latest-meals screen: loads suggested meals for one day and meal category from
 * DiaryRepository, exposes them with dropdown and placeholder state as Compose state, and handles
 * copying, fast-logging or fast-deleting a meal. setInitialData must run first because it sets the
 * day that every click handler reads. Each load cancels the one before it, so only the newest
 * category's results reach suggestedMeals. Fast log and delete flip the meal's logged flag before
 * the network call, and their exception handlers flip it back.
 */
package se.ixdazo.viktklubb.features.logging.mealsuggestions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLatestMealsScreenView
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SectionCategory.BREAKFAST
import se.ixdazo.viktklubb.model.SectionCategory.DINNER
import se.ixdazo.viktklubb.model.SectionCategory.LUNCH
import se.ixdazo.viktklubb.model.SectionCategory.SNACK

class LatestMealsViewModel(
    private val diaryRepository: DiaryRepository,
    private val gratificationResolver: GratificationResolver
) : ComposeViewModel() {

    /**
     * Reading this before setInitialData throws UninitializedPropertyAccessException, so every
     * click handler depends on setInitialData having run.
     */
    private lateinit var day: Date
    /**
     * Kept so that a new load can cancel the one still running.
     */
    private var loadJob: Job? = null
    var suggestedMeals by mutableStateOf<List<MealUiModel>>(emptyList())
        private set
    var mealsDropdownItems by mutableStateOf(diaryRepository.getMealsDropdownItems())
        private set
    var selectedMealCategoryItem by mutableStateOf(diaryRepository.getDiaryDropdownItem(BREAKFAST))
        private set
    var emptyPlaceholderIllustrationResId by mutableStateOf(R.drawable.illustration_breakfast_234dp)
        private set
    /**
     * Fast log and delete read this once, before suspending, so changing the dropdown during a
     * request does not move the items to another category.
     */
    val selectedCategory: SectionCategory
        get() = selectedMealCategoryItem.value

    fun setInitialData(
        day: Date,
        initialMealCategory: SectionCategory,
        dropFirstResultsCount: Int,
        origin: EventOrigin
    ) {
        this.day = day
        selectedMealCategoryItem = diaryRepository.getDiaryDropdownItem(initialMealCategory)
        // Only this first load skips results; category switches use the default count of 0.
        loadData(initialMealCategory, dropFirstResultsCount, origin)
    }

    fun onMealCategorySelected(category: SectionCategory) {
        selectedMealCategoryItem = diaryRepository.getDiaryDropdownItem(category)
        loadData(category, origin = EventOrigin.button("Meal picker @ Latest meals"))
    }

    private fun loadData(
        menuCategory: SectionCategory,
        dropFirstResultsCount: Int = 0,
        origin: EventOrigin
    ) {
        // Without this cancel, a slower older request could finish last and overwrite
        // suggestedMeals with another category's meals.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler({
                loadData(
                    menuCategory,
                    dropFirstResultsCount,
                    origin
                )
            })
        ) {
            showProgress()
            suggestedMeals = withContext(Dispatchers.IO) {
                // mapNotNull removes meals with no UI model before drop counts, so five
                // suggestions with one unmappable and a drop count of 2 leave two meals.
                diaryRepository.getSuggestedMeals(menuCategory)
                    .suggestedMeals
                    .mapNotNull { meal -> diaryRepository.getMealUiModel(meal) }
                    .drop(dropFirstResultsCount)
            }
            // Reached only after loading succeeds, and tracked whether or not the list is empty.
            trackScreenView(menuCategory, origin)
            if (suggestedMeals.isNotEmpty()) {
                showContent()
            } else {
                // The category was already stored before loadData, so the placeholder matches the
                // category that was loaded.
                emptyPlaceholderIllustrationResId = getCurrentPlaceholderIllustrationResId()
                showEmptyPlaceholderView()
            }
        }
    }

    fun onMealClicked(mealUiModel: MealUiModel) {
        sendEvent(
            CopyMealRequested(
                dayDate = day,
                category = selectedCategory,
                items = mealUiModel.meal.foodItems,
                origin = EventOrigin.item("${mealUiModel.meal.originName} @ Latest meals")
            )
        )
    }

    fun onFastLogMealClicked(mealUiModel: MealUiModel) {
        fastLogMeal(mealUiModel, EventOrigin.item("Fast log ${mealUiModel.meal.originName} @ Latest meals"))
    }

    fun onFastDeleteMealClicked(mealUiModel: MealUiModel) {
        fastDeleteMeal(mealUiModel, EventOrigin.item("Fast log ${mealUiModel.meal.originName} @ Latest meals"))
    }

    private fun trackScreenView(menuCategory: SectionCategory, origin: EventOrigin) {
        tracking.trackLatestMealsScreenView(menuCategory, origin)
    }

    private fun fastLogMeal(mealUiModel: MealUiModel, origin: EventOrigin) {
        // If logging fails, the handler's lambda resets the meal to not logged, undoing the change
        // made just below.
        viewModelScope.launch(Dispatchers.Main + apiExceptionHandler({
            setMealLogged(mealUiModel, false)
        })) {
            setMealLogged(mealUiModel, true)
            val category = selectedCategory
            val response = withContext(Dispatchers.IO) {
                diaryRepository.logFoodItems(
                    mealUiModel.meal.foodItems,
                    day,
                    category,
                    origin
                )
            }
            // Replaces the meal's items with the ones returned in the response, so the meal holds
            // what the server logged.
            updateMealFoodItems(mealUiModel, response.foodItems)
            // The logged toast shows only when the resolver has no gratification to present for
            // this response.
            gratificationResolver.resolveResponse(response, doIfNoGratification = { res.showItemLoggedToast(category) })
        }
    }

    private fun fastDeleteMeal(mealUiModel: MealUiModel, origin: EventOrigin) {
        // If a deletion fails, the handler's lambda marks the meal as logged again.
        viewModelScope.launch(Dispatchers.Main + apiExceptionHandler({
            setMealLogged(mealUiModel, true)
        })) {
            setMealLogged(mealUiModel, false)
            val category = selectedCategory
            // Starts one IO deletion per food item in parallel. awaitAll throws if any deletion
            // fails, so the deleted toast appears only after all of them succeed.
            mealUiModel.meal.foodItems
                .map { itemToDelete ->
                    async(Dispatchers.IO) {
                        diaryRepository.deleteFoodItem(
                            itemToDelete,
                            day,
                            category,
                            origin
                        )
                    }
                }
                .awaitAll()
            res.showItemDeletedToast()
        }
    }

    private fun updateMealFoodItems(mealUiModel: MealUiModel, updatedFoodItems: List<FoodItem>) {
        // Builds a new list so the mutableStateOf value changes and Compose recomposes. Only meals
        // whose id matches are replaced.
        suggestedMeals = suggestedMeals.map { meal ->
            if (meal.id == mealUiModel.id) {
                meal.copyWithNewFoodItems(updatedFoodItems)
            } else {
                meal
            }
        }
    }

    /**
     * Same id-matching replacement as updateMealFoodItems, changing only the logged flag.
     */
    private fun setMealLogged(mealUiModel: MealUiModel, isLogged: Boolean) {
        suggestedMeals = suggestedMeals.map { meal ->
            if (meal.id == mealUiModel.id) {
                meal.copyWithNewLoggedStatus(isLogged)
            } else {
                meal
            }
        }
    }

    /**
     * Categories other than the four named ones fall back to the breakfast illustration, the same
     * as the initial value.
     */
    private fun getCurrentPlaceholderIllustrationResId(): Int = when(selectedCategory) {
        BREAKFAST -> R.drawable.illustration_breakfast_234dp
        LUNCH -> R.drawable.illustration_lunch_234dp
        DINNER -> R.drawable.illustration_dinner_234dp
        SNACK -> R.drawable.illustration_snack_234dp
        else -> R.drawable.illustration_breakfast_234dp
    }
}

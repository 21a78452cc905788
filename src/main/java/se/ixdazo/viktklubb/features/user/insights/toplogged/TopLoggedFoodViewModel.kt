/*
 * Loads a user's most logged foodstuffs, recipes and best balanced days, and turns them into three
 * expandable sections for a Compose screen. loadData fetches both repository results in parallel
 * and caches the raw lists. The repository then builds each section from a cached list plus that
 * section's expanded flag. Toggling a section rebuilds only that section from the cache.
 * setInitialData must run before a load completes, because screen tracking reads origin.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.OpenLogbookWithDay
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBestBalancedDayClicked
import se.ixdazo.viktklubb.core.analytics.events.trackTopLoggedFoodScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDaysSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedItemUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedSectionUIModel

class TopLoggedFoodViewModel(
    private val repository: TopLoggedFoodRepository,
) : ComposeViewModel() {

    /**
     * Raw lists from the last completed load. Sections are always rebuilt from these, so expand
     * toggles need no refetch.
     */
    private var allTopLoggedFoodstuffs: List<TopLoggedFoodstuff> = listOf()
    private var allTopLoggedRecipes: List<TopLoggedRecipe> = listOf()
    private var allBestBalancedDays: List<BestBalancedDay> = listOf()

    /**
     * Set only when a load reaches its end, so a failed first load leaves it false and the next
     * attempt shows progress again.
     */
    private var dataLoaded = false
    /**
     * Reading this in trackScreenView before setInitialData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    var foodstuffsExpanded by mutableStateOf(false)
        private set
    internal var topLoggedFoodstuffsSection: StateValue<TopLoggedSectionUIModel> by mutableStateOf(StateValue.empty())
        private set

    var recipesExpanded by mutableStateOf(false)
        private set
    internal var topLoggedRecipesSection: StateValue<TopLoggedSectionUIModel> by mutableStateOf(StateValue.empty())
        private set

    var bestBalncedMealsExpanded by mutableStateOf(false)
        private set
    internal var bestBalncedDaysSection: StateValue<BestBalancedDaysSectionUIModel> by mutableStateOf(StateValue.empty())
        private set

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
    }

    fun loadData() {
        // Passes loadData itself to the exception handler. If either await throws, every step
        // after it in this block is skipped.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            // Progress is shown only until one load has succeeded, so later reloads keep the
            // current content visible while fetching.
            if (!dataLoaded) {
                showProgress()
            }

            // Both async blocks start before either is awaited, so the two repository calls run at
            // the same time on the IO dispatcher.
            val topLoggedDeferred = async(Dispatchers.IO) {
                repository.getTopLoggedFood()
            }

            val bestBalancedDaysDeferred = async(Dispatchers.IO) {
                repository.getBestBalancedDays()
            }

            // Results are awaited on Main, so the cached fields and Compose state are written on
            // the main thread.
            val topLoggedFood = topLoggedDeferred.await()
            allTopLoggedFoodstuffs = topLoggedFood.foodstuffs
            allTopLoggedRecipes = topLoggedFood.recipes

            allBestBalancedDays = bestBalancedDaysDeferred.await()

            // Sections are built before showContent, so the content is already filled in when it
            // appears.
            updateTopLogged()
            trackScreenView()
            showContent()
            dataLoaded = true
        }
    }

    private fun updateTopLogged() {
        updateTopLoggedFoodstuffs()
        updateTopLoggedRecipes()
        updateBestBalancedDays()
    }

    private fun updateTopLoggedFoodstuffs() {
        topLoggedFoodstuffsSection = repository.makeTopLoggedFoodstuffsSectionModel(
            expandToggleExpanded = foodstuffsExpanded,
            allItems = allTopLoggedFoodstuffs,
        ).toStateValue()
    }

    private fun updateTopLoggedRecipes() {
        topLoggedRecipesSection = repository.makeTopLoggedRecipesSectionModel(
            expandToggleExpanded = recipesExpanded,
            allItems = allTopLoggedRecipes,
        ).toStateValue()
    }

    private fun updateBestBalancedDays() {
        bestBalncedDaysSection = repository.makeBestBalancedDaysSectionModel(
            expandToggleExpanded = bestBalncedMealsExpanded,
            allItems = allBestBalancedDays,
        ).toStateValue()
    }

    fun trackScreenView() {
        // Counts come from the full cached lists, not from the possibly collapsed section models.
        tracking.trackTopLoggedFoodScreenView(
            origin = origin,
            foodstuffsCount = allTopLoggedFoodstuffs.size,
            recipesCount = allTopLoggedRecipes.size,
            bestDaysCount = allBestBalancedDays.size
        )
    }

    /**
     * Reruns the whole load. After a first success it shows no progress.
     */
    fun onHDC() {
        loadData()
    }

    fun onFoodstuffsExpandedChanged(expanded: Boolean) {
        // The flag is written before the rebuild because the update passes it as
        // expandToggleExpanded.
        foodstuffsExpanded = expanded
        updateTopLoggedFoodstuffs()
    }

    fun onRecipesExpandedChanged(expanded: Boolean) {
        recipesExpanded = expanded
        updateTopLoggedRecipes()
    }

    fun onBestBalancedDaysExpandedChanged(expanded: Boolean) {
        bestBalncedMealsExpanded = expanded
        updateBestBalancedDays()
    }

    private fun onFoodstuffClicked(foodId: Long) {
        sendEvent(
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodId,
                eventOrigin = EventOrigin.item("Foodstuff @ Top logged food")
            )
        )
    }

    private fun onRecipeClicked(foodId: Long) {
        sendEvent(
            LogRecipeRequestedWithRecipeId(
                recipeId = foodId,
                eventOrigin = EventOrigin.item("Recipe @ Top logged food")
            )
        )
    }

    internal fun onTopLoggedItemClicked(item: TopLoggedItemUIModel) {
        // Only isFoodstuff picks the event. Any other item is sent as a recipe with the same
        // foodId.
        if (item.isFoodstuff) {
            onFoodstuffClicked(item.foodId)
        } else {
            onRecipeClicked(item.foodId)
        }
    }

    fun onBestBalancedDayClicked(bestBalancedDay: BestBalancedDay) {
        tracking.trackBestBalancedDayClicked(
            day = bestBalancedDay.day
        )
        // Tags the day with the BEST_BALANCED_DAY source for the logbook.
        sendEvent(OpenLogbookWithDay(LogbookDayDate(bestBalancedDay.day, LogbookDayDate.Source.BEST_BALANCED_DAY)))
    }
}

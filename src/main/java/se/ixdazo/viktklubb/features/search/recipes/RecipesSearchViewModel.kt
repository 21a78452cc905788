/*
 * Drives the recipe search screen by keeping the query, the chosen filters and a paused flag in
 * separate LiveData and folding every change into one RecipesSearchParams value through
 * forever-observers. Each new params value rebuilds the removable filter chips, then either starts
 * a repository search or shows the empty state. setInitialData supplies the day, the meal category
 * and any preselected filters. With no preselected filters, persisted filters are loaded and later
 * removals are persisted. Results become clickable rows followed by a create-recipe button, clicks
 * go out as events with tracking, and onCleared removes the observers.
 */
package se.ixdazo.viktklubb.features.search.recipes

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.ChangeRecipeFiltersClicked
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.SetRecipeFiltersClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeFiltersSet
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeSearchScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackSearchResultClicked
import se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultViewHolderModel
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitions
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class RecipesSearchViewModel internal constructor(
    private val repository: RecipesSearchRepository,
    tracking: Tracking
) : RecyclerViewBaseViewModel() {


    private var preselectedFilters: Filters? = null
    /**
     * True only when setInitialData received no filters; it gates persisting filter removals and
     * is passed along with both filter-edit events.
     */
    private var persistenceEnabled = false

    /**
     * Day and category are not read by the search itself; they are only forwarded in the
     * create-recipe and recipe-details events.
     */
    var day: Date = Date.now()
        private set
    var category: SectionCategory = CategoriesLocal.withCurrentTimeOfDay()
        private set

    /**
     * preselectedFilters is still null at this point, so this always starts from
     * Filters.empty(); setPreselectedFilters replaces it later.
     */
    val filtersData = MutableLiveData(preselectedFilters ?: Filters.empty())
    val deletableFiltersData = MutableLiveData<List<DeletableFilterVHM>>()

    /**
     * Each new value is copied into searchParamsData by queryObserver, which triggers a fresh
     * search whenever the resulting params are non-empty.
     */
    val queryData = MutableLiveData<String>()

    private val queryObserver = Observer<String> {
        searchParamsData.value?.copy(query = it)?.let { searchParamsData.value = it }
    }

    /**
     * Tracks whether the current filters are non-empty; onEditFiltersClicked uses it to choose
     * between the change and set events.
     */
    val filtersSetData = MutableLiveData(false)

    /**
     * When true, the chips stay visible but the search runs without filters, because
     * filtersEnabled becomes false.
     */
    val filtersPausedData = MutableLiveData(false)
    private val filtersPausedObserver = Observer<Boolean> {
        searchParamsData.value
            ?.copy(filtersEnabled = !it)
            ?.let { searchParamsData.value = it }
    }

    private val filtersObserver = Observer<Filters> { filters ->
        filtersSetData.value = filters.isNotEmpty()
        // Tracking fires on every non-empty filters value, including when the same filters are set
        // again.
        if (filters.isNotEmpty()) {
            tracking.trackRecipeFiltersSet(filters.allFilters)
        }

        searchParamsData.value
            ?.copy(filters = filters)
            ?.let { searchParamsData.value = it }
    }

    /**
     * The single input to search; it starts empty and is only replaced by copies, so each observer
     * above changes one field and keeps the others.
     */
    private val searchParamsData = MutableLiveData(RecipesSearchParams.emptyInstance())
    private val searchParamsObserver = Observer<RecipesSearchParams> { params ->
        updateDeletableFiltersBar(params)
        // Empty params clear the list to the empty-state item instead of querying the repository.
        if (params.isNotEmpty) {
            search(params)
        } else {
            showEmptyState()
        }
    }

    /**
     * Retries with whatever params are current, so a failed search repeats with the latest query
     * and filters.
     */
    override val onErrorClicked: () -> Unit = {
        searchParamsData.value?.let {
            showProgress()
            search(it)
        }
    }

    private fun setPreselectedFilters(preselectedFilters: Filters?) {
        this.preselectedFilters = preselectedFilters
        // Preselected filters are shown but never written back; only the null case reads and
        // writes persisted filters.
        this.persistenceEnabled = preselectedFilters == null

        if (preselectedFilters == null) {
            loadPersistedFilters()
        } else {
            filtersData.value = preselectedFilters
        }
    }

    fun setInitialData(dayDate: Date, category: SectionCategory, filters: Filters?) {
        this.day = dayDate
        this.category = category

        setPreselectedFilters(filters)
    }

    private var searchJob: Job? = null

    private fun search(params: RecipesSearchParams) {
        // Cancelling the previous job keeps a slow earlier query from overwriting newer results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // A spinner is shown only when no result rows are on screen; otherwise the old rows
            // stay visible and only the empty-state item is removed.
            if (shouldShowProgress()) {
                showProgress()
            } else {
                removeEmptyState()
            }

            // When filters are paused, the repository receives Filters.empty() even though
            // params.filters still holds the chosen filters.
            val actualFilters = if (params.filtersEnabled) params.filters else null
            val recipes = withContext(Dispatchers.IO) {
                repository.searchForRecipe(params.query, actualFilters ?: Filters.empty())
            }

            // The list index becomes the row position that onRecipeClicked reports to tracking,
            // for example 0 for the first result.
            val itemVhms = recipes.mapIndexed { index, result ->
                FoodSearchResultViewHolderModel(
                    result,
                    index,
                    repository.utils.getFoodSearchResultItemDescriptionSpanned(result)
                ).apply { onItemClicked = onRecipeClicked }
            }

            val items = mutableListOf<ViewHolderModel>().apply {
                addAll(repository.utils.addSearchResultsDividers(itemVhms))
                // The create-recipe button is always appended last, so it still appears when the
                // search returns zero recipes.
                add(createRecipeItem)
            }

            updateItems(items)
        }
    }

    private fun loadPersistedFilters() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // Loaded asynchronously; assigning filtersData triggers filtersObserver, which updates
            // the params and may start a search.
            filtersData.value = repository.getPersistedRecipeFilters()
        }
    }

    private fun updateDeletableFiltersBar(params: RecipesSearchParams) {
        deletableFiltersData.value = params.filters.allFilters.map { filter ->
            DeletableFilterVHM(
                filter,
                repository.utils.getDeletableFilterDescription(filter),
                if (filter.category == "MIN_RATING") res.getDrawable(R.drawable.ic_star_black_outline) else null,
                params.filtersEnabled,
            ).apply { onFilterClicked = onFilterClickedToRemove }
        }
    }

    private val onFilterClickedToRemove: (Filter) -> Unit = { filter ->
        val filters = filtersData.value
            ?.allFilters
            ?.toMutableList()
            ?.apply {
                // Every filter matching both category and value is removed, so duplicates
                // disappear together; a null filtersData yields an empty list.
                this.removeAll { it.category == filter.category && it.value == filter.value }
            }
            ?.toList()
            .orEmpty()

        if (persistenceEnabled) repository.persistRecipeFilters(filters)

        filtersData.value = Filters(filters)
    }

    private val emptyStateItem = RecipeSearchEmptyStateVHM()

    private fun showEmptyState() {
        // Cancels any running search so that its late result cannot replace the empty state.
        searchJob?.cancel()
        updateItems(listOf(emptyStateItem))
    }

    private fun removeEmptyState() {
        // Removes the empty-state item by equality and keeps every other row, so the existing
        // results stay until new ones arrive.
        itemsData.value?.toMutableList()?.apply { this.removeAll { it == emptyStateItem } }?.let { updateItems(it) }
    }

    private val createRecipeItem = LabeledButtonVHM(
        labelText = res.getString(R.string.label_scrolled_to_the_bottom_question),
        icon = res.getDrawable(R.drawable.ic_create_black_14dp),
        buttonTitle = res.getString(R.string.action_create_recipe),
    ).apply {
        // The click sends the day and category as they are at click time, not as they were when
        // this item was built.
        onButtonClicked = {
            sendEvent(
                CreateRecipeClicked(
                    category = category,
                    dayDate = day,
                    origin = EventOrigin.search("Recipe")
                )
            )
        }
    }

    private val onRecipeClicked = { item: FoodSearchResultViewHolderModel, transitions: SharedElementTransitions ->
        tracking.trackSearchResultClicked(queryData.value, item.searchResult.name, item.position, SearchResourceType.RECIPE, origin = EventOrigin.search("Recipe"))
        sendEvent(
            RecipeDetailsRequestedWithRecipeId(
                item.searchResult.id,
                category,
                day,
                transitions,
                Redirect.None(),
                null,
                eventOrigin = EventOrigin.search("Recipe")
            )
        )
    }

    val onEditFiltersClicked = View.OnClickListener {
        // A null value counts as no filters, which leads to SetRecipeFiltersClicked.
        val hasFilters = filtersSetData.value ?: false
        val filters = filtersData.value ?: Filters.empty()
        if (hasFilters) {
            sendEvent(ChangeRecipeFiltersClicked(currentFilters = filters, persistenceEnabled = persistenceEnabled))
        } else {
            sendEvent(SetRecipeFiltersClicked(persistenceEnabled = persistenceEnabled))
        }
    }

    val onToggleFiltersClicked = View.OnClickListener {
        // A null value is treated as false, so the first press pauses the filters.
        filtersPausedData.value = !(filtersPausedData.value ?: false)
    }

    val clearSearchListener: () -> Unit = {
        searchParamsData.value?.let { searchParamsData.value = it.copy(query = "") }
    }

    // Registered after all properties are set, since observers fire immediately with the current values.
    init {
        filtersPausedData.observeForever(filtersPausedObserver)
        filtersData.observeForever(filtersObserver)
        // By now the paused flag and the empty filters have already been folded into the params,
        // so this observer fires once with the combined value.
        searchParamsData.observeForever(searchParamsObserver)
        // queryData has no initial value, so this observer does not fire until the view sets a
        // query.
        queryData.observeForever(queryObserver)

        showProgress()
    }

    override fun onCleared() {
        super.onCleared()
        filtersPausedData.removeObserver(filtersPausedObserver)
        filtersData.removeObserver(filtersObserver)
        searchParamsData.removeObserver(searchParamsObserver)
        queryData.removeObserver(queryObserver)
    }

    /**
     * The elvis operator binds tighter than ==, so the check is (count ?: 0) == 0; with two result
     * rows it is false, and with none or a null list it is true.
     */
    private fun shouldShowProgress() = itemsData.value?.filterIsInstance<FoodSearchResultViewHolderModel>()?.size ?: 0 == 0

    fun trackScreenView(origin: EventOrigin) = tracking.trackRecipeSearchScreenView(origin)
}

/*
 * Backs a screen where the user builds recipe search filters, grouped by category. Every edit (a
 * picker result, a max-kcal or min-rating value, removing one tag, or clearing all) replaces the
 * Filters held in filtersData. A forever-observer on filtersData then rebuilds the whole recycler
 * list through updateView. setInitialData seeds that state first, from the caller's filters or
 * from JSON in shared preferences. Done and navigate-up both hand the current filters back in a
 * RecipeFiltersPicked event, and saving them is a separate call gated by persistenceEnabled.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.RecipeFiltersPicked
import se.ixdazo.viktklubb.core.RequestRecipeSectionTagsPicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeFiltersScreenView
import se.ixdazo.viktklubb.core.databinding.DeletableTagVHM
import se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter
import se.ixdazo.viktklubb.features.recipes.TagsLocal
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.RECIPE_TAG_ID_UNSPECIFIED
import se.ixdazo.viktklubb.model.Tag

import timber.log.Timber

class FiltersPickerViewModel(
    private val repository: DefaultRepository,
    tracking: Tracking
) : RecyclerViewBaseViewModel() {

    val toolbarMenuData = MutableLiveData(R.menu.menu_filters_picker)

    private val gson = GsonBuilder().create()

    /**
     * Set by setInitialData and read only by persistFiltersIfNecessary; persistFilters itself
     * writes regardless of this flag.
     */
    private var persistenceEnabled = true
    private val filtersData = MutableLiveData<Filters>()
    /**
     * Kept in a field so the same instance can be removed in onCleared, because observeForever has
     * no lifecycle owner that would detach it.
     */
    private val filtersObserver = Observer<Filters> { updateView(it) }

    init {
        filtersData.observeForever(filtersObserver)
    }

    /**
     * Up navigation returns the filters just like Done; if filtersData was never given a value, no
     * event is sent.
     */
    override val onNavigationUpClicked: () -> Unit = {
        filtersData.value?.let {
            sendEvent(RecipeFiltersPicked(it))
        }
    }

    private val doneButtonItem = PrimaryButtonViewHolderModel(
        id = "DONE",
        title = res.getString(R.string.action_done),
        margins = Margins(
            res.getDimension(R.dimen.margin_large),
            res.getDimension(R.dimen.margin_large)
        )
    ).apply {
        onClicked = {
            filtersData.value?.let {
                sendEvent(RecipeFiltersPicked(it))
            }
        }
    }

    /**
     * Keyed by menu item id. Clearing asks for confirmation, and filters are emptied only when the
     * positive action is chosen.
     */
    val menuActionListeners = mapOf<Int, (() -> Unit)>(
        R.id.action_clear_filters to {
            sendEvent(
                DisplayWarningMessage(
                    title = res.getString(R.string.label_warning),
                    message = res.getString(R.string.popup_message_clear_all_filters_warning),
                    positiveActionTitle = res.getString(R.string.action_continue),
                    negativeActionTitle = res.getString(R.string.action_cancel),
                    onPositiveActionClicked = { clearAllFilters() }
                )
            )
        }
    )

    /**
     * Empty sections open the tag picker with no preselection, while the edit callback below
     * passes the section's current tags so the picker starts from them.
     */
    private val onSetFiltersClicked: (String) -> Unit = { category: String ->
        sendEvent(RequestRecipeSectionTagsPicker(category, listOf()))
    }

    private val onEditFiltersClicked = { category: String, selectedTags: List<Tag> ->
        sendEvent(RequestRecipeSectionTagsPicker(category, selectedTags))
    }

    override val onErrorClicked: () -> Unit = {
        showContent()
    }

    override fun onCleared() {
        filtersData.removeObserver(filtersObserver)
        super.onCleared()
    }

    fun setInitialData(preselectedFilters: Filters?, persistenceEnabled: Boolean) {
        this.persistenceEnabled = persistenceEnabled

        // Seeds data only while the list has no items, so a repeated call while items are shown
        // keeps the filters already edited.
        if (isViewEmpty()) {
            if (preselectedFilters != null) {
                filtersData.value = preselectedFilters
            } else {
                // The preference read and JSON parse run on Default, and the result is assigned
                // back on Main, because LiveData.value may only be set there.
                viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
                    val filters = withContext(Dispatchers.Default) {
                        getPersistedFilters()
                    }

                    filtersData.value = filters
                }
            }
        }
    }

    private fun updateView(filters: Filters) {
        val adapterItems = mutableListOf<ViewHolderModel>(EmptySpaceItemViewHolderModel(heightPx = res.getDimension(R.dimen.margin_medium)))

        // Two extra pseudo-categories for calories and rating follow the local tag categories.
        // Each renders as an empty section with a set button or as a section of deletable tags.
        // With only a MAX_KCAL filter, that section shows one tag and the rest render empty.
        TagsLocal.getCategories().plus("MAX_KCAL")
            .plus("MIN_RATING")
            .forEach { category ->
                val selectedFiltersInCategory = filters.getFiltersInCategory(category)

                if (selectedFiltersInCategory.isEmpty()) {
                    adapterItems.add(getEmptySectionItem(category))
                } else {
                    adapterItems.add(getSectionItem(category, selectedFiltersInCategory))
                }
            }

        adapterItems.add(doneButtonItem)

        updateItems(adapterItems)
    }

    /**
     * Replaces every filter of the category with the new selection, so an empty list clears that
     * category. Example: filters [A in one category, B in MAX_KCAL] with ("MAX_KCAL", [C]) become
     * [A, C].
     */
    fun onTagsSelected(category: String, selectedTags: List<Tag>) {
        filtersData.value =
            Filters(
                filtersData.value?.allFilters?.toMutableList()?.apply {
                    removeAll { it.category == category }
                    addAll(selectedTags.map { it.toFilter() })
                } ?: mutableListOf()
            )
    }

    private fun getEmptySectionItem(category: String): TagsPickerAdapter.EmptySectionVHM {
        return TagsPickerAdapter.EmptySectionVHM(
            category = category,
            name = res.getRecipeTagCategoryLocalizedName(category),
            margins = Margins(marginBottom = res.getDimension(R.dimen.margin_large))
        ).apply {
            setOnSetButtonClicked(onSetFiltersClicked)
        }
    }

    private fun getSectionItem(category: String, selectedFiltersInCategory: List<Filter>): TagsPickerAdapter.SectionVHM {
        return TagsPickerAdapter.SectionVHM(
            category = category,
            tags = selectedFiltersInCategory.map { filter ->
                Tag(RECIPE_TAG_ID_UNSPECIFIED, filter.category, filter.value, 0).let { tag ->
                    DeletableTagVHM(
                        tag = tag,
                        description = tag.name
                    ).apply {
                        onTagClicked = { removeFilter(it.toFilter()) }
                    }
                }
            },
            name = res.getRecipeTagCategoryLocalizedName(category),
            margins = Margins(marginBottom = res.getDimension(R.dimen.margin_large))
        ).apply {
            setOnChangeButtonClicked(onEditFiltersClicked)
        }
    }

    /**
     * Writes only if persistence was enabled by the last setInitialData call.
     */
    fun persistFiltersIfNecessary(filters: Filters) {
        if (persistenceEnabled) {
            persistFilters(filters.allFilters)
        }
    }

    internal fun clearAllFilters() {
        filtersData.value = Filters.empty()
    }

    private fun removeFilter(filter: Filter) {
        filtersData.value = Filters(
            filtersData.value?.allFilters?.toMutableList()?.apply {
                // Removes every entry equal to the given filter, so duplicates disappear together.
                removeAll { it == filter }
            } ?: mutableListOf()
        )
    }

    @SuppressLint("ApplySharedPref")
    internal suspend fun getPersistedFilters(): Filters = coroutineScope {
        // A missing key yields null, which maps to empty filters below.
        val filters = res.sharedPreferences.getString("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS", null)

        try {
            if (filters != null) {
                gson.fromJson(filters, Filters::class.java)
            } else {
                Filters.empty()
            }
        } catch (e: Throwable) {
            Timber.w("Error trying to while reading persisted filters. Structure might have changed. Clearing persisted filters to avoid further problems")

            // Clear filters to avoid future problems
            res.sharedPreferences.edit().remove("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS").commit()

            Filters.empty()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun persistFilters(selectedFilters: List<Filter>) {
        // Wrapped in Filters so the stored JSON has the shape getPersistedFilters parses; commit
        // writes synchronously on the calling thread.
        val filterJson = gson.toJson(Filters(selectedFilters))
        res.sharedPreferences.edit().putString("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS", filterJson).commit()
    }

    fun trackScreenView() {
        tracking.trackRecipeFiltersScreenView(EventOrigin.page("Recipes search"))
    }

    fun setMaxKcalFilter(maxKcal: Int) {
        // Stored as a single tag in its own category, so onTagsSelected keeps at most one calorie
        // limit; 500 becomes the value "500".
        onTagsSelected("MAX_KCAL", listOf(Tag(0L, "MAX_KCAL", maxKcal.toString(), 0)))
    }

    fun setMinRating(rating: Float) {
        // The float is stored via toString, so 4.5 becomes "4.5" and 4 becomes "4.0".
        onTagsSelected("MIN_RATING", listOf(Tag(0L, "MIN_RATING", rating.toString(), 0)))
    }
}
